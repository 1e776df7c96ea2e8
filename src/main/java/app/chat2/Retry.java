/*
 * Stateless chat action with one shared INSTANCE.
 */
package app.chat2;

public final class Retry implements ChatAction {
    public static final Retry INSTANCE = new Retry();

    @Override
    public boolean equals(Object other) {
        // Any Retry equals any other, and hashCode is a fixed constant, so every copy behaves like
        // INSTANCE.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Retry)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1786791871;
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
