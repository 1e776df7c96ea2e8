/*
 * Returns the shared RequestIdSerializer singleton, so every call gives back the same object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class ErrorSerializerProvider {
    public final KSerializer serializer() {
        RequestIdSerializer instance = RequestIdSerializer.INSTANCE;

        return instance;
    }
}
