/*
 * Stateless CancelledState singleton: equals accepts any UpdateConversationFailure, hashCode is a
 * fixed constant and toString returns the class name, so all copies compare alike.
 */
package app.chat2;

public final class UpdateConversationFailure implements CancelledState {
    public static final UpdateConversationFailure INSTANCE = new UpdateConversationFailure();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateConversationFailure)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -887799340;
    }

    @Override
    public String toString() {
        return "UpdateConversationFailure";
    }
}
