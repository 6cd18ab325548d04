/*
 * Receiver of extracted media: it is told the track format, reads sample bytes from an input or
 * takes them from a buffer, and gets per-sample metadata with timestamp, flags, size, offset and
 * optional encryption details.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.io.EOFException;
import java.util.Arrays;

public interface SampleSink {

    void format(Format format);

    int read(SampleInput input, int length, boolean allowEndOfInput) throws EOFException, InterruptedException, DataReader.ReadException;

    void sampleData(SampleBuffer data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoInfo cryptoInfo);

    /**
     * Encryption parameters for a sample: mode, key and the encrypted and clear block counts,
     * compared by content.
     */
    public static final class CryptoInfo {
        public final int clearBlocks;
        public final int encryptedBlocks;
        public final byte[] key;
        public final int mode;

        public CryptoInfo(int mode, byte[] key, int encryptedBlocks, int clearBlocks) {
            this.mode = mode;
            // The key array is kept by reference, so changes the caller makes to it afterward show
            // through here.
            this.key = key;
            this.encryptedBlocks = encryptedBlocks;
            this.clearBlocks = clearBlocks;
        }

        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            // Requires the exact same class, then compares every field, with the key compared byte
            // by byte.
            if (object != null && CryptoInfo.class == object.getClass()) {
                CryptoInfo cryptoInfo = (CryptoInfo) object;
                return this.mode == cryptoInfo.mode && this.encryptedBlocks == cryptoInfo.encryptedBlocks && this.clearBlocks == cryptoInfo.clearBlocks && Arrays.equals(this.key, cryptoInfo.key);
            }
            return false;
        }

        public int hashCode() {
            // Folds all four fields with the factor 31, matching what equals compares.
            return (((((this.mode * 31) + Arrays.hashCode(this.key)) * 31) + this.encryptedBlocks) * 31) + this.clearBlocks;
        }
    }
}
