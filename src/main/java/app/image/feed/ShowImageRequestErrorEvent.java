/*
 * Immutable event that carries one ImageRequestError, with equals, hashCode and toString built on
 * that single field.
 */
package app.image.feed;

public final class ShowImageRequestErrorEvent {
    public final ImageRequestError error;

    public ShowImageRequestErrorEvent(ImageRequestError error) {

        this.error = error;
    }

    public final ImageRequestError getError() {
        return this.error;
    }

    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowImageRequestErrorEvent)) {
            return false;
        }

        // Errors are compared by reference, so two events are equal only when they hold the same
        // error object.
        return this.error == ((ShowImageRequestErrorEvent) other).error;
    }

    public final int hashCode() {
        // If the event was built with a null error, this call throws NullPointerException.
        return this.error.hashCode();
    }

    public final String toString() {
        return "ShowImageRequestError(error=" + this.error + ")";
    }
}
