/*
 * Marker interface for destinations that exposes ConfigSerializer.INSTANCE as its Companion
 * constant.
 */
package conversation;

import app.serialization.WithSerializer;

@WithSerializer
public interface Destination {
    public static final ConfigSerializer Companion = ConfigSerializer.INSTANCE;
}
