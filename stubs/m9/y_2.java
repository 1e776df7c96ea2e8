/*
 * Stands in for Play services' Preconditions (play-services-basement, served on Google's Maven
 * only) under its shortened name: g is Preconditions.checkNotNull.
 */
package m9;

public final class y_2 {
    private y_2() {
    }

    public static <T> T g(T reference) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(reference);
    }
}
