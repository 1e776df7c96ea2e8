/*
 * Stands in for Play services' Preconditions (play-services-basement, served on Google's Maven
 * only) under its shortened name: g is checkNotNull.
 */
package m9;

public final class y_2 {
    private y_2() {
    }

    public static <T> T g(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
