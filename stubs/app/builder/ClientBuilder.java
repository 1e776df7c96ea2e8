/*
 * Stands in for a Play services client builder (play-services-base's Api.AbstractClientBuilder,
 * served on Google's Maven only); kind names which client it builds. It builds none here.
 */
package app.builder;

public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
