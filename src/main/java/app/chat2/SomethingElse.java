/*
 * Singleton ExpectationOutcome whose label() returns something_else, while toString returns
 * SomethingElse; equals accepts any SomethingElse, which matches the constant hash.
 */
package app.chat2;

public final class SomethingElse extends ExpectationOutcome {
    public static final SomethingElse INSTANCE = new SomethingElse();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SomethingElse)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -182126736;
    }

    @Override
    public String label() {
        return "something_else";
    }

    @Override
    public String toString() {
        return "SomethingElse";
    }
}
