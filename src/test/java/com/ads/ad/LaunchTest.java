/*
 * Launches SplashAdActivity with Robolectric and checks its storage permission request, its
 * hand-off to MainActivity, and MainActivity's own start. Robolectric grants no permissions by
 * default, so the first test of each pair sees the requests, and the second grants permissions up
 * front and expects no request. Log lines are counted under the tag "tag" through TestApp.logged.
 */
package com.ads.ad;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import com.du.xiaomi20181025.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the launch and the main screen's start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchRequestsStorageThenStartsMainAndFinishes() {
        // setup takes the splash screen through create, start and resume, so everything it does at
        // launch has already happened.
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // One request, with code 101, must ask for both read and write storage together.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The external storage directory's path must be logged exactly once during the launch.
        assertEquals(1, TestApp.logged(Environment.getExternalStorageDirectory().getAbsolutePath()));
    }

    @Test
    public void launchWithStorageGrantedRequestsNothing() {
        // Only write storage is granted, yet the splash screen must ask for nothing, so that grant
        // alone is enough.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();

        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenRequestsPhoneStateReadsManifestIdsAndPreloadsFeed() {
        MainActivity main = TestApp.launchMain();

        // The main screen asks for phone state alone; storage was already requested by the splash
        // screen.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // The manifest's banner and feed ids are each logged once, and the feed ad is loaded once,
        // during the launch.
        assertEquals(1, TestApp.logged("bannerid:YOUR_BANNER_ID"));
        assertEquals(1, TestApp.logged("xinxiid:YOUR_XINXI_ID"));
        assertEquals(1, TestApp.logged("xinxiad onAdLoaded"));
    }

    @Test
    public void mainScreenWithPhoneStateGrantedRequestsNothing() {
        // Write storage is granted too, because launchMain goes through the splash screen, which
        // would otherwise record a request first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        assertNull(shadowOf(TestApp.launchMain()).getLastRequestedPermission());
    }
}
