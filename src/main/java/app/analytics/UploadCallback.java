/*
 * Receives a finished request's status code, any IOException and the response body.
 */
package app.analytics;

import java.io.IOException;

public interface UploadCallback {
    void onRequestComplete(int statusCode, IOException exception, byte[] body);
}
