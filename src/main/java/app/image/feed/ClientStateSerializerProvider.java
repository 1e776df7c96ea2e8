/*
 * Returns the shared ErrorSerializer singleton, so every call gives back the same object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class ClientStateSerializerProvider {
    public final KSerializer serializer() {
        ErrorSerializer instance = ErrorSerializer.INSTANCE;

        return instance;
    }
}
