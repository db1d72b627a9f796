// Stand-in for Xiaomi's MiMo ad SDK, which no registry reached here serves: one ad placement's worker.
package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

public interface IAdWorker {
    void load(String id);

    void loadAndShow(String id);

    boolean isReady();

    void show();

    void recycle();

    View updateAdView(View convertView, int index);
}
