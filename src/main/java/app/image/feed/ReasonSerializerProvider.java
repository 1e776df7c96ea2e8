/*
 * Returns the shared AgeVerificationUiStateSerializer singleton, so every call gives back the same
 * object.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class ReasonSerializerProvider {
    public final KSerializer serializer() {
        AgeVerificationUiStateSerializer instance = AgeVerificationUiStateSerializer.INSTANCE;

        return instance;
    }
}
