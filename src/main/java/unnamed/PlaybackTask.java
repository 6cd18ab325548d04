/*
 * Runnable that, when run, invokes the owning request's start callback.
 */
package unnamed;

class PlaybackTask implements Runnable {
    final PlaybackRequest owner;

    PlaybackTask(PlaybackRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startCallback.onStart();
    }
}
