// Stand-in for the Baidu mobile ads SDK (com.baidu.mobads); the ad service is not rebuilt.
// A plain empty view that shows no ad and tells its listener that no ad came.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final String adPlaceId;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
    }

    public void setListener(AdViewListener listener) {
        if (listener != null) {
            listener.onAdFailed("no ad service for " + adPlaceId);
        }
    }
}
