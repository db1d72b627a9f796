/*
 * Shows the feed ad dialog from a launched MainActivity and reaches it through
 * ShadowDialog.getLatestDialog. The ad inside is the stub's labelled TextView, so a tap on it acts
 * as a click followed by a dismissal.
 */
package com.ads.ad;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.du.xiaomi20181025.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: the feed ad dialog. */
@RunWith(RobolectricTestRunner.class)
public class XinxiTest {

    @Test
    public void feedDialogShowsFullWidthAndClosesWhenTheAdIsDismissed() {
        MainActivity main = TestApp.launchMain();

        ADCode.showXinxi();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's window must be as wide as the default display.
        assertEquals(main.getWindowManager().getDefaultDisplay().getWidth(), dialog.getWindow().getAttributes().width);
        TextView ad = TestApp.findAd(dialog.getWindow().getDecorView(), "AD_STANDARD_NEWSFEED");
        assertEquals("AD_STANDARD_NEWSFEED YOUR_XINXI_ID", ad.getText().toString());
        // The parent is kept before the click, because the click detaches the ad from it.
        ViewGroup container = (ViewGroup) ad.getParent();
        // The dismissal must close the dialog and leave the ad's container empty.
        ad.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void noFeedDialogBeforeTheFeedAdHasLoaded() throws Exception {
        // The flag is cleared and the activity is only created, so the feed load that the stub
        // posts to the main looper has not yet answered.
        TestApp.setStatic("xinxiAdLoaded", false);
        TestApp.mainController().create();

        ADCode.showXinxi();

        // Before the load answers, showXinxi must open no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        // Running the looper delivers the feed load, after which the same call must open a showing
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ADCode.showXinxi();
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }
}
