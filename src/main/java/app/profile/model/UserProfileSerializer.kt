package app.profile.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/** Serializes any UserProfileType by its registered subtype. */
object UserProfileSerializer : KSerializer<UserProfileType> by PolymorphicSerializer(UserProfileType::class)
