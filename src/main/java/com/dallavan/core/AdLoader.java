package com.dallavan.core;

/** Native ad loading, as {@link com.dallavan.core.ads.AdManager#loadNativeAds} reports it. */
public final class AdLoader {
    /**
     * Holds only the Listener type and is never instantiated.
     */
    private AdLoader() {
    }

    public interface Listener {
        /**
         * Carries no ad; the ad itself is read from AdManager.
         */
        void onLoaded();

        void onFailed(int errorCode);
    }
}
