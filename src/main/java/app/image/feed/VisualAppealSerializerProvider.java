/*
 * Returns the shared FeedGroupSerializer singleton, so every call gives back the same object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class VisualAppealSerializerProvider {
    public final KSerializer serializer() {
        FeedGroupSerializer instance = FeedGroupSerializer.INSTANCE;

        return instance;
    }
}
