package com.ads.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.du.xiaomi20181025.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: the main screen's resume and pause reach Umeng's sessions. Umeng keeps its state in static
 * fields for the life of the process, and each test class runs in a JVM of its own (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void resumeAndPauseReachUmengSessions() throws Exception {
        final SharedPreferences umeng = RuntimeEnvironment.getApplication().getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        ActivityController<MainActivity> main = TestApp.mainController().create().start();
        assertFalse(umeng.contains("a_start_time"));

        main.resume();
        await(() -> umeng.getLong("a_start_time", 0) > 0);
        long start = umeng.getLong("a_start_time", 0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        main.pause();
        await(() -> umeng.getLong("a_end_time", 0) >= start + 30_000);
    }

    /** Umeng records a session's times on a thread of its own. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
