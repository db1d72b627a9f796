/*
 * A launcher-style Activity: on API 22 and up it asks for external-storage permission if writing
 * is not granted, logs the external storage path, then starts MainActivity and finishes itself.
 */
package com.ads.ad;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.du.xiaomi20181025.MainActivity;

public class SplashAdActivity extends Activity {

    private static Class clazz = MainActivity.class;

    //android6.0以上权限获取
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断版本是否高于5.0
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.e("tag", "requestpermission");
                //未获得存储权限
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 101);
            }
        }
        Log.e("tag", Environment.getExternalStorageDirectory().getAbsolutePath());
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        finish();

    }
}
