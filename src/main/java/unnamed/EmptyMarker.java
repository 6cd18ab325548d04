/*
 * Shared JSON tree element standing for an empty value.
 */
package unnamed;

public final class EmptyMarker extends JsonTreeElement {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    @Deprecated
    public EmptyMarker() {
    }

    public boolean equals(Object o) {
        // Every EmptyMarker equals every other, so instances made through the deprecated
        // constructor still match INSTANCE.
        return this == o || (o instanceof EmptyMarker);
    }

    public int hashCode() {
        // Hashes by class, matching equals, which treats all instances as equal.
        return EmptyMarker.class.hashCode();
    }
}
