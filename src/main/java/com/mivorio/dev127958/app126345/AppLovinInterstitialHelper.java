/*
 * Adapts an AppLovin interstitial dialog to InterstitialHelperBase. createInterstitial builds the
 * dialog for an activity and registers this object as both load and display listener. isAdReady
 * and showAd check the SDK's readiness flag. The listener callbacks drop the dialog and notify the
 * base through onAdFailed on a failed load or onAdClosed when the ad is hidden. release and
 * destroy call the base first, then dismiss and drop any dialog.
 */
package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialHelper extends InterstitialHelperBase implements AppLovinAdDisplayListener, AppLovinAdLoadListener {
    private String appKey = null;
    /**
     * Null before createInterstitial, after a failed load, after the ad is hidden and after
     * release or destroy; every method here that uses it checks for null first.
     */
    private AppLovinInterstitialAdDialog interstitialAd;

    public AppLovinInterstitialHelper(String appKey) {
        this.appKey = appKey;
    }

    private void checkAppKey() {
        if ("".equals(this.appKey)) {
        }
    }

    @Override // com.mivorio.dev127958.app126345.InterstitialHelperBase
    protected final boolean createInterstitial(Activity activity) {
        if (activity != null) {
            AppLovinSdk.initializeSdk(activity);
            this.interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
            if (this.interstitialAd != null) {
                this.interstitialAd.setAdLoadListener(this);
                this.interstitialAd.setAdDisplayListener(this);
            }
            return this.interstitialAd != null;
        }
        return false;
    }

    @Override // com.mivorio.dev127958.app126345.InterstitialHelperBase
    protected final AdDisplayMode getDisplayMode() {
        // Returns the fixed mode RUN_ON_CLOSED; the matching close signal is the onAdClosed call
        // made from adHidden.
        return AdDisplayMode.RUN_ON_CLOSED;
    }

    @Override // com.applovin.sdk.AppLovinAdLoadListener
    public final void adReceived(AppLovinAd ad) {
        checkAppKey();
    }

    @Override // com.applovin.sdk.AppLovinAdLoadListener
    public final void failedToReceiveAd(int errorCode) {
        checkAppKey();
        // The dialog is dropped before onAdFailed, so from then on isAdReady reports false and
        // showAd refuses.
        this.interstitialAd = null;
        onAdFailed();
    }

    @Override // com.applovin.sdk.AppLovinAdDisplayListener
    public final void adDisplayed(AppLovinAd ad) {
    }

    @Override // com.mivorio.dev127958.app126345.InterstitialHelperBase
    protected final void release(Activity activity) {
        super.release(activity);
        if (this.interstitialAd != null) {
            this.interstitialAd.dismiss();
            this.interstitialAd = null;
        }
    }

    @Override // com.mivorio.dev127958.app126345.InterstitialHelperBase
    protected final boolean isAdReady() {
        // Ready only when a dialog exists and the SDK reports its ad loaded.
        return this.interstitialAd != null && this.interstitialAd.isAdReadyToDisplay();
    }

    @Override // com.mivorio.dev127958.app126345.InterstitialHelperBase
    public final void destroy(Activity activity) {
        super.destroy(activity);
        if (this.interstitialAd != null) {
            this.interstitialAd.dismiss();
            this.interstitialAd = null;
        }
    }

    @Override // com.applovin.sdk.AppLovinAdDisplayListener
    public final void adHidden(AppLovinAd ad) {
        this.interstitialAd = null;
        // The shared static currentContext is already null by the time onAdClosed runs.
        InterstitialHelperBase.currentContext = null;
        onAdClosed();
    }

    @Override // com.mivorio.dev127958.app126345.InterstitialHelperBase
    protected final boolean showAd() {
        if (this.interstitialAd != null) {
            if (this.interstitialAd.isAdReadyToDisplay()) {
                this.interstitialAd.show();
                return true;
            }
            Log.w("AppLovinInterstitialHelper ", "AppLovin interstitial not shown - ad not loaded.");
            return false;
        }
        Log.w("AppLovinInterstitialHelper ", "AppLovin interstitial not shown - mInterstitial is null.");
        return false;
    }
}
