/*
 * Stand-in for the AppLovin ad SDK (an ad service, not part of this build): only the members the
 * app calls. No ad is ever filled.
 */
package com.applovin.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.applovin.sdk.AppLovinAdLoadListener;

/** A banner view: every load reports no fill to its listener. */
public class AppLovinAdView extends View {
    private AppLovinAdLoadListener loadListener;

    public AppLovinAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    /**
     * Fails at once, not after a network load.
     */
    public void loadNextAd() {
        if (loadListener != null) {
            // 204: no ad to fill the view.
            loadListener.failedToReceiveAd(204);
        }
    }

    public void destroy() {
        loadListener = null;
    }
}
