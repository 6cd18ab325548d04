/*
 * Thread that releases one AudioTrack when started, so the release runs off the calling thread;
 * run uses only the track, not the owner.
 */
package unnamed;

import android.media.AudioTrack;

class AudioTrackReleaser extends Thread {
    final AudioOutput owner;
    final AudioTrack track;

    AudioTrackReleaser(AudioOutput owner, AudioTrack track) {
        this.owner = owner;
        this.track = track;
    }

    @Override
    public void run() {
        track.release();
    }
}
