/*
 * Returns the shared FeedGroupIdSerializer singleton, so every call gives back the same object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class FeedGroupIdCompanion {
    public final KSerializer serializer() {
        FeedGroupIdSerializer instance = FeedGroupIdSerializer.INSTANCE;

        return instance;
    }
}
