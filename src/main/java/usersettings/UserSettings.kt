package usersettings

import kotlinx.serialization.Serializable

/** The data-control switches the settings screen edits and saves to the server. */
@Serializable
data class UserSettings(
    val secondaryEnabled: Boolean,
    val analyticsEnabled: Boolean,
    val memoryEnabled: Boolean,
)
