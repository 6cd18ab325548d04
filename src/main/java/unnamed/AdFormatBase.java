package unnamed;

/**
 * An ad format known by its key, showing its ad in a view of type T.
 */
public abstract class AdFormatBase<T> {
    public abstract String getKey();

    public abstract T getAdView();
}
