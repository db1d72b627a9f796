package com.ads.ad;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): Robolectric, the host here, launches SplashAdActivity and MainActivity
 * from the intent that it started, then the game asks for its ads. The app's log goes to standard
 * output. The plain test run skips this class: run it with -Dtest=AppExample.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        TestApp.launchMain();

        ADCode.showInterstitial();
        ADCode.miShowBanner(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        ADCode.showXinxi();
    }
}
