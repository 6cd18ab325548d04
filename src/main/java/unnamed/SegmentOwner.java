package unnamed;

/**
 * Holds a SegmentList.
 */
public interface SegmentOwner {
}
