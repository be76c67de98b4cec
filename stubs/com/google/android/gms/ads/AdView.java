// Stand-in for the Google Mobile Ads SDK (an ad service no registry here serves): only what the module calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; the real AdView needs a size before loading.
     */
    public void setAdSize(AdSize size) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Answers later, on the main looper: fails with no ad unit id, else loads.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) listener.onAdFailedToLoad(new LoadAdError("no ad unit id"));
            else listener.onAdLoaded();
        });
    }
}
