/*
 * Checks when ADCode presents the interstitial by counting lines logged under the tag "tag" before
 * and after each call. Comparing the two counts keeps the checks independent of anything logged
 * earlier. The stub answers a load on the main looper, so each call is followed by idling that
 * looper. The call counter and the out-from-ad flag are static in ADCode, so a test sets them
 * first.
 */
package com.ads.ad;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.du.xiaomi20181025.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3, 4 and 5: the interstitial on demand, on every third call and on the back key. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void showInterstitialPresentsOnDecorViewAndAClickMarksOutFromAd() throws Exception {
        MainActivity main = TestApp.launchMain();
        // Cleared first, so a true value at the end can only come from the click.
        TestApp.setStatic("outFromshowResumeIntersititial", false);
        int loads = TestApp.logged("插屏ad loaded");
        int presents = TestApp.logged("插屏onAdPresent");

        ADCode.showInterstitial();
        // The stub posts its load to the main looper, so nothing is loaded or presented until the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(loads + 1, TestApp.logged("插屏ad loaded"));
        assertEquals(presents + 1, TestApp.logged("插屏onAdPresent"));

        // The ad is looked up under the window's decor view, which is where the interstitial's
        // container is expected to be.
        TextView ad = TestApp.findAd(main.getWindow().getDecorView(), "AD_INTERSTITIAL");
        assertEquals("AD_INTERSTITIAL YOUR_INTERSTITIAL_ID", ad.getText().toString());
        // The click must set the flag, and the stub removes the tapped view, so no interstitial is
        // left on screen.
        ad.performClick();
        assertEquals(true, TestApp.getStatic("outFromshowResumeIntersititial"));
        assertNull(TestApp.findAd(main.getWindow().getDecorView(), "AD_INTERSTITIAL"));
    }

    @Test
    public void countedInterstitialShowsOnEveryThirdCall() throws Exception {
        TestApp.launchMain();
        // Starting from zero, the first two counted calls show nothing and the third shows; the
        // fourth starts a new cycle.
        TestApp.setStatic("interstitialCallCount", 0);

        assertFalse(showsAfter(ADCode::showCountIntersititial));
        assertFalse(showsAfter(ADCode::showCountIntersititial));
        assertTrue(showsAfter(ADCode::showCountIntersititial));
        assertFalse(showsAfter(ADCode::showCountIntersititial));
    }

    @Test
    public void backKeyShowsInterstitialAndRestartsTheCountOtherKeysDoNothing() throws Exception {
        final MainActivity main = TestApp.launchMain();
        // At a count of 2 the next counted call would show, so any show or lack of one here is
        // down to the keys.
        TestApp.setStatic("interstitialCallCount", 2);

        // If the volume key were counted it would be the third call and would show; back shows
        // without being counted.
        assertFalse(showsAfter(() -> main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))));
        assertTrue(showsAfter(() -> main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
        // A plain counted call would show at a count of 2, so no show here means the back key
        // reset the count.
        assertFalse(showsAfter(ADCode::showCountIntersititial));
    }

    /**
     * Runs the call, lets the stub's posted load answer, and reports whether a new onAdPresent
     * line was logged.
     */
    private static boolean showsAfter(Runnable call) {
        int before = TestApp.logged("插屏onAdPresent");
        call.run();
        shadowOf(Looper.getMainLooper()).idle();
        return TestApp.logged("插屏onAdPresent") > before;
    }
}
