/*
 * Runnable that passes one playback result to the owning request's result callback when it runs.
 */
package unnamed;

class ResultDispatch implements Runnable {
    final PlaybackResult result;
    final PlaybackRequest owner;

    ResultDispatch(PlaybackRequest owner, PlaybackResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.resultCallback.onResult(result);
    }
}
