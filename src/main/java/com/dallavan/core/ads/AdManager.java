/*
 * Builds the Google Mobile Ads loaders from a Builder's unit IDs and flags, starts their loads,
 * and decides when full-screen ads may be shown. The last built instance is kept in a static
 * field. Interstitial and app-open shows are throttled by lastShownTime against a configured or
 * per-call interval. They are also throttled by showingCount, which the loaders raise while their
 * ad is on screen, so these shows are skipped while another is up. The manager registers itself as
 * listener on each loader and forwards every event to the optional app listener from setListener.
 * It also keeps a small cache of native ads that expire after CoreConfig's cache timeout and are
 * handed out in turn.
 */
package com.dallavan.core.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dallavan.core.AdLoader;
import com.dallavan.core.CoreConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implementing BaseAdAdapter.AdListener lets the manager pass itself to the loaders it builds and
 * relay their events to the app's own listener.
 */
public class AdManager implements BaseAdAdapter.AdListener {
    private final String bannerAdUnitId;
    private final String interstitialUnitId;
    private final String appOpenUnitId;
    private final String rewardedUnitId;
    private final String fullScreenUnitId;
    private final String mediationUnitId;
    private final String nativeUnitId;
    private final Context context;
    private final boolean fullScreenEnabled;
    private final boolean rewardedEnabled;
    /**
     * Passed to the interstitial loader as its staleness timeout: a loaded interstitial older than
     * this is refused and a reload is requested.
     */
    private final long reloadTimeIntervalMillis;
    /**
     * Pushed into CoreConfig by the constructor; getNativeAdCount reads it back from there to
     * expire cached native ads.
     */
    private final long cacheTimeoutMillis;
    private AppOpenAdManager appOpenAdManager;
    private InterstitialAdLoader interstitialAdLoader;
    private RewardedAdLoader rewardedAdLoader;
    /**
     * Built only when a full-screen unit ID was set on the Builder; shown through showFullScreen.
     */
    private RewardedInterstitialAdapter fullScreenAdLoader;
    /**
     * Optional app-level listener; every AdListener callback on this manager is forwarded to it
     * when non-null.
     */
    private BaseAdAdapter.AdListener listener;
    /**
     * Minimum gap in milliseconds between shows when no per-call interval is given; with 0, any ad
     * passes once a millisecond has elapsed.
     */
    private int presentationIntervalMillis = 0;
    /**
     * Time of the last show or close in epoch milliseconds; 0 means none yet, so the first
     * interval check passes.
     */
    private long lastShownTime = 0L;
    private static final int NATIVE_CACHE_SIZE = 2;
    private final List<NativeAdHolder> nativeAds = new ArrayList<>();
    /**
     * Round-robin cursor into nativeAds; it only grows, and getNativeAd takes it modulo the
     * current cache size.
     */
    private int nextNativeAd = 0;
    /**
     * Set while a native load request is in flight, so loadNativeAds does not start a second one.
     */
    private final AtomicBoolean nativeLoading = new AtomicBoolean(false);

    /**
     * Returns false while fullScreenAdLoader is unbuilt, i.e. before loadAds or when no
     * full-screen unit ID was set.
     */
    public boolean showFullScreen(Activity activity, BaseAdAdapter.AdListener listener) {
        if (fullScreenAdLoader != null) {
            return fullScreenAdLoader.showAd(activity, listener);
        }
        return false;
    }

    @Override
    public void onAdShown(Object source) {
        if (listener != null) {
            listener.onAdShown(source);
        }
    }

    @Override
    public void onAdClosed(Object source) {
        if (listener != null) {
            listener.onAdClosed(source);
        }
        // Stamping the close time rather than the show time makes the interval count from when the
        // user is back in the app.
        lastShownTime = System.currentTimeMillis();
    }

    @Override
    public void onAdClicked(Object source) {
        if (listener != null) {
            listener.onAdClicked(source);
        }
    }

    @Override
    public void onAdFailedToLoad(Object source, int errorCode) {
        if (listener != null) {
            listener.onAdFailedToLoad(source, errorCode);
        }
    }

    @Override
    public void onAdFailedToShow(String message) {
        if (listener != null) {
            listener.onAdFailedToShow(message);
        }
    }

    @Override
    public void onUserEarnedReward() {
        if (listener != null) {
            listener.onUserEarnedReward();
        }
    }

    /**
     * Overwritten by each constructor run, so getInstance returns the most recently built manager,
     * or null before any build.
     */
    private static AdManager instance;
    /**
     * Number of full-screen ads on screen, raised and lowered by the loaders' content callbacks;
     * interstitial and app-open shows go ahead only at zero.
     */
    private final AtomicInteger showingCount = new AtomicInteger(0);

    private AdManager(Builder builder) {
        this.bannerAdUnitId = builder.bannerUnitId;
        this.interstitialUnitId = builder.interstitialUnitId;
        this.appOpenUnitId = builder.appOpenUnitId;
        this.fullScreenUnitId = builder.fullScreenUnitId;
        this.mediationUnitId = builder.mediationUnitId;
        this.nativeUnitId = builder.nativeUnitId;
        this.rewardedUnitId = builder.rewardedUnitId;
        // Only the Application context is kept, so the manager does not hold on to any activity.
        this.context = builder.application;
        // Seconds become milliseconds here; e.g. setIntervalSeconds(45) gives 45000.
        this.presentationIntervalMillis = builder.intervalSeconds * 1000;
        this.rewardedEnabled = builder.rewardedEnabled;
        this.fullScreenEnabled = builder.fullScreenEnabled;
        this.reloadTimeIntervalMillis = builder.reloadIntervalMillis;
        this.cacheTimeoutMillis = builder.cacheTimeoutMillis;
        // Initialization runs in the background and its status is ignored; loads are started
        // separately by loadAds.
        MobileAds.initialize(context, AdManager::onInitialized);
        MobileAds.setAppMuted(builder.muted);
        // The app-open manager is built only when enabled; it needs this manager for the showing
        // count and the interval check.
        if (builder.appOpenEnabled) {
            appOpenAdManager = new AppOpenAdManager(builder.application, appOpenUnitId, builder.orientation);
            appOpenAdManager.setListener(this);
            appOpenAdManager.setManager(this);
        }
        CoreConfig.getInstance().setCacheTimeout(cacheTimeoutMillis);
        instance = this;
    }

    public static AdManager getInstance() {
        return instance;
    }

    public static boolean isAdDisabled(Context context) {
        return BaseAdAdapter.isAdsDisabled(context);
    }

    public static void initializeSilently(Context context) {
        BaseAdAdapter.enableAds(context);
    }

    public static void initialize(Context context) {
        BaseAdAdapter.disableAds(context);
    }

    /**
     * Restarts the presentation interval from now; the rewarded loader calls this when its ad
     * closes.
     */
    public void resetShownTime() {
        lastShownTime = System.currentTimeMillis();
    }

    /**
     * Each call pairs with an increment made when an ad went on screen; an unpaired increment
     * would keep the count above zero and block later shows.
     */
    public void decrementShowing() {
        showingCount.set(showingCount.get() - 1);
    }

    public void incrementShowing() {
        showingCount.set(showingCount.get() + 1);
    }

    public int getShowingCount() {
        return showingCount.get();
    }

    public BaseAdAdapter.AdListener getListener() {
        return listener;
    }

    public InterstitialAdLoader getInterstitialLoader() {
        return interstitialAdLoader;
    }

    /**
     * Collects unit IDs and flags for build(); setting a rewarded or full-screen unit ID also
     * enables that format, which loadAds only loads when enabled.
     */
    public static class Builder {
        private int intervalSeconds = 0;
        private final Application application;
        private boolean appOpenEnabled = false;
        private boolean fullScreenEnabled = false;
        private boolean rewardedEnabled = false;
        private boolean muted = false;
        private long reloadIntervalMillis = InterstitialAdLoader.DEFAULT_TIMEOUT_MILLIS; //10 min default
        /**
         * Ten minutes, matching the default reload interval.
         */
        private long cacheTimeoutMillis = 600000L;
        private String bannerUnitId;
        private String interstitialUnitId;
        private String appOpenUnitId;
        private String rewardedUnitId;
        private String fullScreenUnitId;
        private String mediationUnitId;
        private String nativeUnitId;
        /**
         * Passed through to AppOpenAd.load when app-open ads are enabled.
         */
        private int orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT;
        public Builder(Application application) {
            this.application = application;
        }
        public Builder setRewardedUnitId(String rewardedUnitId) {
            this.rewardedEnabled = true;
            this.rewardedUnitId = rewardedUnitId;
            return this;
        }
        public Builder setFullScreenUnitId(String fullScreenUnitId) {
            this.fullScreenEnabled = true;
            this.fullScreenUnitId = fullScreenUnitId;
            return this;
        }
        public AdManager build() {
            return new AdManager(this);
        }
        public Builder setAppOpenEnabled(boolean appOpenEnabled) {
            this.appOpenEnabled = appOpenEnabled;
            return this;
        }
        /**
         * e.g. 300 seconds gives 300000 ms.
         */
        public Builder setReloadIntervalSeconds(long reloadIntervalSeconds) {
            this.reloadIntervalMillis = reloadIntervalSeconds * 1000L;
            return this;
        }
        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }
        public Builder setCacheTimeoutSeconds(long cacheTimeoutSeconds) {
            this.cacheTimeoutMillis = cacheTimeoutSeconds * 1000L;
            return this;
        }
        public Builder setIntervalSeconds(int presentationIntervalSec) {
            this.intervalSeconds = presentationIntervalSec;
            return this;
        }
        public Builder setBannerUnitId(String bannerUnitId) {
            this.bannerUnitId = bannerUnitId;
            return this;
        }
        public Builder setInterstitialUnitId(String interstitialUnitId) {
            this.interstitialUnitId = interstitialUnitId;
            return this;
        }
        public Builder setMediationUnitId(String mediationUnitId) {
            this.mediationUnitId = mediationUnitId;
            return this;
        }
        public Builder setAppOpenUnitId(String appOpenUnitId) {
            this.appOpenUnitId = appOpenUnitId;
            return this;
        }
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }
        public Builder setNativeUnitId(String nativeUnitId) {
            this.nativeUnitId = nativeUnitId;
            return this;
        }

    }

    /**
     * Completion callback for MobileAds.initialize; the status is not used.
     */
    private static void onInitialized(InitializationStatus initializationStatus) {

    }

    public String getBannerUnitId() {
        return bannerAdUnitId;
    }

    /**
     * Can be called repeatedly: existing loaders are not rebuilt, the app-open load returns early
     * while a fresh ad is held, and the native load only tops up what is missing.
     */
    public void loadAds() {
        if (appOpenAdManager != null) {
            appOpenAdManager.loadAd();
        }
        loadNativeAds(null);
        // The interstitial loader is always built, even if no interstitial unit ID was set.
        if (interstitialAdLoader == null) {
            interstitialAdLoader = new InterstitialAdLoader.Builder(context)
                    .setUnitId(interstitialUnitId)
                    .setListener(this)
                    .build();
            interstitialAdLoader.setTimeoutMillis(reloadTimeIntervalMillis);
            // Must come before any show, since the loader's show and content callbacks use the
            // manager without a null check.
            interstitialAdLoader.setManager(this);
            interstitialAdLoader.loadIfAllowed();
        }
        if (rewardedEnabled) {
            if (rewardedAdLoader == null) {
                rewardedAdLoader = new RewardedAdLoader.Builder(context)
                        .setListener(this)
                        .setUnitId(rewardedUnitId)
                        .build();
                rewardedAdLoader.setManager(this);
                rewardedAdLoader.loadIfAllowed();
            }
        }
        if (fullScreenEnabled) {
            if (fullScreenAdLoader == null) {
                fullScreenAdLoader = new RewardedInterstitialAdapter.RewardedBuilder(context)
                        .withListener(this)
                        .withAdUnitId(fullScreenUnitId).build();
                fullScreenAdLoader.setManager(this);
                fullScreenAdLoader.loadIfAllowed();
            }
        }
    }

    public void setAppOpenCallback(AppOpenAdManager.Callback callback) {
        if (appOpenAdManager != null) {
            appOpenAdManager.setCallback(callback);
        }
    }

    public boolean showAppOpenAd(Activity activity) {
        return appOpenAdManager != null && appOpenAdManager.showAdIfAvailable(activity);
    }

    /**
     * The interval is in seconds and no callback is passed.
     */
    public boolean showWithIntervalDefault(Activity activity, int intervalSec) {
        return showWithInterval(activity, intervalSec, null);
    }

    /**
     * When the interstitial loader does not exist yet, this builds and loads everything through
     * loadAds as a side effect.
     */
    public boolean isInterstitialReady() {
        if (interstitialAdLoader == null) {
            loadAds();
            return false;
        }
        return interstitialAdLoader.isReady();
    }

    /**
     * Takes a per-call interval in seconds; e.g. 30 shows only if more than 30000 ms passed since
     * lastShownTime. Every false return fires callback.onDismissed, so a caller can continue its
     * flow from the callback in either case.
     */
    public boolean showWithInterval(Activity activity, int interval, InterstitialAdLoader.FullScreenCallback callback) {
        synchronized (this) {
            if (interstitialAdLoader == null) {
                loadAds();
                if (callback != null) {
                    callback.onDismissed();
                }
                return false;
            } else if ((System.currentTimeMillis() - lastShownTime) > interval * 1000) {
                boolean success = interstitialAdLoader.show(activity, callback);
                if (success) {
                    lastShownTime = System.currentTimeMillis();
                    return true;
                }
            }
            if (callback != null) {
                callback.onDismissed();
            }
            return false;
        }
    }

    public boolean showInterstitialDefault(Activity activity, boolean ignoreInterval) {
        return showInterstitialInternal(activity, ignoreInterval, null);
    }

    public boolean showInterstitialIfReady(Activity activity) {
        synchronized (this) {
            return showInterstitialDefault(activity, false);
        }
    }

    public boolean showInterstitial(Activity activity, InterstitialAdLoader.FullScreenCallback callback) {
        synchronized (this) {
            return showInterstitialInternal(activity, false, callback);
        }
    }

    public boolean showInterstitialInternal(Activity activity, boolean ignoreInterval, InterstitialAdLoader.FullScreenCallback callback) {
        synchronized (this) {
            if (interstitialAdLoader == null) {
                if (callback != null) {
                    callback.onDismissed();
                }
                loadAds();
                return false;
            }
            // ignoreInterval skips only this time check; the loader's own checks on disabled ads,
            // staleness and the showing count still apply.
            if (ignoreInterval) {
                if (interstitialAdLoader.show(activity, callback)) {
                    lastShownTime = System.currentTimeMillis();
                    return true;
                }
            } else {
                // e.g. presentationIntervalMillis 60000 and the last show 50 s ago: 50000 > 60000
                // fails, so nothing is shown.
                if ((System.currentTimeMillis() - lastShownTime) > presentationIntervalMillis) {
                    if (interstitialAdLoader.show(activity, callback)) {
                        lastShownTime = System.currentTimeMillis();
                        return true;
                    }
                }
            }
            // Reached on every path where nothing was shown, including refusals by the loader, so
            // a false return always comes with onDismissed.
            if (callback != null) {
                callback.onDismissed();
            }
            return false;
        }
    }

    /**
     * Checks and consumes the interval in one step: a true result stamps lastShownTime, so an
     * immediate second call returns false.
     */
    public boolean shouldShowAd() {
        synchronized (this) {
            if ((System.currentTimeMillis() - lastShownTime) > presentationIntervalMillis) {
                lastShownTime = System.currentTimeMillis();
                return true;
            }
            return false;
        }
    }

    /**
     * The listener passed here replaces the rewarded loader's own listener from then on, so its
     * later events go there instead of to this manager.
     */
    public boolean showRewarded(Activity activity, BaseAdAdapter.AdListener listener) {
        if (rewardedAdLoader != null) {
            return rewardedAdLoader.showRewarded(activity, listener);
        }
        return false;
    }

    public void setListener(BaseAdAdapter.AdListener listener) {
        this.listener = listener;
    }

    /**
     * e.g. interval 60000 and offset 60000 set lastShownTime to now-60000, so the next check
     * passes once another millisecond has elapsed; offset 0 makes a whole interval wait.
     */
    public void setShownTimeOffset(long offsetMillis) {
        lastShownTime = System.currentTimeMillis() - offsetMillis;
    }

    /**
     * Nulling the loaders lets the next loadAds rebuild them; the app-open manager and the native
     * cache are left as they are.
     */
    public void release() {
        if (interstitialAdLoader != null) {
            interstitialAdLoader.releaseAd();
            interstitialAdLoader = null;
        }
        if (rewardedAdLoader != null) {
            rewardedAdLoader.releaseAd();
            rewardedAdLoader = null;
        }
        if (fullScreenAdLoader != null) {
            fullScreenAdLoader.clearAd();
            fullScreenAdLoader = null;
        }
    }

    /** Number of loaded native ads that are still fresh (see CoreConfig's cache timeout). */
    public int getNativeAdCount() {
        synchronized (nativeAds) {
            // e.g. timeout 600000 at now = 1000000: ads stamped before 400000 are destroyed and
            // removed.
            long oldest = System.currentTimeMillis() - CoreConfig.getInstance().getCacheTimeout();
            for (Iterator<NativeAdHolder> it = nativeAds.iterator(); it.hasNext(); ) {
                NativeAdHolder holder = it.next();
                if (holder.getTimestampMillis() < oldest) {
                    // The expired ad is destroyed before its holder is removed, since nothing else
                    // keeps a reference to it.
                    holder.getNativeAd().destroy();
                    it.remove();
                }
            }
            return nativeAds.size();
        }
    }

    /** A fresh native ad, taking the cached ones in turn; null (and a load starts) when there is none. */
    public NativeAd getNativeAd() {
        synchronized (nativeAds) {
            // getNativeAdCount locks nativeAds again, which Java's reentrant monitors allow; it
            // evicts stale ads first, so the index below only sees fresh ones.
            if (getNativeAdCount() == 0) {
                loadNativeAds(null);
                return null;
            }
            // e.g. two cached ads and nextNativeAd 5: 5 % 2 = 1 returns the second, and the next
            // call returns the first.
            return nativeAds.get(nextNativeAd++ % nativeAds.size()).getNativeAd();
        }
    }

    /** Tops the native ad cache up; the listener hears of each ad loaded or each failure. */
    public void loadNativeAds(AdLoader.Listener listener) {
        // e.g. one fresh ad cached: missing = 2 - 1 = 1, so one ad is requested.
        int missing = NATIVE_CACHE_SIZE - getNativeAdCount();
        // The compareAndSet comes last, so the flag is claimed only after every other check
        // passed; an earlier claim followed by a return would leave it set.
        if (nativeUnitId == null || missing <= 0 || isAdDisabled(context) || !nativeLoading.compareAndSet(false, true)) {
            return;
        }
        new com.google.android.gms.ads.AdLoader.Builder(context, nativeUnitId)
                .forNativeAd(nativeAd -> {
                    synchronized (nativeAds) {
                        nativeAds.add(new NativeAdHolder(nativeAd, System.currentTimeMillis()));
                    }
                    nativeLoading.set(false);
                    if (listener != null) {
                        listener.onLoaded();
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        nativeLoading.set(false);
                        if (listener != null) {
                            listener.onFailed(error.getCode());
                        }
                    }
                })
                .build()
                .loadAds(new AdRequest.Builder().build(), missing);
    }
}
