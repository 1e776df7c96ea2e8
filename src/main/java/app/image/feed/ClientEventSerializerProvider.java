/*
 * Returns the shared JobIdSerializer singleton, so every call gives back the same object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class ClientEventSerializerProvider {
    public final KSerializer serializer() {
        JobIdSerializer instance = JobIdSerializer.INSTANCE;

        return instance;
    }
}
