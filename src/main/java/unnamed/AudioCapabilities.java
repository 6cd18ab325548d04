/*
 * Describes which audio encodings and how many channels an output supports, with value-based
 * equality. Encodings are held in sorted order so supportsEncoding can use binary search.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.support.annotation.Nullable;

import java.util.Arrays;

@TargetApi(21)
public final class AudioCapabilities {
   /**
    * Fallback capabilities: 16-bit PCM only, up to two channels.
    */
   public static final AudioCapabilities DEFAULT = new AudioCapabilities(new int[]{AudioFormat.ENCODING_PCM_16BIT}, 2);
   private final int maxChannelCount;
   private final int[] supportedEncodings;

   AudioCapabilities(int[] supportedEncodings, int maxChannelCount) {
      if (supportedEncodings != null) {
         // The copy keeps the caller's array unchanged, and the sort is what binarySearch in
         // supportsEncoding and the order-sensitive Arrays.equals rely on.
         this.supportedEncodings = Arrays.copyOf(supportedEncodings, supportedEncodings.length);
         Arrays.sort(this.supportedEncodings);
      } else {
         // A null input becomes an empty array, so supportsEncoding then returns false for every
         // encoding.
         this.supportedEncodings = new int[0];
      }

      this.maxChannelCount = maxChannelCount;
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudioCapabilities)) {
         return false;
      } else {
         AudioCapabilities audioCapabilities = (AudioCapabilities)other;
         // Because both arrays are sorted, instances built from the same encodings in different
         // orders compare equal.
         return Arrays.equals(this.supportedEncodings, audioCapabilities.supportedEncodings) && this.maxChannelCount == audioCapabilities.maxChannelCount;
      }
   }

   public int hashCode() {
      // Combines the same two fields equals compares, so equal instances hash alike.
      return this.maxChannelCount + Arrays.hashCode(this.supportedEncodings) * 31;
   }

   public String toString() {
      return "AudioCapabilities[maxChannelCount=" + this.maxChannelCount + ", supportedEncodings=" + Arrays.toString(this.supportedEncodings) + "]";
   }

   public boolean supportsEncoding(int encoding) {
      return Arrays.binarySearch(this.supportedEncodings, encoding) >= 0;
   }
}
