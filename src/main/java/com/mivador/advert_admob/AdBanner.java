/*
 * Puts a smart-size banner in a container added over the activity's content at the bottom, loads
 * it, and shows or hides that container on request. The owning AdmobAdvert supplies the activity
 * and the request builder. It must call OnCreate before OnInit, because OnInit builds the AdView
 * from ctx and attaches it to the container that OnCreate makes. The class is itself the AdView's
 * listener, so the load callbacks clear the isLoading flag that Load sets, and a later Load can
 * then go through.
 */
package com.mivador.advert_admob;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdBanner extends AdListener {
    /**
     * Unit id handed to setAdUnitId in OnInit.
     */
    private final String AdBannerUnit;

    private final AdmobAdvert advert;
    private FrameLayout bannerContainer;

    private Activity ctx;
    private AdView bannerView;

    /**
     * Set by Load and cleared by either load callback; while it is true, further Load calls return
     * at once.
     */
    private boolean isLoading = false;
    /**
     * Guards OnInit so a repeated activity creation does not add a second AdView to the container.
     */
    private boolean isInitOk = false;

    public AdBanner(AdmobAdvert advert,String AdBannerUnit){
        this.advert = advert;
        this.AdBannerUnit = AdBannerUnit;
    }

    public void OnCreate() {
        ctx = advert.ctx;
        // Only the first call builds the container and adds it to the activity; later calls only
        // refresh ctx.
        if (bannerContainer == null) {
            // Create the layout.
            bannerContainer = new FrameLayout(advert.ctx);
            // Full width, 50dp high, anchored at the bottom center.
            float density = ctx.getResources().getDisplayMetrics().density;
            // Converts 50 dp to pixels and truncates: a density of 2.625 gives 131.25, stored as
            // 131.
            int height = (int) (50 * density);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            ctx.addContentView(bannerContainer, params);
        }
    }

    public void OnInit() {
        if (isInitOk) return;
        isInitOk = true;

        // Needs the ctx set in OnCreate; called before that, ctx is null.
        bannerView = new AdView(ctx);
        bannerView.setAdListener(this);
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId(AdBannerUnit);

        float density = ctx.getResources().getDisplayMetrics().density;
        int height = (int) (50 * density);
        // Same 50 dp height as the container, so the AdView fills the strip.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));

        bannerContainer.addView(bannerView);


        // Only the first load starts here; this class starts no reload after a failure or close,
        // so a new load needs an outside call to Load.
        Load();
    }

    public void Show() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    public void Hide() {
        // INVISIBLE keeps the 50 dp strip reserved in the layout, unlike GONE.
        bannerContainer.setVisibility(View.INVISIBLE);
    }

    public void Load() {
        if (isLoading) return;
        isLoading = true;

        // bannerView exists only after OnInit, so calling Load earlier throws a
        // NullPointerException.
        bannerView.loadAd(AdmobAdvert.buildRequest());
    }



    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.i(AdmobAdvert.TAG, "AdBanner onAdFailedToLoad - " + loadAdError.toString());
        // Clearing the flag on failure lets the next outside Load call retry.
        isLoading = false;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.i(AdmobAdvert.TAG, "AdBanner onAdLoaded");
        isLoading = false;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.i(AdmobAdvert.TAG, "AdBanner onAdOpened");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.i(AdmobAdvert.TAG, "AdBanner onAdClosed");

    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.i(AdmobAdvert.TAG, "AdBanner onAdImpression");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.i(AdmobAdvert.TAG, "AdBanner onAdClicked");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Log.i(AdmobAdvert.TAG, "AdBanner onAdLeftApplication");
    }
}
