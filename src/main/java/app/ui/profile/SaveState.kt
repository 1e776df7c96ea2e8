package app.ui.profile

import app.profile.data.FeedItem
import kotlinx.serialization.Serializable

/** The profile form: the edited profile, whether it differs from the stored one, and whether a save runs. */
@Serializable
data class SaveState(
    val profile: FeedItem,
    val hasChanges: Boolean,
    val isSaving: Boolean,
)
