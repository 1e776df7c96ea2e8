package app.profile.data

import app.media.serializers.InstantSerializer
import java.time.Instant
import kotlinx.serialization.Serializable

/** A signed-in user's editable profile. */
@Serializable
data class LoadedFeedItem(
    val firstName: String?,
    val lastName: String?,
    @Serializable(with = InstantSerializer::class) val birthDate: Instant?,
) : FeedItem
