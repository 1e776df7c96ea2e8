/*
 * Unchecked exception that carries only a message string, with no cause.
 */
package app.common2;

public final class StateException extends RuntimeException {
    public StateException(String message) {
        super(message);
    }
}
