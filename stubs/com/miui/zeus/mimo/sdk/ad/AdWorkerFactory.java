// Stand-in for Xiaomi's MiMo ad SDK, which no registry reached here serves. It fetches no ads: a load answers
// on the main looper as a network would, an empty placement id fails, and a shown ad is a plain view that
// names its type and placement id. A tap on that view is a click that closes it.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
        return new Worker(context, container, listener, adType);
    }

    private static class Worker implements IAdWorker {
        private final Context context;
        private final ViewGroup container;
        private final MimoAdListener listener;
        private final AdType adType;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String loadedId;
        private View adView;

        Worker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
            this.context = context;
            this.container = container;
            this.listener = listener;
            this.adType = adType;
        }

        @Override
        public void load(String id) {
            load(id, false);
        }

        @Override
        public void loadAndShow(String id) {
            load(id, true);
        }

        private void load(final String id, final boolean thenShow) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(id)) {
                        listener.onAdFailed("no ad for an empty placement id");
                        return;
                    }
                    loadedId = id;
                    listener.onAdLoaded(1);
                    if (thenShow && isReady()) {
                        show();
                    }
                }
            });
        }

        @Override
        public boolean isReady() {
            return loadedId != null;
        }

        @Override
        public void show() {
            if (!isReady()) {
                return;
            }
            container.removeView(adView);
            adView = newAdView();
            loadedId = null;
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdPresent();
        }

        @Override
        public void recycle() {
            container.removeView(adView);
            adView = null;
            loadedId = null;
        }

        @Override
        public View updateAdView(View convertView, int index) {
            View view = newAdView();
            listener.onAdPresent();
            return view;
        }

        private View newAdView() {
            TextView view = new TextView(context);
            view.setText(adType + " " + loadedId);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(Color.rgb(255, 214, 102));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClick();
                    if (v.getParent() != null) {
                        ((ViewGroup) v.getParent()).removeView(v);
                    }
                    listener.onAdDismissed();
                }
            });
            return view;
        }
    }
}
