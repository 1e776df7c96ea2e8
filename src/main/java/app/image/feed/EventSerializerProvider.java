/*
 * Returns the shared ImageFeedItemSerializer singleton, so every call gives back the same object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class EventSerializerProvider {
    public final KSerializer serializer() {
        ImageFeedItemSerializer instance = ImageFeedItemSerializer.INSTANCE;

        return instance;
    }
}
