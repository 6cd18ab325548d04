/*
 * Maps each constant of the u102 enum, by ordinal, to a small case number: RewardedVideo 1,
 * OfferWall 2, Interstitial 3, any other slot 0.
 */
package unnamed;

class AdTypeOrdinalMap {
    static final int[] $SwitchMap$com$ironsource$sdk$data$u102 = new int[com.ironsource.sdk.data.u102.values().length];

    static {
        // Catching NoSuchFieldError leaves a missing constant's slot at 0 instead of failing class
        // initialization.
        try {
            $SwitchMap$com$ironsource$sdk$data$u102[com.ironsource.sdk.data.u102.RewardedVideo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ironsource$sdk$data$u102[com.ironsource.sdk.data.u102.OfferWall.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ironsource$sdk$data$u102[com.ironsource.sdk.data.u102.Interstitial.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
