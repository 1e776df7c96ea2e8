/*
 * Stateless CancelledState singleton: equals accepts any UpdateConversationNotFound, hashCode is a
 * fixed constant and toString returns the class name, so every copy compares alike.
 */
package app.chat2;

public final class UpdateConversationNotFound implements CancelledState {
    public static final UpdateConversationNotFound INSTANCE = new UpdateConversationNotFound();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateConversationNotFound)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -874593947;
    }

    @Override
    public String toString() {
        return "UpdateConversationNotFound";
    }
}
