/*
 * Stateless chat action with one shared INSTANCE.
 */
package app.chat2;

public final class RetryLastAction implements ChatAction {
    public static final RetryLastAction INSTANCE = new RetryLastAction();

    @Override
    public boolean equals(Object other) {
        // equals accepts every RetryLastAction, and the hash is a fixed constant, so set and map
        // lookups treat all copies alike.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetryLastAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -65721459;
    }

    @Override
    public String toString() {
        return "RetryLastAction";
    }
}
