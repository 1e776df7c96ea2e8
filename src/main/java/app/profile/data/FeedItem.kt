package app.profile.data

import kotlinx.serialization.Serializable

/**
 * The user's profile as the settings show it: a loaded profile, or none yet. Sealed and serializable: the profile
 * form (SaveState) is saved with it when the activity is recreated.
 */
@Serializable
sealed interface FeedItem

/** No profile: no user is signed in, or the user is anonymous. */
@Serializable
data object EmptyFeedItem : FeedItem
