/*
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): an empty grey view of the
 * banner's size that fetches no ad.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class BannerView extends View {

    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
        setBackgroundColor(Color.LTGRAY);
    }

    public void load() {
        Log.i("UnityAds", "banner load " + placementId);
    }
}
