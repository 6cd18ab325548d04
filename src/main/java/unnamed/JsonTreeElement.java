package unnamed;

/**
 * A node of a parsed JSON tree.
 */
public abstract class JsonTreeElement {
}
