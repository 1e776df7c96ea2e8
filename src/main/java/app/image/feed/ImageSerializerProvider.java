/*
 * Returns the shared PromptSerializer singleton, so every call gives back the same object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class ImageSerializerProvider {
    public final KSerializer serializer() {
        PromptSerializer instance = PromptSerializer.INSTANCE;

        return instance;
    }
}
