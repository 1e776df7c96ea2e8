/*
 * The project's own helpers that the sources call through this merged name: a string built at a
 * given capacity, and one step of a data class hash.
 */
package androidx.fragment.app;

public final class w_2 {
    private w_2() {
    }

    public static String o(int capacity, String str) {
        return new StringBuilder(capacity).append(str).toString();
    }

    /** (hash + the Boolean's hash) * factor: one step of a data class hashCode. */
    public static int j(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
