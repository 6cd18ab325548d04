package unnamed;

/**
 * A part of a SegmentList; order 0 marks a primary segment.
 */
public interface Segment {
    int getOrder();
}
