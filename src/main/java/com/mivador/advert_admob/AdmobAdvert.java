/*
 * Implements IAdvert on AdMob by owning one banner, one interstitial and one rewarded helper and
 * forwarding each call to the matching one. OnApplication initializes the Mobile Ads SDK. OnCreate
 * then stores the activity and runs every helper's OnCreate before any OnInit, the order the
 * banner needs. The helpers read the package-private callback and ctx fields directly and share
 * buildRequest.
 */
package com.mivador.advert_admob;

import android.app.Activity;
import android.app.Application;

import com.mivador.sdk_module_i.IAdvert;
import com.mivador.sdk_module_i.IAdvertCB;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdmobAdvert implements IAdvert {

    public static String TAG = "AdmobAdvert";
    IAdvertCB callback;
    Activity ctx;

    private final AdBanner bannerAd;
    private final AdInterstitial interstitialAd;
    private final AdReward rewardAd;

    @Override
    public void RewardBadgeCheck(String scene, String... args) {

    }

    public AdmobAdvert(IAdvertCB callback) {
        this.callback = callback;
        // Unit ids are copied from AdConfig here, so later changes to AdConfig do not reach
        // existing helpers.
        this.bannerAd = new AdBanner(this, AdConfig.AdUnitBanner);
        this.interstitialAd = new AdInterstitial(this, AdConfig.AdUnitInterstitial);
        this.rewardAd = new AdReward(this, AdConfig.AdUnitReward);
    }


    @Override
    public void OnApplication(Application app) {
        // The completion listener does nothing; OnCreate starts loads without waiting for it.
        MobileAds.initialize(app, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }


    @Override
    public void OnCreate(Activity activity) {
        this.ctx = activity;
        bannerAd.OnCreate();
        interstitialAd.OnCreate();
        rewardAd.OnCreate();

        bannerAd.OnInit();
        interstitialAd.OnInit();
        rewardAd.OnInit();
    }

    @Override
    public void BannerShow() {
        bannerAd.Show();
    }

    @Override
    public void BannerHide() {
        bannerAd.Hide();
    }

    @Override
    public void InterstitialShow(String scene) {
        interstitialAd.Show(scene);
    }

    @Override
    public boolean InterstitialIsReady(String scene) {
        // The scene is not used; readiness comes from the flag the load callbacks set.
        return interstitialAd.IsReady();
    }

    @Override
    public void RewardShow(String scene, String portal) {
        rewardAd.Show(scene, portal);
    }

    @Override
    public boolean RewardIsReady(String scene, String portal) {
        // Passes true, so asking about readiness may start a new rewarded load.
        return rewardAd.IsReady(true);
    }

    public static AdRequest buildRequest(){
        // A default request with no extra options set.
        return new AdRequest.Builder().build();
    }
}
