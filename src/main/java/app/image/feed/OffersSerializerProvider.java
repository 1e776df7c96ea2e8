/*
 * Returns the shared OffersSerializer singleton, so every call gives back the same object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class OffersSerializerProvider {
    public final KSerializer serializer() {
        OffersSerializer instance = OffersSerializer.INSTANCE;

        return instance;
    }
}
