package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class ConfigRequest extends RequestTask {
    protected final RequestTarget target;
    protected final HashSet<String> keys;
    protected final JSONObject json;
    protected final double ratio;

    public ConfigRequest(RequestTask.Callback dispatch, RequestTarget target, HashSet<String> context, JSONObject uri, double cancel) {
        super(dispatch);
        this.target = target;
        // Keys are copied into a new set, so later changes to the caller's set don't affect this
        // request; the JSON is stored as given.
        keys = new HashSet<>(context);
        json = uri;
        ratio = cancel;
    }
}
