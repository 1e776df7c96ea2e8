/*
 * Stands in for the measurement SDK's service host (play-services-measurement, served on Google's
 * Maven only) as the install-referrer check reaches its component scope.
 */
package app.analytics;

public final class ServiceHost {
    public final ContentHelper helper;

    public ServiceHost(ContentHelper helper) {
        this.helper = helper;
    }
}
