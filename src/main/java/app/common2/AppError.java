/*
 * Error subclass, not an Exception, built from a message only.
 */
package app.common2;

public final class AppError extends Error {

    public AppError(String message) {
        super(message);
    }
}
