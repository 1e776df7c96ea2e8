/*
 * Returns the shared LocalGalleryStateSerializer singleton, so every call gives back the same
 * object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class ResultSerializerProvider {
    public final KSerializer serializer() {
        LocalGalleryStateSerializer instance = LocalGalleryStateSerializer.INSTANCE;

        return instance;
    }
}
