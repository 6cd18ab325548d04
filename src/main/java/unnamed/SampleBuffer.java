package unnamed;

/**
 * Sample data handed to a SampleSink.
 */
public interface SampleBuffer {
}
