/*
 * Common type for the connection states. Its Companion field exposes
 * SocketConnectionStateSerializer.INSTANCE.
 */
package app.image.feed;

import app.serialization.WithSerializer;

@WithSerializer
public interface ConnectionState {
    public static final SocketConnectionStateSerializer Companion = SocketConnectionStateSerializer.INSTANCE;
}
