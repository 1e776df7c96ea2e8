/*
 * Stands in for the measurement SDK's app metadata (play-services-measurement, served on Google's
 * Maven only) that goes with each service call: here the app id only.
 */
package app.analytics;

public final class AppMetadata {
    public final String appId;

    public AppMetadata(String appId) {
        this.appId = appId;
    }
}
