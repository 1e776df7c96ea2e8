/*
 * Stands in for the measurement SDK's trigger URI record (play-services-measurement, served on
 * Google's Maven only): the URI, its source and when it was seen.
 */
package app.analytics;

public final class TriggerUri {
    public final String uri;
    public final int source;
    public final long timestamp;

    public TriggerUri(String uri, int source, long timestamp) {
        this.uri = uri;
        this.source = source;
        this.timestamp = timestamp;
    }
}
