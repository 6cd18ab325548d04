/*
 * Checked exception that carries either a message or a wrapped cause.
 */
package unnamed;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }
}
