package app.profile.model

import kotlinx.serialization.KSerializer

/** The companion of UserProfileType: hands out the serializer of the whole profile-type family. */
object UserProfileTypeCompanion {
    fun serializer(): KSerializer<UserProfileType> = UserProfileSerializer
}
