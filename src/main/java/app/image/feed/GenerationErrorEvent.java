/*
 * Immutable event that carries one VideoGenerationError, with value-style equals, hashCode and
 * toString built on that error.
 */
package app.image.feed;

public final class GenerationErrorEvent {
    public final VideoGenerationError error;

    public GenerationErrorEvent(VideoGenerationError error) {

        this.error = error;
    }

    public final VideoGenerationError getError() {
        return this.error;
    }

    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof GenerationErrorEvent)) {
            return false;
        }

        // Errors are compared by reference, so two events are equal only when they hold the very
        // same error object.
        return this.error == ((GenerationErrorEvent) other).error;
    }

    public final int hashCode() {
        // If the event was built with a null error, this call throws NullPointerException.
        return this.error.hashCode();
    }

    public final String toString() {
        return "GenerationError(error=" + this.error + ")";
    }
}
