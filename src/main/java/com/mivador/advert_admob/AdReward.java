/*
 * Keeps one AdMob RewardedAd loaded and shows it with a per-show callback that tells the owner
 * whether the user earned the reward. The current ad lives in adReward, and
 * createAndLoadRewardedAd swaps in a new instance. IsRewardLoading, cleared by the load callbacks,
 * stops a non-forced call from replacing an ad that is still loading. A readiness check with
 * checkLoad true also starts a load when nothing is loaded, and each close forces a fresh ad.
 */
package com.mivador.advert_admob;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdReward {
    private final String AdRewardUnit;
    private final AdmobAdvert advert;
    private RewardedAd adReward;
    private boolean isInitOk = false;
    /**
     * Scene and portal of the latest Show, read by the callback when the reward or close event
     * arrives.
     */
    private String scene = "";
    private String portal = "";
    private boolean IsRewardLoading = false;

    public AdReward(AdmobAdvert advert, String AdRewardUnit) {
        this.advert = advert;
        this.AdRewardUnit = AdRewardUnit;
    }

    public void OnCreate(){}


    public void OnInit() {
        if (isInitOk) return;
        isInitOk = true;

        adReward = createAndLoadRewardedAd(true);
    }

    public void Show(String scene, String portal) {
        this.scene = scene;
        this.portal = portal;
        // IsReady(true) also starts a load when it returns false, so a no-fill answer is followed
        // by a new attempt.
        if (IsReady(true)) {
            adReward.show(advert.ctx, new GameRewardCallback(this,this));
        } else {
            advert.callback.OnAdvertRewardNoFill();
        }
    }

    public boolean IsReady(boolean checkLoad){
        // adReward is null before OnInit, which makes this false.
        boolean loaded = adReward != null && adReward.isLoaded();
        if (!loaded && checkLoad){
            // Not forced: if a load is running and an ad exists, the same instance comes back, so
            // repeated checks do not restart the load.
            adReward = createAndLoadRewardedAd(false);
        }
        return loaded;
    }

    private static class GameRewardCallback extends RewardedAdCallback {
        private final AdReward reward;
        private final AdReward item;
        /**
         * A new callback object is made for each Show, so this flag covers a single display.
         */
        private boolean isRewarded = false;

        GameRewardCallback(AdReward reward, AdReward item) {
            this.reward = reward;
            this.item = item;
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            isRewarded = true;

            reward.advert.callback.OnRewardResult(true, rewardItem, reward.scene, reward.portal);
        }

        @Override
        public void onRewardedAdClosed() {
            super.onRewardedAdClosed();

            // Closing without earning sends one false result with a null reward item.
            if (!isRewarded) {
                reward.advert.callback.OnRewardResult(false, null, reward.scene, reward.portal);
            }

            // Forced, so a fresh ad is requested even if the loading flag is still set.
            item.adReward = item.createAndLoadRewardedAd(true);
        }
    }

    private RewardedAd createAndLoadRewardedAd(boolean force) {
        // Example: a check after a failed load finds the flag false and makes a new ad, while a
        // check during a load gets back the current one.
        if (IsRewardLoading && !force && adReward != null) return adReward;

        RewardedAd rewardedAd = new RewardedAd(advert.ctx, AdRewardUnit);
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                IsRewardLoading = false;
                Log.i(AdmobAdvert.TAG, "AdReward AdLoad");
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                IsRewardLoading = false;
                Log.i(AdmobAdvert.TAG, "AdReward AdFailedToLoad " + loadAdError.toString());
            }
        };

        rewardedAd.loadAd(AdmobAdvert.buildRequest(), callback);
        // Set once loadAd has been issued; the callbacks below reset it on success or failure.
        IsRewardLoading = true;

        return rewardedAd;
    }
}
