/*
 * Stands in for the measurement SDK's upload request (play-services-measurement, served on Google's
 * Maven only): the callback told how an upload ended.
 */
package app.analytics;

public final class UploadRequest {
    public final UploadCallback callback;

    public UploadRequest(UploadCallback callback) {
        this.callback = callback;
    }
}
