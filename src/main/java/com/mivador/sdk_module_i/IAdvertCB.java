/*
 * Callbacks an ad provider raises: splash close, rewarded no-fill, and interstitial and reward
 * outcomes.
 */
package com.mivador.sdk_module_i;

public interface IAdvertCB {
    void OnAdSplashClose();

    void OnAdvertRewardNoFill();

    void OnInterstitialResult(boolean success,String scene);

    void OnRewardResult(boolean isRewarded, Object reward, String scene, String portal);
}
