/*
 * Shows an AppLovin banner inside a SlideInPanel and reports load results to the panel's host.
 * populateView initializes the SDK, finds the ad view in the inflated layout, registers this
 * object as the load listener and requests an ad. adReceived resets the host's fallback chain,
 * while failedToReceiveAd hands the same view to the host's next fallback and then hides and
 * destroys the banner. mActivity keeps the activity given to populateView so the failure callback
 * can forward it.
 */
package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinBannerAdapter extends SlideInPanel implements AppLovinAdLoadListener {
    
    // ============================================================================================= 
    // Private Member Variables 
    // ============================================================================================= 
    private String mAppKey = null;
    /**
     * Set by populateView from the layout's adview; failedToReceiveAd does nothing while it is
     * null.
     */
    private AppLovinAdView mAdView = null;
    private Activity mActivity = null;
    

    // ============================================================================================= 
    // Construction 
    // ============================================================================================= 
    public AppLovinBannerAdapter(String appKey) {
        super();
        
        mAppKey = appKey;
    }


    // ============================================================================================= 
    // Public Methods 
    // ============================================================================================= 
    @Override
    public void failedToReceiveAd(int errorCode) {
        // host is inherited from SlideInPanel and may be null. showNextFallback receives the
        // failed view before it is hidden and destroyed, because the fallback layout is inflated
        // against that view.
        if (mAdView != null) {
            if (host != null) {
                host.showNextFallback(mActivity, mAdView);
            }
            mAdView.setVisibility(View.GONE);
            mAdView.destroy();
        }
    }

    // ============================================================================================= 
    // Protected Methods 
    // ============================================================================================= 
    @Override
    protected void onActivityAttached(Activity activity) {
        // mActivity is cleared only when the given activity is the stored one, so a later failure
        // callback forwards null instead of it.
        if (activity != null && mActivity != null) {
            if (activity == mActivity) {
                mActivity = null;
            }
        }
    }

    @Override
    protected boolean canShow() {
        return true;
    }
    
    @Override
    protected boolean populateView(Activity activity, View parentView) {
        boolean retVal = false;

        mActivity = activity;

        // With no parent view it returns false and loads nothing; otherwise it returns true and
        // makes the parent visible even when no adview was found.
        if (parentView != null){
            AppLovinSdk.initializeSdk(parentView.getContext());
            AppLovinSdk.getInstance(parentView.getContext());
            mAdView = (AppLovinAdView) parentView.findViewById(R.id.adview);
            if (mAdView != null) {
                mAdView.setAdLoadListener(this);
                mAdView.loadNextAd();
            }
            parentView.setVisibility(View.VISIBLE);
            retVal = true;
        }
        return retVal;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.applovin;
    }

	@Override
	public void adReceived(AppLovinAd ad) {

        // A successful load restarts the host's fallback count, so the next failure begins again
        // at the first fallback.
        if (host != null) {
            host.resetFallback();
        }
	}
}
