/*
 * Keeps one shared set of AppLovin MAX ad views (a main banner, a second banner and two MREC
 * slots), creates each on first load, requests ads for it, and moves it into whatever ViewGroup a
 * screen passes to a show method. Each load and show method first asks AdManager.isAnyAdEnabled;
 * when that returns true, the load methods do nothing and the show methods only clear the group.
 * Because one view is reused across screens, each show detaches it from its old parent before
 * adding it. Each destroy method detaches, destroys and nulls its view, so the next load builds a
 * fresh one. showMrecWithCallback differs: it builds a view per call and tracks it only through
 * the group's tag.
 */
package com.galsalio.galsalio.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.util.UiHelper;

import java.lang.ref.WeakReference;

public class BannerAdManager {

    /**
     * Created by getInstance; the second null check inside the synchronized block stops two
     * threads that both passed the first check from building two instances.
     */
    private static BannerAdManager instance;
    /**
     * Each stays null until its load method runs and goes back to null after its destroy method,
     * which is how the show methods decide whether to load first.
     */
    private MaxAdView banner,mrec;

    private MaxAdView secondBanner;

    /**
     * Set only by loadMrecSecondWithListener; showMrecSecond attaches it and loadMrecSecond asks
     * it for a new ad.
     */
    private MaxAdView mrecSecond;

    private String logTag = BannerAdManager.class.getSimpleName();
    private int loadAttempts = 0;

    private BannerAdManager() {}

    public static BannerAdManager getInstance() {
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager();
                }
            }
        }
        return instance;
    }

    private MaxAdViewAdListener bannerListener = new MaxAdViewAdListener() {
        @Override
        public void onAdLoaded(MaxAd maxAd) {

        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {

        }

        @Override
        public void onAdHidden(MaxAd maxAd) {

        }

        @Override
        public void onAdClicked(MaxAd maxAd) {

        }

        @Override
        public void onAdLoadFailed(String s, MaxError maxError) {

        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

        }

        @Override
        public void onAdExpanded(MaxAd ad) {}

        @Override
        public void onAdCollapsed(MaxAd ad) {}
    };

    /**
     * Used by showSecondBanner when no second banner exists yet; it uses the shared
     * bannerListener, unlike loadSecondBannerWithListener.
     */
    private void loadSecondBanner(Activity activity) {
        if (AdManager.getInstance().isAnyAdEnabled()) return;

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        // The view is built once and reused, so later calls skip this block and only request a new
        // ad for the same view.
        if (secondBanner == null) {
            secondBanner = new MaxAdView(ConfigKeys.SECOND_BANNER_AD_UNIT_ID, weakActivity.get());
            secondBanner.setListener(bannerListener);

            // The height comes from a dimension resource already converted to pixels, and the
            // width fills the parent, so the banner spans whatever container it lands in.
            int height = UiHelper.getResources().getDimensionPixelSize(R.dimen.banner_height);
            secondBanner.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        secondBanner.loadAd();
    }

    /**
     * Releases every ad view this manager holds.
     */
    public void destroy() {
        destroyBanner();
        destroySecondBanner();
        destroyMrec();
        destroyMrecSecond();
    }

    public void destroyBanner() {
        // Removing the view from its parent before destroying it keeps a destroyed view out of the
        // layout, and nulling the field makes the next loadBanner build a new view.
        if (banner != null) {
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            banner.destroy();
            banner = null;
        }
    }

    public void destroySecondBanner() {
        if (secondBanner != null) {
            if (secondBanner.getParent() != null) {
                ((ViewGroup) secondBanner.getParent()).removeView(secondBanner);
            }
            secondBanner.destroy();
            secondBanner = null;
        }
    }

    public void destroyMrecSecond() {
        if (mrecSecond != null) {
            if (mrecSecond.getParent() != null) {
                ((ViewGroup) mrecSecond.getParent()).removeView(mrecSecond);
            }
            mrecSecond.destroy();
            mrecSecond = null;
        }
    }

    public void destroyMrec() {
        if (mrec != null) {
            if (mrec.getParent() != null) {
                ((ViewGroup) mrec.getParent()).removeView(mrec);
            }
            mrec.destroy();
            mrec = null;
        }
    }

    /**
     * Builds the main banner on first use and requests an ad each call; showBanner relies on the
     * field being non-null after this returns.
     */
    public void loadBanner(Activity activity) {

        if (AdManager.getInstance().isAnyAdEnabled()) {
            return;
        }

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        if (banner == null) {
            banner = new MaxAdView(ConfigKeys.BANNER_AD_UNIT_ID, weakActivity.get());
            banner.setListener(bannerListener);

            int height = UiHelper.getResources().getDimensionPixelSize(R.dimen.banner_height);

            banner.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));
            // Only the main banner and the MREC views get this background colour; the second
            // banner keeps the default.
            banner.setBackgroundColor(UiHelper.getColor(R.color.aev));
        }

        banner.loadAd();
    }

    /**
     * Same as loadSecondBanner, except that the caller's listener replaces bannerListener or any
     * earlier listener, including when the view already exists.
     */
    public void loadSecondBannerWithListener(MaxAdViewAdListener listener,Activity activity) {
        if (AdManager.getInstance().isAnyAdEnabled()) return;

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        WeakReference<MaxAdViewAdListener> weakListener = new WeakReference<>(listener);

        if (secondBanner == null) {
            secondBanner = new MaxAdView(ConfigKeys.SECOND_BANNER_AD_UNIT_ID, weakActivity.get());
            secondBanner.setListener(weakListener.get());

            int height = UiHelper.getResources().getDimensionPixelSize(R.dimen.banner_height);
            secondBanner.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            // Swapping the listener on an existing view routes later load callbacks to the newest
            // caller only.
            secondBanner.setListener(listener);
        }

        secondBanner.loadAd();
    }

    public void loadMrec(Activity activity) {
        if (AdManager.getInstance().isAnyAdEnabled()) return;

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        if (mrec == null) {
            mrec = new MaxAdView(ConfigKeys.MREC_AD_UNIT_ID, MaxAdFormat.MREC, weakActivity.get());
            mrec.setListener(mrecListener);

            // dpToPx scales by screen density, so at density 2.0 these are 600 and 500 pixels;
            // only the height is used below, and the width fills the parent.
            int width = AppLovinSdkUtils.dpToPx(weakActivity.get(), 300);
            int height = AppLovinSdkUtils.dpToPx(weakActivity.get(), 250);

            mrec.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));

            mrec.setBackgroundColor(UiHelper.getColor(R.color.aev));
        }

        mrec.loadAd();
    }

    /**
     * Builds a new view on every call and stores it in mrecSecond, sized to a fixed 300 by 250 dp
     * rather than the full width used by loadMrec.
     */
    public void loadMrecSecondWithListener(MaxAdViewAdListener listener,Activity activity) {
        if (AdManager.getInstance().isAnyAdEnabled()) return;

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        WeakReference<MaxAdViewAdListener> weakListener = new WeakReference<>(listener);

        mrecSecond = new MaxAdView(ConfigKeys.MREC_AD_UNIT_ID, MaxAdFormat.MREC, weakActivity.get());
        mrecSecond.setListener(weakListener.get());

        int width = AppLovinSdkUtils.dpToPx(weakActivity.get(), 300);
        int height = AppLovinSdkUtils.dpToPx(weakActivity.get(), 250);

        mrecSecond.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        mrecSecond.setBackgroundColor(UiHelper.getColor(R.color.aev));
        mrecSecond.loadAd();
    }



    /**
     * Requests a new ad only for an existing view; before loadMrecSecondWithListener has run it
     * does nothing.
     */
    public void loadMrecSecond() {
        if (mrecSecond != null) {
            mrecSecond.loadAd();
        }
    }


    private MaxAdViewAdListener mrecListener = new MaxAdViewAdListener() {
        @Override
        public void onAdLoaded(MaxAd maxAd) {

            // This flag is what lets showMrec attach the MREC.
            adLoaded = true;
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {}

        @Override
        public void onAdHidden(MaxAd maxAd) {}

        @Override
        public void onAdClicked(MaxAd maxAd) {}

        @Override
        public void onAdLoadFailed(String s, MaxError maxError) {

            maxError.getWaterfall();
            maxError.getAdLoadFailureInfo();

        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {}

        @Override
        public void onAdExpanded(MaxAd ad) {}

        @Override
        public void onAdCollapsed(MaxAd ad) {}
    };
    /**
     * Gate read by showMrec: nothing is attached there until mrecListener has reported a load.
     */
    public boolean adLoaded=false;

    /**
     * Clears the group and returns when isAnyAdEnabled is true; otherwise it loads the banner if
     * needed and attaches it.
     */
    public void showBanner(ViewGroup group, Activity activity) {
        if (AdManager.getInstance().isAnyAdEnabled()) {
            if (group != null) group.removeAllViews();
            return;
        }

        if (group == null) return;

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        if (banner == null) {
            // loadBanner leaves banner non-null because it checks the same condition that got us
            // here, so the recursive call takes the else branch and recurses only once.
            loadBanner(weakActivity.get());
            showBanner(group, weakActivity.get());
        } else {
            // An Android view can have only one parent, so addView would throw if the banner were
            // still attached to an earlier screen.
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }

            group.removeAllViews();
            group.addView(banner);
            group.setVisibility(View.VISIBLE);
        }

        // startBannerRefresh acts only while the banner has a parent, so this must run after
        // addView.
        startBannerRefresh();
    }

    /**
     * Mirrors showBanner for the second banner but does not start auto-refresh.
     */
    public void showSecondBanner(ViewGroup group,Activity activity) {
        if (AdManager.getInstance().isAnyAdEnabled()) {
            if (group != null) group.removeAllViews();
            return;
        }

        if (group == null) return;

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        if (secondBanner == null) {
            loadSecondBanner(weakActivity.get());
            showSecondBanner(group, weakActivity.get());
        } else {
            if (secondBanner.getParent() != null) {
                ((ViewGroup) secondBanner.getParent()).removeView(secondBanner);
            }

            group.removeAllViews();
            group.addView(secondBanner);
            group.setVisibility(View.VISIBLE);
        }
    }

    public void showMrecSecond(ViewGroup group, Activity activity) {
        if (AdManager.getInstance().isAnyAdEnabled()) {
            if (group != null) group.removeAllViews();
            return;
        }

        if (group == null) return;

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        if (mrecSecond == null) {
            loadMrec(weakActivity.get());
            showBanner(group, weakActivity.get());
        } else {
            if (mrecSecond.getParent() != null) {
                ((ViewGroup) mrecSecond.getParent()).removeView(mrecSecond);
            }

            group.removeAllViews();
            group.addView(mrecSecond);
            group.setVisibility(View.VISIBLE);
        }
    }

    public void showMrec(ViewGroup group,Activity activity) {
        if (AdManager.getInstance().isAnyAdEnabled()) {
            if (group != null) group.removeAllViews();
            return;
        }

        // The MREC is attached only after mrecListener has set adLoaded, so an early call shows
        // nothing and the caller must call again later.
        if (group == null || !adLoaded) return;

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        if (mrec == null) {
            loadMrec(weakActivity.get());
            showBanner(group, weakActivity.get());
        } else {
            if (mrec.getParent() != null) {
                ((ViewGroup) mrec.getParent()).removeView(mrec);
            }

            group.removeAllViews();
            group.addView(mrec);
            group.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call for a group without a loaded ad builds a separate MREC view that this manager does
     * not keep, so only the group's tag refers to it after it loads.
     */
    public void showMrecWithCallback(final ViewGroup group, final ShowCallback callback,Activity activity) {
        if (AdManager.getInstance().isAnyAdEnabled()) {
            if (group != null) {
                group.removeAllViews();
                group.setTag(null);
            }
            return;
        }

        if (group == null) return;
        // A MaxAdView tag means this group already holds a loaded ad from an earlier call, so no
        // second view is built.
        if (group.getTag() instanceof MaxAdView) return;

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        // A new view per call means two calls made before either ad loads build two views that
        // race to fill the group.
        MaxAdView mrec = new MaxAdView(ConfigKeys.MREC_AD_UNIT_ID, MaxAdFormat.MREC, weakActivity.get());
        mrec.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The callback runs before the tag is set, so if it throws, the exception is
                // swallowed and the tag stays null.
                try {
                    // the tag marks a group that already holds a loaded ad
                    if (group.getTag() == null) {
                        if (mrec.getParent() != null) {
                            ((ViewGroup) mrec.getParent()).removeView(mrec);
                        }
                        group.removeAllViews();
                        group.setTag(null);
                        group.addView(mrec);
                        group.setVisibility(View.VISIBLE);

                        if (callback != null) callback.onShown();
                        group.setTag(mrec);
                    } else if (group.getTag() != mrec) {
                        mrec.destroy();
                    }
                } catch (Exception ignored) {}
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {}

            @Override
            public void onAdHidden(MaxAd ad) {}

            @Override
            public void onAdClicked(MaxAd ad) {}

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                error.getWaterfall();
                error.getAdLoadFailureInfo();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

            @Override
            public void onAdExpanded(MaxAd ad) {}

            @Override
            public void onAdCollapsed(MaxAd ad) {}
        });

        int width = AppLovinSdkUtils.dpToPx(weakActivity.get(), 300);
        int height = AppLovinSdkUtils.dpToPx(weakActivity.get(), 250);

        mrec.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
        mrec.setBackgroundColor(UiHelper.getColor(R.color.aev));
        mrec.loadAd();
        // Each refresh calls onAdLoaded again; the tag then equals this view, so neither branch
        // runs and the view stays where it is.
        mrec.startAutoRefresh();
    }

    /**
     * Acts only on an attached banner, so calling it before showBanner has no effect.
     */
    public void startBannerRefresh() {
        if (banner != null && banner.getParent() != null) {
            banner.startAutoRefresh();
        }
    }

    /**
     * Stops the shared banner's refresh and takes it off the screen it was shown on; showBanner
     * attaches it again.
     */
    public void hideBanner() {
        stopBannerRefresh();
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    /**
     * Like startBannerRefresh, it does nothing unless the banner is attached; hideBanner calls it
     * before detaching for that reason.
     */
    public void stopBannerRefresh() {
        if (banner != null && banner.getParent() != null) {
            banner.stopAutoRefresh();
        }
    }

    /**
     * Called once, when the MREC built by showMrecWithCallback is first attached to its group.
     */
    public interface ShowCallback {
        void onShown();
    }
}
