// Stand-in for the Google Mobile Ads banner (stubs/): an empty view that the layouts inflate.
// It never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, unlike the SDK's AdView, which is a ViewGroup holding the banner it loads.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad network here: the request is dropped. */
    public void loadAd(AdRequest request) {
    }
}
