/*
 * Singleton ExpectationOutcome whose label() returns no_search_expected, while toString returns
 * NoSearchExpected; equals accepts any NoSearchExpected, which matches the constant hash.
 */
package app.chat2;

public final class NoSearchExpected extends ExpectationOutcome {
    public static final NoSearchExpected INSTANCE = new NoSearchExpected();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoSearchExpected)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 803733732;
    }

    @Override
    public String label() {
        return "no_search_expected";
    }

    @Override
    public String toString() {
        return "NoSearchExpected";
    }
}
