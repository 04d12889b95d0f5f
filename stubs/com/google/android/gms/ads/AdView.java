/*
 * Stand-in for the ad service's banner view (com.google.android.gms.ads.AdView): an empty View that
 * a layout can hold. loadAd never loads an ad, so the banner stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
