// Stand-in for the Baidu mobile ads SDK (com.baidu.mobads); the ad service is not rebuilt.
// A plain empty view that shows no ad and tells its listener that no ad came; with no ad it takes
// no height unless its parent fixes one.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final String adPlaceId;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(0, heightMeasureSpec));
    }

    public void setListener(AdViewListener listener) {
        if (listener != null) {
            listener.onAdFailed("no ad service for " + adPlaceId);
        }
    }
}
