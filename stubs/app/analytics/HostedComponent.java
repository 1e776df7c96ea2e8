/*
 * Stands in for the measurement SDK's component base (play-services-measurement, served on Google's
 * Maven only): a part of the measurement scope, which reaches that scope as its host.
 */
package app.analytics;

public class HostedComponent {
    public final Object host;

    public HostedComponent(ServiceHost host) {
        this.host = host;
    }
}
