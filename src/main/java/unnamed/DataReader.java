package unnamed;

/**
 * Reads data for a SampleSink.
 */
public interface DataReader {
    class ReadException extends Exception {
    }
}
