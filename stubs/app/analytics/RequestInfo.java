/*
 * Stands in for the measurement SDK's app metadata parcel (play-services-measurement, served on
 * Google's Maven only): which app a measurement request is for.
 */
package app.analytics;

public final class RequestInfo {
    public final String packageName;

    public RequestInfo(String packageName) {
        this.packageName = packageName;
    }
}
