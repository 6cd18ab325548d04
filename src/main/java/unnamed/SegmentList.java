/*
 * Collects segments for one owner and tracks a primary segment.
 */
package unnamed;

import java.util.ArrayList;

public class SegmentList {
    private SegmentOwner owner;
    private ArrayList<Segment> items;
    private Segment primary;

    public SegmentList(SegmentOwner owner) {
        this.owner = owner;
        items = new ArrayList<>();
    }

    /**
     * Null is ignored. The first segment added becomes primary, and any later segment with order 0
     * replaces it, so the last order-0 segment wins. Example: adding A (order 2), B (order 0), C
     * (order 0) makes the primary A, then B, then C.
     */
    public void add(Segment seg) {
        if (seg != null) {
            items.add(seg);
            if (primary == null) {
                primary = seg;
            } else if (seg.getOrder() == 0) {
                primary = seg;
            }
        }
    }

    public SegmentOwner getOwner() {
        return owner;
    }
}
