package com.cytezo.mydailyexpense.activities;

import android.util.Log;

import fullscreen.FullscreenContentCallback;

/**
 * Fullscreen ad callback tied to one AddCashEntryActivity, which it updates directly.
 */
public final class AdCallback extends FullscreenContentCallback {
    public final AddCashEntryActivity host;

    @Override
    public final void onAdClicked() {
    }

    // Drops the used ad and loads the next one.
    @Override
    public final void onAdDismissed() {
        this.host.interstitialAd = null;
        this.host.loadAd();
    }

    /**
     * Same as onAdDismissed: drops the held ad and requests a replacement.
     */
    @Override
    public final void onAdFailedToShow() {
        this.host.interstitialAd = null;
        this.host.loadAd();
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowed() {
        Log.d("TAG", "Ad showed fullscreen content.");
    }

    public AdCallback(AddCashEntryActivity host) {
        super();
        this.host = host;
    }
}
