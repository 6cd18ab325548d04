/*
 * Integer start and end bounds paired with a label.
 */
package unnamed;

public class LabeledRange {
    private int end;
    private String label;
    private int start;

    public LabeledRange(int start, int end, String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }

    public int getEnd() {
        return this.end;
    }

    public int getStart() {
        return this.start;
    }

    /**
     * Returns only the label, so printing or concatenating the range shows the label, not its
     * bounds.
     */
    public String toString() {
        return this.label;
    }
}
