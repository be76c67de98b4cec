/*
 * Contract for an ad provider: hooks for application and activity start, plus show and readiness
 * calls for banner, interstitial and rewarded ads, keyed by scene and portal strings.
 */
package com.mivador.sdk_module_i;

import android.app.Activity;
import android.app.Application;

public interface IAdvert {
    void OnApplication(Application ctx);

    void OnCreate(Activity ctx);


    void BannerShow();

    void BannerHide();

    void InterstitialShow(String scene);

    boolean InterstitialIsReady(String scene);

    void RewardShow(String scene, String portal);

    boolean RewardIsReady(String scene, String portal);

    void RewardBadgeCheck(String scene, String... portals);
}
