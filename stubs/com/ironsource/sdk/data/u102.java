/*
 * Stand-in for the ad-type enum of an ad SDK that no registry here serves: the constants that
 * AdTypeOrdinalMap names.
 */
package com.ironsource.sdk.data;

public enum u102 {
    RewardedVideo,
    OfferWall,
    Interstitial
}
