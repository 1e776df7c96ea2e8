/*
 * Stands in for the measurement SDK's script value type (play-services-measurement, served on Google's
 * Maven only) under its shortened name: e is the value as a number (NaN when it is none), g as text.
 * k0 and j0 are the two constant values, the ones that convert to null and to "" for Java callers.
 */
package com.google.android.gms.internal.measurement;

public interface n_2 {
    n_2 k0 = new Constant("null");
    n_2 j0 = new Constant("");

    double e();

    String g();

    /** A constant value: no number, and the given text. */
    final class Constant implements n_2 {
        private final String text;

        Constant(String text) {
            this.text = text;
        }

        @Override
        public double e() {
            return Double.NaN;
        }

        @Override
        public String g() {
            return text;
        }
    }
}
