// A plain stand-in for the ads library (com.google.android.gms.ads), which no registry here
// serves: it holds only the members that the app calls and serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A banner slot; a loaded banner shows as a plain solid strip, as tall as the layout makes it. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
    }
}
