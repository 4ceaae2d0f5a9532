package com.dallavan.core.ads;

/** A banner listener that also hears when an ad flow is over (shown and closed, or skipped). */
public abstract class AdListener extends com.google.android.gms.ads.AdListener {
    /** The ad flow is over; the caller may go on. */
    public void onAdFlowFinished() {
    }
}
