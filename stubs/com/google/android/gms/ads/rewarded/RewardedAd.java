// Stand-in for the Google Mobile Ads SDK (an ad service no registry here serves): only what the module calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    // Set only by a test: the player closes the ad before its end.
    public static boolean ClosedEarly = false;

    private final String adUnitId;
    private boolean loaded = false;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Answers later, on the main looper: fails with no ad unit id, else loads.
    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                callback.onRewardedAdFailedToLoad(new LoadAdError("no ad unit id"));
            } else {
                loaded = true;
                callback.onRewardedAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    // The ad is used up; the player watches it to the end, unless ClosedEarly, then closes it.
    public void show(Activity activity, RewardedAdCallback callback) {
        loaded = false;
        if (!ClosedEarly) callback.onUserEarnedReward(new RewardItem() {});
        callback.onRewardedAdClosed();
    }
}
