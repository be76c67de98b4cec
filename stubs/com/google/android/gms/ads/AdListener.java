// Stand-in for the Google Mobile Ads SDK (an ad service no registry here serves): only what the module calls.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}

    public void onAdClosed() {}

    public void onAdImpression() {}

    public void onAdClicked() {}

    public void onAdLeftApplication() {}
}
