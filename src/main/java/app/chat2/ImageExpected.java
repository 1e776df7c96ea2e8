/*
 * Singleton ExpectationOutcome whose label() returns image_expected, while toString returns
 * ImageExpected; equals accepts any ImageExpected, which matches the constant hash.
 */
package app.chat2;

public final class ImageExpected extends ExpectationOutcome {
    public static final ImageExpected INSTANCE = new ImageExpected();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageExpected)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1148517424;
    }

    @Override
    public String label() {
        return "image_expected";
    }

    @Override
    public String toString() {
        return "ImageExpected";
    }
}
