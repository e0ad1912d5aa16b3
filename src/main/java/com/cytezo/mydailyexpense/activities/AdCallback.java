package com.cytezo.mydailyexpense.activities;

import android.util.Log;

import fullscreen.FullscreenContentCallback;

/**
 * Fullscreen ad callback tied to one AddCashEntryActivity, which it updates directly.
 */
public final class AdCallback extends FullscreenContentCallback {
    public final AddCashEntryActivity host;

    @Override
    public final void l() {
    }

    // Drops the used ad and loads the next one.
    @Override
    public final void p() {
        AddCashEntryActivity activity = this.host;
        activity.interstitialAd = null;
        activity.loadAd();
    }

    /**
     * Same as p: drops the held ad and requests a replacement.
     */
    @Override
    public final void n() {
        AddCashEntryActivity activity = this.host;
        activity.interstitialAd = null;
        activity.loadAd();
    }

    @Override
    public final void q() {
    }

    @Override
    public final void s() {
        Log.d("TAG", "Ad showed fullscreen content.");
    }

    public AdCallback(AddCashEntryActivity host) {
        super();
        this.host = host;
    }
}
