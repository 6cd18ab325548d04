/*
 * Process-wide singleton map from key to layout object; register overwrites any earlier layout
 * under the same key, and get returns null for an unknown key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The layouts of the ad formats, by key.
 */
public class AdRegistry {
    private static final AdRegistry INSTANCE = new AdRegistry();
    private final Map<String, Object> entries = new HashMap<>();

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    public void register(String key, Object layout) {
        entries.put(key, layout);
    }

    public Object get(String key) {
        return entries.get(key);
    }
}
