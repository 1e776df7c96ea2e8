/*
 * Returns the shared UploadedSerializer, read from its lower-case instance field, so every call
 * gives back the same object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class TokenSerializerProvider {
    public final KSerializer serializer() {
        UploadedSerializer uploadedSerializer = UploadedSerializer.instance;

        return uploadedSerializer;
    }
}
