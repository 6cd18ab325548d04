package unnamed;

/**
 * The web side of the ad SDK that content ad formats belong to.
 */
public class WebSdk {
}
