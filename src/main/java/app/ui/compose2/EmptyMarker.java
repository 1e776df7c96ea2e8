package app.ui.compose2;

/**
 * Carries no state. It does not override equals, so instances compare by identity.
 */
public final class EmptyMarker {

    public EmptyMarker() {
        // Default no-arg constructor.
    }
}
