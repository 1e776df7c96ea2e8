/*
 * Singleton ExpectationOutcome whose label() returns no_image_expected, while toString returns
 * NoImageExpected; equals accepts any NoImageExpected, which matches the constant hash.
 */
package app.chat2;

public final class NoImageExpected extends ExpectationOutcome {
    public static final NoImageExpected INSTANCE = new NoImageExpected();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoImageExpected)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 142087247;
    }

    @Override
    public String label() {
        return "no_image_expected";
    }

    @Override
    public String toString() {
        return "NoImageExpected";
    }
}
