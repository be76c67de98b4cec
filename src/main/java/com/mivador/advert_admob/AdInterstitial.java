/*
 * Loads one full-screen ad through the AdMob InterstitialAd, shows it when asked, and reloads
 * after each close. Show tells the owner's callback whether an ad was available, and on a miss it
 * starts a new load. isLoading prevents overlapping requests, and isReady tracks whether a loaded
 * ad is waiting.
 */
package com.mivador.advert_admob;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class AdInterstitial extends AdListener {
    private final String AdInterstitialUnit;
    private final AdmobAdvert advert;
    private InterstitialAd interstitialAd;

    /**
     * Starts false and is true only between onAdLoaded and the next Load or successful Show.
     */
    private boolean isReady;
    private boolean isLoading = false;
    private boolean isInitOk = false;

    public AdInterstitial(AdmobAdvert advert, String AdInterstitialUnit) {
        this.advert = advert;
        this.AdInterstitialUnit = AdInterstitialUnit;
    }

    /**
     * Has no work; the owner calls it alongside the other ad types' OnCreate.
     */
    public void OnCreate(){}


    public void OnInit() {
        if (isInitOk) return;
        isInitOk = true;

        interstitialAd = new InterstitialAd(advert.ctx);
        interstitialAd.setAdUnitId(AdInterstitialUnit);
        interstitialAd.setAdListener(this);
        Load();
    }

    private void Load() {
        if (isLoading) return;
        isLoading = true;
        isReady = false;

        interstitialAd.loadAd(AdmobAdvert.buildRequest());
    }

    public void Show(String scene) {
        // Before OnInit, interstitialAd is null, so Show returns without any callback.
        if (!isInitOk) return;
        if (interstitialAd.isLoaded()) {
            isReady = false;
            // The result is reported before show() is called.
            advert.callback.OnInterstitialResult(true,scene);
            interstitialAd.show();
        } else {
            advert.callback.OnInterstitialResult(false,scene);
            // With no ad ready, the caller is told false and a load begins, unless one is already
            // running.
            Load();
        }
    }

    public boolean IsReady(){
        return isReady;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.i(AdmobAdvert.TAG, "AdInterstitial onAdFailedToLoad - " + loadAdError.toString());
        isLoading = false;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.i(AdmobAdvert.TAG, "AdInterstitial onAdLoaded");
        isLoading = false;
        isReady = true;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.i(AdmobAdvert.TAG, "AdInterstitial onAdOpened");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Starts the next load as soon as an ad closes, so isReady can turn true again before the
        // following Show.
        Load();
        Log.i(AdmobAdvert.TAG, "AdInterstitial onAdClosed");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.i(AdmobAdvert.TAG, "AdInterstitial onAdImpression");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.i(AdmobAdvert.TAG, "AdInterstitial onAdClicked");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Log.i(AdmobAdvert.TAG, "AdInterstitial onAdLeftApplication");
    }
}
