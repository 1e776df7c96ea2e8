/*
 * Stateless CancelledState singleton: equals accepts any ShareConversationFailure, hashCode is a
 * fixed constant and toString returns the class name, so all copies compare alike.
 */
package app.chat2;

public final class ShareConversationFailure implements CancelledState {
    public static final ShareConversationFailure INSTANCE = new ShareConversationFailure();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareConversationFailure)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 826615954;
    }

    @Override
    public String toString() {
        return "ShareConversationFailure";
    }
}
