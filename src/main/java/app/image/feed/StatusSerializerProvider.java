/*
 * Returns the shared VideoGenerationStateSerializer singleton, so every call gives back the same
 * object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class StatusSerializerProvider {
    public final KSerializer serializer() {
        VideoGenerationStateSerializer instance = VideoGenerationStateSerializer.INSTANCE;

        return instance;
    }
}
