package app.profile.data

/** The user's profile as the settings show it: a loaded profile, or none yet. */
interface FeedItem
