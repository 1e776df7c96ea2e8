package app.profile.data

/** The user's profile as the settings show it: a loaded profile, or none yet. */
interface FeedItem

/** No profile: no user is signed in, or the user is anonymous. */
data object EmptyFeedItem : FeedItem
