/*
 * Returns the shared UserProfileSerializer singleton, so every call gives back the same object.
 */
package app.profile.model;

import kotlinx.serialization.KSerializer;

public final class UserProfileSerializerProvider {
    public final KSerializer serializer() {
        UserProfileSerializer instance = UserProfileSerializer.INSTANCE;

        return instance;
    }
}
