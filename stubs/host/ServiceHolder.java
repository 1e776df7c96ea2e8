/*
 * Stands in for the measurement SDK's service host (play-services-measurement, served on Google's
 * Maven only): holds the service a measurement job runs for.
 */
package host;

public final class ServiceHolder {
    public final Object service;

    public ServiceHolder(Object service) {
        this.service = service;
    }
}
