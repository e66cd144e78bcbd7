// Stand-in for the AdMob SDK (ad service, not served here): a filled banner is a solid grey box.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdListener listener = new AdListener();
    private AdSize size;

    public AdView(Context context) { super(context); }
    public void setAdUnitId(String adUnitId) {}
    public void setAdSize(AdSize size) { this.size = size; }
    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        AdRequest.answer(getContext(), listener, () -> {
            setBackgroundColor(Color.LTGRAY);
            setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
        });
    }
}
