/*
 * Stand-in for the AppLovin ad SDK (an ad service, not part of this build): only the members the
 * app calls. No ad is ever filled.
 */
package com.applovin.sdk;

public interface AppLovinAd {
}
