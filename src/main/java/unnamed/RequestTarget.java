package unnamed;

/**
 * Where a request is sent.
 */
public interface RequestTarget {
}
