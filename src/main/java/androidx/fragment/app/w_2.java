package androidx.fragment.app;

/** Merged string helper: the generated adapters' toString labels. */
public final class w_2 {
    private w_2() {
    }

    /** Builds {@code text} in a builder of the given capacity (the literal's length). */
    public static String o(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }
}
