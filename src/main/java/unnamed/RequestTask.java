package unnamed;

/**
 * A request whose outcome goes to its callback.
 */
public abstract class RequestTask {
    public interface Callback {
    }

    protected final Callback callback;

    public RequestTask(Callback callback) {
        this.callback = callback;
    }
}
