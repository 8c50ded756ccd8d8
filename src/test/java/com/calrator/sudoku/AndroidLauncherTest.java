/*
 * Builds AndroidLauncher under Robolectric before each test and checks what onCreate sets up and
 * what the host methods start. The layout and banner are reached through the launcher's gameLayout
 * field. Started intents are read back from the activity's shadow one by one. Error reports and
 * analytics events are read from ShadowLog, since the Crashlytics and Answers classes on this
 * classpath write them to android.util.Log under their own tags.
 */
package com.calrator.sudoku;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.calrator.sudoku";
    private AndroidLauncher launcher;

    @Before
    public void launch() {
        // Only create() runs, so each test sees a new activity just after onCreate.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
    }

    /**
     * Searches only gameLayout's direct children and returns the first AdView.
     */
    private AdView banner() {
        for (int i = 0; i < launcher.gameLayout.getChildCount(); i++) {
            if (launcher.gameLayout.getChildAt(i) instanceof AdView) return (AdView) launcher.gameLayout.getChildAt(i);
        }
        throw new AssertionError("no banner in the layout");
    }

    /**
     * Gives one line per entry logged under the tag: the message, then the throwable's simple
     * class name when there is one, as in "logException SharedLibraryLoadRuntimeException".
     */
    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append(item.throwable == null ? "" : " " + item.throwable.getClass().getSimpleName()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void launchBuildsLayoutBannerLinksAndStartEvent() {
        // The game layout must be the first child of the content view, that is, the view set as
        // content.
        assertSame(launcher.gameLayout, ((android.view.ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner().getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(StoreLinks.Store.APTOIDE, StoreLinks.currentStore);
        assertEquals(STORE_PAGE, StoreLinks.rateUrl);
        assertEquals(STORE_PAGE, StoreLinks.shareUrl);
        assertEquals("https://samplestudio.example", StoreLinks.devPageUrl);
        // no GL here: the game view fails, and the launcher logs it and goes on
        assertTrue(log("Crashlytics"), log("Crashlytics").contains("logException SharedLibraryLoadRuntimeException"));
        assertTrue(log("Answers"), log("Answers").contains("logCustom Game Started {Downloaded From=APTOIDE, Version Code=1}"));
    }

    @Test
    public void rateShareAndMoreOpenTheStoreLinks() {
        launcher.exit();
        // Each getNextStartedActivity call takes the oldest intent not yet read, so each check
        // sees the intent the call just before it started.
        Intent rate = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(StoreLinks.rateUrl, rate.getDataString());

        launcher.share();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(launcher.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(StoreLinks.shareUrl));

        launcher.showMoreGames();
        Intent more = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(StoreLinks.devPageUrl, more.getDataString());
    }

    @Test
    public void setAdVisibilityShowsAndHidesTheBanner() {
        // Each check follows an idle of the main looper, so any work the call posts to the UI
        // thread has run by then.
        launcher.setAdVisibility(false, false);
        shadowOf(launcher.getMainLooper()).idle();
        assertEquals(View.GONE, banner().getVisibility());
        launcher.setAdVisibility(false, true);
        shadowOf(launcher.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
        launcher.setAdVisibility(false, false);
        shadowOf(launcher.getMainLooper()).idle();
        assertEquals(View.GONE, banner().getVisibility());
        // Taken together: (false, false) hides the banner, while (false, true) and (true, false)
        // both show it.
        launcher.setAdVisibility(true, false);
        shadowOf(launcher.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
    }
}
