/*
 * Stands in for the measurement SDK's client description (play-services-measurement, served on
 * Google's Maven only) sent with an upload-batch request.
 */
package app.analytics;

public final class ClientInfo {
    public final ClientType type;

    private ClientInfo(ClientType type) {
        this.type = type;
    }

    public static ClientInfo of(ClientType type) {
        return new ClientInfo(type);
    }
}
