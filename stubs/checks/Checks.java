/*
 * Stands in for Play services' Preconditions (play-services-basement, served on Google's Maven
 * only) under the name the measurement parcels use.
 */
package checks;

public final class Checks {
    private Checks() {
    }

    public static String requireNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
