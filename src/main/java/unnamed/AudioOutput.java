package unnamed;

/**
 * Plays audio through an AudioTrack; AudioTrackReleaser releases its old tracks.
 */
public class AudioOutput {
}
