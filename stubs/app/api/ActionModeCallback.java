/*
 * Stands in for a Play services API descriptor (play-services-base's Api, served on Google's Maven
 * only): its name, client builder and client key.
 */
package app.api;

import app.builder.ClientBuilder;
import app.config.AppConfig2;

public final class ActionModeCallback {
    public final String name;
    public final ClientBuilder builder;
    public final AppConfig2 clientKey;

    public ActionModeCallback(String name, ClientBuilder builder, AppConfig2 clientKey) {
        this.name = name;
        this.builder = builder;
        this.clientKey = clientKey;
    }
}
