package unnamed;

/**
 * Where a SampleSink reads sample data from.
 */
public interface SampleInput {
}
