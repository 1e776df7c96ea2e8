/*
 * Stands in for the measurement SDK's client kinds (play-services-measurement, served on Google's
 * Maven only): who asks the service for upload batches.
 */
package app.analytics;

public enum ClientType {
    SGTM_CLIENT
}
