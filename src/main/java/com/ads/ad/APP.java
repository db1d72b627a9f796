package com.ads.ad;

import android.app.Application;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;

/**
 * The application class. It starts Umeng, which reads UMENG_APPKEY and UMENG_CHANNEL from the
 * manifest, and serves the manifest's other meta-data, such as the ad placement ids, to ADCode.
 */
public class APP extends Application {
    private static APP app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * A value of digits only is stored as a number, so it is turned back into a String here.
     */
    public static String getMetaDataValue(String name) {
        try {
            Object value = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
