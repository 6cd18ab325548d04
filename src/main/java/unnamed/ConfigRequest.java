/*
 * Base for request tasks that carry a target, a key set, a JSON body and a ratio to subclasses;
 * the callback goes to RequestTask.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class ConfigRequest extends RequestTask {
    protected final RequestTarget target;
    protected final HashSet<String> keys;
    protected final JSONObject json;
    protected final double ratio;

    public ConfigRequest(RequestTask.Callback callback, RequestTarget target, HashSet<String> keys, JSONObject json, double ratio) {
        super(callback);
        this.target = target;
        // Copies the keys so later changes to the caller's set do not alter this request; a null
        // set throws NullPointerException here.
        this.keys = new HashSet<>(keys);
        this.json = json;
        this.ratio = ratio;
    }
}
