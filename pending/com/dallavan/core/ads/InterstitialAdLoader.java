package com.dallavan.core.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.n_2;

public class InterstitialAdLoader extends BaseAdAdapter {
    private a2.a_2 interstitialAd;
    private final Object lock = new Object();
    public static final long DEFAULT_TIMEOUT_MILLIS = 600000L;
    private long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;
    private long loadedTimeMillis = 0;

    public static class Builder {
        private final Context context;
        private String unitId;
        private AdListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(this);
        }

        public Builder setListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUnitId(String adUnitId) {
            this.unitId = adUnitId;
            return this;
        }
    }

    protected InterstitialAdLoader(Builder builder) {
        super(builder.context, builder.unitId, builder.listener);
    }

    @Override
    protected void loadAd() {
        if (BaseAdAdapter.isAdsDisabled(context)) {
            return;
        }
        a2.a_2.e(context, adUnitId, buildAdRequest(),
                new a2.b_2() {
                    @Override
                    public void a(@NonNull n_2 loadAdError) {
                        super.a(loadAdError);
                        interstitialAd = null;
                        isLoading.set(false);
                        synchronized (lock) {
                            if (listener != null) {
                                listener.onAdFailedToLoad(InterstitialAdLoader.this, loadAdError.b());
                            }
                        }
                    }

                    @Override
                    public void b(@NonNull a2.a_2 ad) {
                        super.b(ad);
                        interstitialAd = ad;
                        loadedTimeMillis = System.currentTimeMillis();
                        isLoading.set(false);
                        synchronized (lock) {
                            if (listener != null) {
                                listener.onAdShown(InterstitialAdLoader.this);
                            }
                        }
                    }
                });
    }

    protected void releaseAd() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    public boolean isReady() {
        if (interstitialAd == null) {
            loadIfAllowed();
            return false;
        }
        return true;
    }

    public boolean show(Activity activity, FullScreenCallback callback) {
        if (BaseAdAdapter.isAdsDisabled(context)) {
            return false;
        }
        if (interstitialAd != null) {
            if ((System.currentTimeMillis() - loadedTimeMillis) > timeoutMillis) {
                loadIfAllowed();
                return false;
            }
        } else {
            loadIfAllowed();
            return false;
        }
        interstitialAd.f(new com.google.android.gms.ads.m_2() {
            @Override
            public void a() {
                super.a();
                if (callback != null) {
                    callback.onClicked();
                }
            }

            @Override
            public void b() {
                super.b();
                isLoading.set(false);
                adBuilder.decrementLoading();
                synchronized (lock) {
                    if (listener != null) {
                        listener.onAdClosed(InterstitialAdLoader.this);
                    }
                    InterstitialAdLoader.this.loadIfAllowed();
                }
                if (callback != null) {
                    callback.onFailedToShow();
                    callback.onDismissed();
                }
            }

            @Override
            public void c(@NonNull com.google.android.gms.ads.a_2 adError) {
                super.c(adError);
                if (callback != null) {
                    callback.onDismissed();
                }
            }

            @Override
            public void d() {
                super.d();
                if (callback != null) {
                    callback.onImpression();
                }
            }

            @Override
            public void e() {
                super.e();
                if (listener != null) {
                    listener.onAdClicked(InterstitialAdLoader.this);
                }
                interstitialAd = null;
            }
        });
        if (adBuilder.getLoadingCount() == 0) {
            interstitialAd.i(activity);
            adBuilder.incrementLoading();
            return true;
        } else {
            loadIfAllowed();
        }
        return false;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public static abstract class FullScreenCallback {
        public void onDismissed() {

        }

        public void onImpression() {

        }

        public void onFailedToShow() {

        }

        public void onClicked() {

        }
    }
}
