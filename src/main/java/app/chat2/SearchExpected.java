/*
 * Singleton ExpectationOutcome whose label() returns search_expected, while toString returns
 * SearchExpected; equals accepts any SearchExpected, which matches the constant hash.
 */
package app.chat2;

public final class SearchExpected extends ExpectationOutcome {
    public static final SearchExpected INSTANCE = new SearchExpected();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchExpected)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -550305405;
    }

    @Override
    public String label() {
        return "search_expected";
    }

    @Override
    public String toString() {
        return "SearchExpected";
    }
}
