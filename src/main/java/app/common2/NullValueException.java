/*
 * NullPointerException subtype, created either bare or with a message string.
 */
package app.common2;

public final class NullValueException extends NullPointerException {

    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
