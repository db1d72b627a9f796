/*
 * Drives ADCode's banner calls on a launched MainActivity and reads the results from the
 * activity's content view. Timed behaviour is stepped through by advancing the paused main looper
 * rather than by waiting. ADCode's static flags and ids can carry over between tests, so each test
 * first sets the ones it relies on. The ad itself is the stub worker's labelled TextView, found
 * with TestApp.findAd.
 */
package com.ads.ad;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.du.xiaomi20181025.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7, 8 and 10: the bottom banner, its controls and dp to px. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * idleFor moves Robolectric's clock forward and runs everything posted up to that time, so
     * minutes of delay pass at once.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Test
    public void bannerComesAMinuteLaterRebuildsEveryFiveSecondsAndCloses() throws Exception {
        MainActivity main = TestApp.launchMain();
        // A close from another test in this class would hold the banner back, so the flag is
        // cleared before the minute starts counting.
        TestApp.setStatic("bannerCloseTag", false);
        ViewGroup content = main.findViewById(android.R.id.content);

        ADCode.miShowBanner(true);
        // The banner is due after exactly sixty seconds: nothing at 59 s, then one overlay after
        // one more second.
        looper.idleFor(Duration.ofSeconds(59));
        assertEquals(0, content.getChildCount());
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(1, content.getChildCount());
        // The overlay's first child is the banner row, which must be 60 dp high and pinned to the
        // bottom of its parent.
        RelativeLayout row = (RelativeLayout) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, content.getChildAt(0).getVisibility());
        assertEquals(ADCode.dpToPx(60), row.getLayoutParams().height);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) row.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        // The label shows that the manifest's banner id reached the worker's load.
        assertEquals("AD_BANNER YOUR_BANNER_ID", TestApp.findAd(row, "AD_BANNER").getText().toString());
        // The close button is the row's second child; a positive intrinsic width shows its image
        // was actually loaded.
        ImageView close = (ImageView) row.getChildAt(1);
        assertEquals(ADCode.dpToPx(25), close.getLayoutParams().width);
        assertTrue(close.getDrawable().getIntrinsicWidth() > 0);

        View first = content.getChildAt(0);
        // Ten seconds covers at least one rebuild, and the child count staying at one shows that a
        // rebuild replaces the overlay instead of stacking a new one on top.
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(1, content.getChildCount());
        View current = content.getChildAt(0);
        assertNotSame(first, current);
        assertEquals(View.VISIBLE, current.getVisibility());

        ((ViewGroup) ((ViewGroup) current).getChildAt(0)).getChildAt(1).performClick();
        // The close click hides the overlay at once rather than removing it, so the same view is
        // still there afterwards.
        assertEquals(View.GONE, current.getVisibility());
        // For five minutes after a close no rebuild happens; within the sixth minute a fresh,
        // visible overlay takes its place.
        looper.idleFor(Duration.ofMinutes(5));
        assertSame(current, content.getChildAt(0));
        looper.idleFor(Duration.ofMinutes(1));
        assertEquals(1, content.getChildCount());
        assertNotSame(current, content.getChildAt(0));
        assertEquals(View.VISIBLE, content.getChildAt(0).getVisibility());
    }

    @Test
    public void bannerWithoutCloseHasOnlyTheAd() {
        MainActivity main = TestApp.launchMain();
        ViewGroup content = main.findViewById(android.R.id.content);

        // Without close, the row is expected to hold the ad view alone, with no second child for a
        // button.
        ADCode.miShowBannerNoClose();
        looper.idleFor(Duration.ofMinutes(1));

        ViewGroup row = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(1, row.getChildCount());
        assertNotNull(TestApp.findAd(row, "AD_BANNER"));
    }

    @Test
    public void emptyBannerIdBuildsNothing() throws Exception {
        MainActivity main = TestApp.launchMain();
        // BANNERID is overwritten after the launch, so the empty id is the one that
        // createBannerBlockView sees.
        TestApp.setStatic("BANNERID", "");

        ADCode.createBannerBlockView(true);
        // Even after the looper runs everything pending, nothing may be added to the content view.
        looper.idle();

        assertEquals(0, ((ViewGroup) main.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void showHideAndDestroyActOnTheCurrentBanner() {
        MainActivity main = TestApp.launchMain();
        // Called directly, createBannerBlockView needs only the pending work run, not the minute's
        // delay.
        ADCode.createBannerBlockView(false);
        looper.idle();
        ViewGroup overlay = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // The FrameLayout that holds the worker's ad view is kept so the test can check afterwards
        // that destroy emptied it.
        FrameLayout adView = (FrameLayout) ((ViewGroup) overlay.getChildAt(0)).getChildAt(0);

        ADCode.hideBanner();
        assertEquals(View.GONE, overlay.getVisibility());
        ADCode.showBanner();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // bannerDestory must both hide the overlay and take the ad view out of its holder.
        ADCode.bannerDestory();
        assertEquals(View.GONE, overlay.getVisibility());
        assertNull(TestApp.findAd(adView, "AD_BANNER"));
    }

    @Test
    public void dpToPxRoundsDpTimesXdpiOver160() {
        MainActivity main = TestApp.launchMain();
        // With xdpi set to 300, 25 dp gives 25 × 300 / 160 = 46.875, which rounds to 47;
        // truncating would give 46.
        main.getResources().getDisplayMetrics().xdpi = 300f;

        assertEquals(47, ADCode.dpToPx(25));
    }
}
