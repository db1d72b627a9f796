package com.du.xiaomi20181025;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ads.ad.ADCode;

/**
 * Stand-in for the game's main activity: the game engine that fills its screen is not part of this
 * project. It makes only the calls that the game makes into ADCode.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADCode.initView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ADCode.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ADCode.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ADCode.onKeyDown(event);
        return super.onKeyDown(keyCode, event);
    }
}
