// Stand-in for Fabric's Kit (the SDK is not served here): what Fabric.with starts.
package io.fabric.sdk.android;

/**
 * Lacks the real Kit's abstract methods.
 */
public abstract class Kit {
}
