/*
 * Stateless CancelledState singleton: equals accepts any LoadConversationFailure, hashCode is a
 * fixed constant and toString returns the class name, so all copies compare alike.
 */
package app.chat2;

public final class LoadConversationFailure implements CancelledState {
    public static final LoadConversationFailure INSTANCE = new LoadConversationFailure();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadConversationFailure)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 2133195799;
    }

    @Override
    public String toString() {
        return "LoadConversationFailure";
    }
}
