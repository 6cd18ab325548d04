/*
 * Stand-in for the ad service's placements, which can't be had here; see AdManager.
 */
package unnamed;

public enum AdPlacement {
    BANNER,
    INTERSTITIAL,
    NATIVE_EXIT
}
