/*
 * Holds the content-timeline times of ad groups and the per-ad states within each group, and
 * answers which group should play around a playback position. The constructor creates one empty
 * AdGroup per given time. Both position queries consult hasUnplayedAds, so groups whose ads are
 * all finished are passed over.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.util.Arrays;

public final class AdPlaybackState {
    public static final AdPlaybackState NONE = new AdPlaybackState();
    public final int adGroupCount;
    public final long[] adGroupTimesUs;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;

    public static final class AdGroup {
        public final int count;
        public final long[] durationsUs;
        public final int[] states;
        public final Uri[] uris;

        public AdGroup() {
            this(-1, new int[0], new Uri[0], new long[0]);
        }

        private AdGroup(int count, int[] states, Uri[] uris, long[] durationsUs) {
            // States and uris are parallel arrays indexed by ad, so their lengths must match.
            Checks.checkArgument(states.length == uris.length);
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
        }

        public int getFirstAdIndexToPlay() {
            return getNextAdIndexToPlay(-1);
        }

        /**
         * Scans forward from the ad after lastPlayedAdIndex and stops at the first state 0 or 1,
         * returning states.length if none qualifies. Example: states {2, 0} with -1 checks index 0
         * (state 2, skipped), then index 1 (state 0), and returns 1.
         */
        public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
            int nextAdIndexToPlay = lastPlayedAdIndex + 1;
            while (nextAdIndexToPlay < this.states.length) {
                if (this.states[nextAdIndexToPlay] == 0 || this.states[nextAdIndexToPlay] == 1) {
                    break;
                }
                nextAdIndexToPlay++;
            }
            return nextAdIndexToPlay;
        }

        public boolean hasUnplayedAds() {
            // A count of -1, which the default AdGroup has, is treated as still having ads to
            // play.
            return this.count == -1 || getFirstAdIndexToPlay() < this.count;
        }
    }

    public AdPlaybackState(long... adGroupTimesUs) {
        int count = adGroupTimesUs.length;
        this.adGroupCount = count;
        // The times are copied, so later changes to the caller's array do not reach this state.
        this.adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, count);
        this.adGroups = new AdGroup[count];
        for (int i = 0; i < count; i++) {
            this.adGroups[i] = new AdGroup();
        }
        this.adResumePositionUs = 0;
        this.contentDurationUs = C.TIME_UNSET;
    }

    public int getAdGroupIndexAfterPositionUs(long positionUs) {
        int index = 0;
        // Skips groups already at or before the position and groups with nothing left to play; a
        // time of Long.MIN_VALUE stops the scan at that group. Example: times {0, 5000} and
        // position 1000 skip index 0 and return 1.
        while (index < this.adGroupTimesUs.length && this.adGroupTimesUs[index] != Long.MIN_VALUE && (positionUs >= this.adGroupTimesUs[index] || !this.adGroups[index].hasUnplayedAds())) {
            index++;
        }
        return index < this.adGroupTimesUs.length ? index : -1;
    }

    public int getAdGroupIndexBeforePositionUs(long positionUs) {
        int index = this.adGroupTimesUs.length - 1;
        // Walks backward past Long.MIN_VALUE times and groups later than the position; the group
        // found is dropped to -1 if it has nothing left to play.
        while (index >= 0 && (this.adGroupTimesUs[index] == Long.MIN_VALUE || this.adGroupTimesUs[index] > positionUs)) {
            index--;
        }
        if (index < 0 || !this.adGroups[index].hasUnplayedAds()) {
            index = -1;
        }
        return index;
    }
}
