/*
 * Returns the shared MainMediaSerializer, read from its lower-case instance field, so every call
 * gives back the same object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerProvider {
    public final KSerializer serializer() {
        MainMediaSerializer mainMediaSerializer = MainMediaSerializer.instance;

        return mainMediaSerializer;
    }
}
