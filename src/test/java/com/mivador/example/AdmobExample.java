/*
 * Drives AdmobAdvert through the game's start sequence under Robolectric, using the units chosen
 * by AdConfig.SetDebug. It prints every callback, readiness check and banner visibility instead of
 * asserting them. The output shows a run in order: start, then one idle so the loads land, then
 * interstitial, reward and banner calls.
 */
package com.mivador.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.mivador.advert_admob.AdConfig;
import com.mivador.advert_admob.AdmobAdvert;
import com.mivador.sdk_module_i.IAdvertCB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The game's part, under Robolectric: start it with `mvn -B test -Dtest=AdmobExample`. It prints, it asserts nothing.
@RunWith(RobolectricTestRunner.class)
public class AdmobExample {
    @Test
    public void Run() {
        // Sends android.util.Log output to stdout, so the module's log lines mix with the prints
        // below.
        ShadowLog.stream = System.out;
        // Runs before the advert is built and started, so its settings are in place when the loads
        // begin.
        AdConfig.SetDebug();
        AdmobAdvert advert = new AdmobAdvert(new IAdvertCB() {
            public void OnAdSplashClose() { System.out.println("OnAdSplashClose"); }

            public void OnAdvertRewardNoFill() { System.out.println("OnAdvertRewardNoFill"); }

            public void OnInterstitialResult(boolean success, String scene) {
                System.out.println("OnInterstitialResult " + success + " " + scene);
            }

            public void OnRewardResult(boolean isRewarded, Object reward, String scene, String portal) {
                System.out.println("OnRewardResult " + isRewarded + " " + reward + " " + scene + " " + portal);
            }
        });
        advert.OnApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        advert.OnCreate(activity);
        // A single idle lets the posted initialization and load results arrive before the
        // readiness queries.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("InterstitialIsReady " + advert.InterstitialIsReady("level_end"));
        advert.InterstitialShow("level_end");
        System.out.println("RewardIsReady " + advert.RewardIsReady("shop", "coins"));
        advert.RewardShow("shop", "coins");
        ViewGroup content = activity.findViewById(android.R.id.content);
        advert.BannerHide();
        // Prints the raw visibility constant: 4 means INVISIBLE, and 0 after BannerShow means
        // VISIBLE.
        System.out.println("BannerHide: visibility " + content.getChildAt(content.getChildCount() - 1).getVisibility());
        advert.BannerShow();
        System.out.println("BannerShow: visibility " + content.getChildAt(content.getChildCount() - 1).getVisibility());
    }
}
