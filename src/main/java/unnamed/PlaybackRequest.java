package unnamed;

/**
 * A playback with a callback for its start and one for its result.
 */
public class PlaybackRequest {
    public interface StartCallback {
        void onStart();
    }

    public interface ResultCallback {
        void onResult(PlaybackResult result);
    }

    final StartCallback startCallback;
    final ResultCallback resultCallback;

    public PlaybackRequest(StartCallback startCallback, ResultCallback resultCallback) {
        this.startCallback = startCallback;
        this.resultCallback = resultCallback;
    }
}
