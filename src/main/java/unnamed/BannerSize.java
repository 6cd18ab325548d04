/*
 * Fixed banner dimensions wrapped around an AdSize, with equality, hashing and text all delegated
 * to that AdSize.
 */
package unnamed;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class BannerSize {
    public static final BannerSize BANNER = new BannerSize(320, 50, "mb");
    public static final BannerSize FULL_BANNER = new BannerSize(468, 60, "as");
    public static final BannerSize LEADERBOARD = new BannerSize(728, 90, "as");
    public static final BannerSize MEDIUM_RECTANGLE = new BannerSize(300, 250, "as");
    /**
     * Uses the AdSize FULL_WIDTH and AUTO_HEIGHT values instead of pixel counts, so getWidth and
     * getHeight return those values rather than measured sizes.
     */
    public static final BannerSize SMART_BANNER = new BannerSize(AdSize.FULL_WIDTH, AdSize.AUTO_HEIGHT, "mb");
    public static final BannerSize WIDE_SKYSCRAPER = new BannerSize(160, 600, "as");
    private final AdSize adSize;

    private BannerSize(int width, int height, String unusedCreationType) {
        this(new AdSize(width, height));
    }

    public BannerSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Two banners built from equal dimensions are equal even though they are separate instances.
     */
    public final boolean equals(Object object) {
        if (!(object instanceof BannerSize)) {
            return false;
        }
        return this.adSize.equals(((BannerSize) object).adSize);
    }

    /**
     * Returns the wrapped AdSize height, which for SMART_BANNER is the AUTO_HEIGHT value.
     */
    public final int getHeight() {
        return this.adSize.getHeight();
    }

    public final int getWidth() {
        return this.adSize.getWidth();
    }

    /**
     * Delegates to the same AdSize that equals compares, so equal banners hash alike.
     */
    public final int hashCode() {
        return this.adSize.hashCode();
    }

    public final String toString() {
        return this.adSize.toString();
    }
}
