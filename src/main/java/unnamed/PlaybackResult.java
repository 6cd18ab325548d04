package unnamed;

/**
 * The outcome of a PlaybackRequest.
 */
public class PlaybackResult {
}
