/*
 * Common type for user profile kinds. Its Companion exposes UserProfileTypeCompanion.INSTANCE.
 */
package app.profile.model;

import app.serialization.WithSerializer;

@WithSerializer
public interface UserProfileType {
    public static final UserProfileTypeCompanion Companion = UserProfileTypeCompanion.INSTANCE;
}
