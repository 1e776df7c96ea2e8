/*
 * Returns the shared ProcessingLikedSerializer singleton, so every call gives back the same
 * object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class UsageSerializerProvider {
    public final KSerializer serializer() {
        ProcessingLikedSerializer instance = ProcessingLikedSerializer.INSTANCE;

        return instance;
    }
}
