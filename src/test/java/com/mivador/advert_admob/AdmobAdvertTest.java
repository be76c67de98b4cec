/*
 * Robolectric tests that start AdmobAdvert the way a game would and check what it does. Each test
 * calls Start, and then Idle, because the ad classes post their load results to the main looper.
 * After that the test checks the banner layout, whether an ad is ready, or the callbacks recorded
 * in calls. Start resets the static AdConfig units and RewardedAd.ClosedEarly, because static
 * values carry over from one test to the next.
 */
package com.mivador.advert_admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.mivador.sdk_module_i.IAdvertCB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdvertTest {
    /**
     * Holds each callback as a string, in the order it arrived, so assertEquals against List.of
     * checks both which callbacks fired and that no others did.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    private final IAdvertCB cb = new IAdvertCB() {
        public void OnAdSplashClose() { calls.add("SplashClose"); }

        public void OnAdvertRewardNoFill() { calls.add("RewardNoFill"); }

        public void OnInterstitialResult(boolean success, String scene) { calls.add("Interstitial " + success + " " + scene); }

        public void OnRewardResult(boolean isRewarded, Object reward, String scene, String portal) {
            // The instanceof check shows whether a real reward came back without printing the
            // object; it gives false for null, so a full watch records "Reward true true shop
            // coins".
            calls.add("Reward " + isRewarded + " " + (reward instanceof RewardItem) + " " + scene + " " + portal);
        }
    };

    // Plays the game's part: units, new AdmobAdvert, OnApplication, OnCreate; the loads are not landed yet.
    private AdmobAdvert Start(String unit) {
        // An empty unit makes every later load fail, because each ad class checks the id with
        // isEmpty.
        AdConfig.AdUnitBanner = unit;
        AdConfig.AdUnitInterstitial = unit;
        AdConfig.AdUnitReward = unit;
        // RewardedAd reads this only inside show, so a test may set it any time before RewardShow.
        RewardedAd.ClosedEarly = false;
        AdmobAdvert advert = new AdmobAdvert(cb);
        advert.OnApplication(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create and resume, so its content view exists for the
        // banner to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        advert.OnCreate(activity);
        return advert;
    }

    private static void Idle() {
        // Runs the tasks posted to the main looper, so readiness can change only after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void BannerSitsAtTheBottomAndHides() {
        AdmobAdvert advert = Start("unit");
        Idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content view, which is the view added most recently, here
        // the banner container.
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);
        // A height of 50 dp in pixels: a density of 2.0 gives 100, and the cast drops any
        // fraction.
        assertEquals((int) (50 * activity.getResources().getDisplayMetrics().density), params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        assertTrue(container.getChildAt(0) instanceof AdView);

        advert.BannerHide();
        // INVISIBLE hides the banner but keeps its space in the layout, unlike GONE.
        assertEquals(View.INVISIBLE, container.getVisibility());
        advert.BannerShow();
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void InterstitialShowsThenReloads() {
        AdmobAdvert advert = Start("unit");
        // The load started by Start has not run yet, so the ad is not ready.
        assertFalse(advert.InterstitialIsReady("menu"));
        Idle();
        assertTrue(advert.InterstitialIsReady("menu"));

        advert.InterstitialShow("menu");
        // show opens and closes the ad at once, so the result arrives before InterstitialShow
        // returns.
        assertEquals(List.of("Interstitial true menu"), calls);
        // Showing the ad uses it up; the reload it starts lands only at the next Idle.
        assertFalse(advert.InterstitialIsReady("menu"));
        Idle();
        assertTrue(advert.InterstitialIsReady("menu"));
    }

    @Test
    public void InterstitialWithoutUnitFails() {
        AdmobAdvert advert = Start("");
        Idle();
        assertFalse(advert.InterstitialIsReady("menu"));
        advert.InterstitialShow("menu");
        // With nothing loaded, the failure still comes through OnInterstitialResult and carries
        // the scene.
        assertEquals(List.of("Interstitial false menu"), calls);
    }

    @Test
    public void RewardWatchedToTheEndPays() {
        AdmobAdvert advert = Start("unit");
        Idle();
        advert.RewardShow("shop", "coins");
        assertEquals(List.of("Reward true true shop coins"), calls);
    }

    @Test
    public void RewardClosedEarlyPaysNothing() {
        AdmobAdvert advert = Start("unit");
        RewardedAd.ClosedEarly = true;
        Idle();
        advert.RewardShow("shop", "coins");
        // When ClosedEarly is set, onUserEarnedReward never fires, so nothing is paid and no
        // RewardItem is passed.
        assertEquals(List.of("Reward false false shop coins"), calls);
    }

    @Test
    public void RewardIsReadyFollowsTheLoad() {
        AdmobAdvert advert = Start("unit");
        assertFalse(advert.RewardIsReady("shop", "coins"));
        Idle();
        assertTrue(advert.RewardIsReady("shop", "coins"));
        advert.RewardShow("shop", "coins");
        assertFalse(advert.RewardIsReady("shop", "coins"));
        Idle();
        assertTrue(advert.RewardIsReady("shop", "coins"));
    }

    @Test
    public void RewardWithoutUnitIsNoFill() {
        AdmobAdvert advert = Start("");
        Idle();
        assertFalse(advert.RewardIsReady("shop", "coins"));
        // A second Idle shows that a failed load does not become ready later.
        Idle();
        assertFalse(advert.RewardIsReady("shop", "coins"));
        advert.RewardShow("shop", "coins");
        // Without a loaded ad, only RewardNoFill arrives and no OnRewardResult.
        assertEquals(List.of("RewardNoFill"), calls);
    }
}
