/*
 * Unchecked exception with the four usual constructors: none, a message, a message with a cause,
 * or a cause alone.
 */
package app.common2;

public class IllegalStateError extends RuntimeException {

    public IllegalStateError() {
    }

    public IllegalStateError(String message) {
        super(message);
    }

    public IllegalStateError(String message, Throwable cause) {
        super(message, cause);
    }

    public IllegalStateError(Throwable cause) {
        super(cause);
    }
}
