/*
 * The project's own hash helper that the sources call under this name: one step of a data class
 * hashCode over a long field.
 */
package helpers;

public final class ComposeNodeReconciler {
    private ComposeNodeReconciler() {
    }

    /** (hash + the long's hash) * factor. */
    public static int combineHash(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** prefix + value + the closing character, as a data class's toString ends a field list. */
    public static String concat(char end, String prefix, String value) {
        return prefix + value + end;
    }
}
