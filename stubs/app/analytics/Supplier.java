/*
 * Stands in for the measurement SDK's value supplier (play-services-measurement, served on Google's
 * Maven only): gives a flag's current value.
 */
package app.analytics;

public interface Supplier {
    Object compute();
}
