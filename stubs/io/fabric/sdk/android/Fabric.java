// Stand-in for Fabric (the SDK is not served here): with() logs the kits it is given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {
    private Fabric() {
    }

    /**
     * Returns void, unlike Fabric's with, which returns a Fabric.
     */
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "with " + kit.getClass().getSimpleName());
        }
    }
}
