package com.ads.ad;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.du.xiaomi20181025.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as Android does and looks at what it shows. */
final class TestApp {

    /** Launches SplashAdActivity and builds MainActivity from the intent that it started. */
    static ActivityController<MainActivity> mainController() {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        Intent started = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, started);
    }

    static MainActivity launchMain() {
        return mainController().setup().get();
    }

    /** The stand-in network's ad view of that type under root, or null. */
    static TextView findAd(View root, String adType) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(adType + " ")) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findAd(((ViewGroup) root).getChildAt(i), adType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int logged(String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tag")) {
            if (item.msg.equals(msg)) {
                count++;
            }
        }
        return count;
    }

    /** ADCode's state is static and outlives a test: a test sets what it relies on. */
    static void setStatic(String name, Object value) throws Exception {
        Field field = ADCode.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static Object getStatic(String name) throws Exception {
        Field field = ADCode.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
