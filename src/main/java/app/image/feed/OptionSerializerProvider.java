/*
 * Returns the shared ProcessingInitialSerializer singleton, so every call gives back the same
 * object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class OptionSerializerProvider {
    public final KSerializer serializer() {
        ProcessingInitialSerializer instance = ProcessingInitialSerializer.INSTANCE;

        return instance;
    }
}
