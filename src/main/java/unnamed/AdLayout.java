package unnamed;

/**
 * A layout registered in AdRegistry under an ad format's key, with its config.
 */
public class AdLayout {
    public static class Config {
        String customData;

        public void setCustomData(String customData) {
            this.customData = customData;
        }
    }

    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }
}
