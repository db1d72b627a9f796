/*
 * Wraps the Mimo ad SDK in static helpers for one Activity: an interstitial, a bottom banner
 * overlay and a news-feed ad shown in a dialog, plus Umeng analytics forwarding. initView must run
 * first, because it stores the Activity in mContext, which every view, dimension and SDK call
 * reads, and it creates the interstitial worker and the feed dialog. The banner path runs
 * createBannerBlockView, then loadAndShow, then onAdPresent, which shows the overlay and schedules
 * bannerRefreshRunnable. That runnable rebuilds the banner every 5 s until the close view is
 * clicked. An interstitial is shown at once when ready; otherwise a load is started and the
 * onAdLoaded listener shows it.
 */
package com.ads.ad;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.ad.common.pojo.AdType;

import java.io.IOException;
import java.io.InputStream;

public class ADCode {
    private static final String TAG = "tag";
    private static final String APP_ID = "YOUR_APP_ID";
    /**
     * Set only by initView. dpToPx, the banner and feed builders, showBanner, hideBanner and the
     * analytics forwarding all read it, so none of them may run before initView.
     */
    private static Activity mContext;
    private static ViewGroup viewContainer;
    /**
     * Stays null if getAdWorker throws in initView. showInterstitial's isReady call then throws
     * NullPointerException inside its try block, and that exception is printed.
     */
    public static IAdWorker intersititial;
    private static String BANNERID = "";
    private static String FLOAT_AD_ID;
    private static String XINXIID = "";
    /**
     * Counts showCountIntersititial calls from 0 to 3. It is reset there and in onKeyDown.
     */
    private static int interstitialCallCount = 0;
    private static int num1 = 0;
    /**
     * Read once when the class is initialized, which is before initView runs. Both
     * showInterstitial and the onAdLoaded listener load with this id.
     */
    private static String interstitialPlacementID = APP.getMetaDataValue("INTERSTITIALID");
    private static boolean showResumeIntersititial = false;
    private static boolean outFromshowResumeIntersititial = false;

    private static Intent intent = null;

    private static IAdWorker bannerAd;
    private static ViewGroup xinxiContainer;
    private static FrameLayout bannerView;
    private static IAdWorker xinxiAd;
    private static RelativeLayout rootview;
    private static IAdWorker mFloatAd;

    //banner handler
    static private Handler bannerHandler = new Handler();
    /**
     * True from a close-view click until the 6-minute rebuild. While it is set, onAdPresent does
     * not schedule another refresh.
     */
    static private boolean bannerCloseTag = false;

    /**
     * The order matters: mContext is set first, and BANNERID and XINXIID are read before
     * initxinxi, which builds views with mContext and loads with XINXIID.
     */
    public static void initView(Activity mainActivity) {
        Log.e(TAG, "initview");
        mContext = mainActivity;
        //request permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // The request returns at once, and setup continues whether or not the permission
                // is granted.
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }
        try {
            // The decor view is the container, so the interstitial is laid over the whole window
            // rather than over the content area only.
            intersititial = AdWorkerFactory.getAdWorker(mainActivity, (ViewGroup) mainActivity.getWindow().getDecorView(), new MimoAdListener() {

                @Override
                public void onAdPresent() {
                    Log.e(TAG, "插屏onAdPresent");
                }

                @Override
                public void onAdClick() {
                    Log.e(TAG, "插屏onAdClick");
                    setOutFromAD();
                }

                @Override
                public void onAdDismissed() {
                    Log.e(TAG, "插屏onAdDismissed");
                }

                @Override
                public void onAdFailed(String msg) {
                    Log.e(TAG, "插屏onAdFailed ：" + msg);

                }

                @Override
                public void onAdLoaded(int size) {
                    Log.e(TAG, "插屏ad loaded");
                    try {
                        // A load started by showInterstitial ends here. The ad is shown if ready;
                        // otherwise another load is started.
                        if (intersititial.isReady()) {
                            intersititial.show();
                        } else {
                            intersititial.load(interstitialPlacementID);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                }
            }, AdType.AD_INTERSTITIAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If the lookup throws, BANNERID keeps "" and createBannerBlockView returns early.
            BANNERID = APP.getMetaDataValue(
                    "BANNERID");
            Log.e(TAG, "bannerid:" + BANNERID);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "no bannerid");
        }


        try {
            XINXIID = APP.getMetaDataValue(
                    "XINXIID");
            Log.e(TAG, "xinxiid:" + XINXIID);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "no XINXIID");
        }
        initxinxi();

    }

    /**
     * Shows the ad right away when one is ready. Otherwise it starts a load, and the onAdLoaded
     * listener shows the ad when the load completes, so one call may show an ad later rather than
     * now.
     */
    public static void showInterstitial() {
        Log.e(TAG,
                "showInterstitial");
        try {
            Log.e(TAG,
                    "showInterstitial" + intersititial.isReady());
            if (intersititial.isReady()) {
                intersititial.show();
            } else {
                intersititial.load(interstitialPlacementID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows no interstitial. It only schedules a banner with a close view, 60 s later.
     */
    public static void showResumeIntersititial() {
        miShowBanner(true);
    }

    /**
     * Called from the interstitial's onAdClick listener.
     */
    public static void setOutFromAD() {
        outFromshowResumeIntersititial = true;
    }

    public static void onResume() {

        // Umeng pairs this call with onPause to measure session time, so both should be forwarded
        // from the matching Activity lifecycle methods.
        MobclickAgent.onResume(mContext);
    }

    public static void onPause() {
        MobclickAgent.onPause(mContext);
    }


    /**
     * Resetting interstitialCallCount makes the every-third-call count in showCountIntersititial
     * start again after a back press.
     */
    public static void onKeyDown(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showInterstitial();
            interstitialCallCount = 0;

        }
    }


    /**
     * Shows on every third call. Calls 1 and 2 do nothing, call 3 shows and resets
     * interstitialCallCount to 0.
     */
    public static void showCountIntersititial() {
        interstitialCallCount++;
        if (interstitialCallCount == 3) {

            showInterstitial();
            interstitialCallCount = 0;
        }
    }


    /**
     * Scales dp by xdpi / 160. For example, 60 dp at an xdpi of 320 gives 60 * 2 = 120 px, rounded
     * to the nearest int.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * The root of the overlay now attached. It is null until the first createBannerBlockView, so
     * showBanner and hideBanner must not run before then.
     */
    static private ViewGroup bannerContainer;

    /**
     * Returns early while BANNERID is empty. Each call replaces the previous overlay in the content
     * view with a new one and repoints bannerContainer at it. showCloseView is stored statically so
     * the shared refresh runnable rebuilds the banner the same way.
     */
    static public void createBannerBlockView(final boolean showCloseView) {
        if (TextUtils.isEmpty(BANNERID)) {
            return;
        }
        ADCode.showCloseView = showCloseView;
        ImageView closeView = new ImageView(mContext);
        try {
            // If the asset cannot be opened, the IOException is printed and closeView has no image
            // and no click listener. It is still added when showCloseView is true.
            InputStream ims = mContext.getAssets().open("close1.png");
            Bitmap bmp = BitmapFactory.decodeStream(ims);
            ims.close();
            closeView.setImageBitmap(bmp);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the tag stops onAdPresent from scheduling a refresh, and
                    // removeCallbacks cancels one already pending. After 360000 ms (6 min) the tag
                    // is cleared, the old worker is recycled and the banner is rebuilt.
                    bannerCloseTag = true;
                    bannerHandler.removeCallbacks(bannerRefreshRunnable);
                    Log.e("Tag", "closeView click");
                    // 关闭Banner广告
                    ADCode.hideBanner();

                    // 6分钟后重新展示
                    int delayMillis = 360000;
                    // The Handler binds to the looper of the thread running onClick, which is the
                    // UI thread for a click listener.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bannerCloseTag = false;
                            bannerDestory();
                            // Uses the captured parameter, so the rebuilt banner keeps the same
                            // close-view choice.
                            createBannerBlockView(showCloseView);
                        }
                    }, delayMillis);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        RelativeLayout parentView = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams parentViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        FrameLayout adView = new FrameLayout(mContext);
        // Layout: parentView fills the screen, rootView is a 60 dp strip at its bottom, adView
        // fills rootView, and closeView is a 25 dp square at rootView's right edge.
        RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpToPx(60));
        adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        RelativeLayout.LayoutParams closeViewLayoutParams = new RelativeLayout.LayoutParams(dpToPx(25), dpToPx(25));
        closeViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeViewLayoutParams.leftMargin = dpToPx(5);

        RelativeLayout rootView = new RelativeLayout(mContext);
        parentView.addView(rootView, adViewLayoutParams);
        rootView.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        if (showCloseView) rootView.addView(closeView, closeViewLayoutParams);


        // Detaching the previous overlay keeps repeated rebuilds, every 5 s while refreshing, from
        // stacking overlays in the content view.
        if (bannerContainer != null && bannerContainer.getParent() != null) {
            ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
        }
        bannerContainer = parentView;
        try {
            // bannerAd is replaced on each call. The old worker is recycled only through
            // bannerDestory, which the refresh and close paths call before rebuilding.
            bannerAd = AdWorkerFactory.getAdWorker(mContext, adView, new MimoAdListener() {
                @Override
                public void onStimulateSuccess() {
                }

                @Override
                public void onAdPresent() {
                    Log.e(TAG, "banner onAdPresent");
                    showBanner();
                    // Each shown banner schedules bannerRefreshRunnable 5 s later. It destroys and
                    // rebuilds the banner, which loops until the close view is clicked.
                    if (!bannerCloseTag) {
                        bannerHandler.postDelayed(bannerRefreshRunnable, 5000L);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.e(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                }

                @Override
                public void onAdFailed(String msg) {
                    Log.e(TAG, "banner onAdFailed : " + msg);
                    // No refresh is scheduled on failure, so the banner stays hidden until
                    // createBannerBlockView is called again.
                    hideBanner();
                }

                @Override
                public void onAdLoaded(int size) {
                    Log.e(TAG, "banner onAdLoaded : " + size);
                }
            }, AdType.AD_BANNER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        parentView.bringToFront();
        closeView.bringToFront();
        // The overlay is added above the Activity's existing content. It is full-screen, but only
        // its bottom strip holds views.
        mContext.addContentView(parentView, parentViewLayoutParams);
        adView.requestLayout();


        try {
            // Exceptions here are only printed, and the overlay stays attached whether or not
            // loading succeeds.
            bannerAd.loadAndShow(BANNERID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    static public void createBanner(int params) {
    }


    /**
     * Posted to the UI thread so it can be called from any thread. bannerContainer is read when
     * the runnable runs, so the call affects whichever overlay is current at that moment.
     */
    static public void showBanner() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
    }


    static public void hideBanner() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Waits 60000 ms (60 s) before building. new Handler() needs a Looper on the calling thread
     * and throws a RuntimeException without one.
     */
    static public void miShowBanner(final boolean isShowCloseView) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                createBannerBlockView(isShowCloseView);
            }
        }, 60000L);
    }

    static public void miShowBanner() {
    }

    static public void miShowBannerNoClose() {
        miShowBanner(false);
    }

    /**
     * Hides the overlay but leaves it attached. The next createBannerBlockView detaches it before
     * adding the new one.
     */
    static public void bannerDestory() {
        if (bannerAd != null) {
            try {
                bannerAd.recycle();
                hideBanner();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Built once in initxinxi and reused by every showXinxi.
     */
    private static Dialog xinxiDialog;

    /**
     * The dialog and its container are built once and reused for every showXinxi.
     * xinxiAdLoaded is set only by onAdLoaded.
     */
    private static void initxinxi() {
        xinxiContainer = new FrameLayout(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        xinxiContainer.setLayoutParams(params);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        xinxiDialog = builder.setView(xinxiContainer).create();
        try {
            xinxiAd = AdWorkerFactory.getAdWorker(mContext, xinxiContainer, new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    Log.e(TAG, "onAdPresent");
                }

                @Override
                public void onAdClick() {
                    Log.e(TAG, "onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.e(TAG, "onAdDismissed");
                    // Clearing the container on dismissal means the next showXinxi starts with an
                    // empty container.
                    xinxiContainer.removeAllViews();
                    xinxiDialog.dismiss();
                }

                @Override
                public void onAdFailed(String msg) {
                    Log.e(TAG, "xinxiad onAdFailed");

                }

                @Override
                public void onAdLoaded(int size) {
                    Log.e(TAG, "xinxiad onAdLoaded");
                    xinxiAdLoaded = true;
                }

                @Override
                public void onStimulateSuccess() {
                }
            }, AdType.AD_STANDARD_NEWSFEED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The worker is recycled before load. The result arrives in onAdLoaded, which sets
        // xinxiAdLoaded.
        try {
            //旧新闻流销毁
            xinxiAd.recycle();
            //重新请求加载
            xinxiAd.load(XINXIID);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The shown code sets this only to true. Once a load completes, every later showXinxi renders
     * from xinxiAd.
     */
    static private boolean xinxiAdLoaded = false;

    /**
     * Does nothing until a feed ad has loaded or if initView never ran. Otherwise it renders the
     * ad view into the container, shows the dialog and widens the dialog window to the full
     * display width in pixels.
     */
    public static void showXinxi() {
        Log.e("Tag", "showXinxi");
        if (xinxiAdLoaded && xinxiDialog != null) {
            try {
                //展示新新闻流
                Log.e(TAG, "xinxishow");
                xinxiContainer.removeAllViews();
                View xinxiView = xinxiAd.updateAdView(null, 0);
                xinxiContainer.addView(xinxiView);
                xinxiDialog.show();
                WindowManager windowManager = mContext.getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                WindowManager.LayoutParams lp = xinxiDialog.getWindow().getAttributes();
                lp.width = display.getWidth();
                xinxiDialog.getWindow().setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A single shared instance, so the close handler's removeCallbacks can cancel a pending
     * refresh. It reads the static showCloseView when it runs, not when it is posted.
     */
    static private Runnable bannerRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            bannerDestory();
            createBannerBlockView(showCloseView);
        }
    };
    /**
     * Holds the last value passed to createBannerBlockView.
     */
    static private boolean showCloseView;

    /**
     * Does the same work as bannerRefreshRunnable, but with its own flag captured at construction
     * instead of the static one.
     */
    class BannerRunnable implements Runnable {
        private boolean showCloseView;

        public BannerRunnable(boolean showCloseView) {
            this.showCloseView = showCloseView;
        }

        @Override
        public void run() {
            bannerDestory();
            createBannerBlockView(showCloseView);
        }
    }
}
