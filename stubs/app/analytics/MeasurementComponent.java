/*
 * Stands in for a component of the measurement SDK (play-services-measurement, served on Google's
 * Maven only) that TaskDispatcher kind 13 is built for.
 */
package app.analytics;

public class MeasurementComponent {
}
