/*
 * Configuration error, built from a message or a wrapped cause and passed up to SdkException.
 */
package unnamed;

public final class ConfigException extends SdkException {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }
}
