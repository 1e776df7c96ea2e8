/*
 * An immutable pair of the memory-settings flag and the user settings, serialized through
 * StateSerializer. Its toString prints it under the name State.
 */
package app.settings

import kotlinx.serialization.Serializable
import usersettings.UserSettings

@Serializable(with = StateSerializer::class)
data class SettingsState(
    val isMemorySettingsEnabled: Boolean,
    val userSettings: UserSettings,
) {
    override fun toString(): String =
        "State(isMemorySettingsEnabled=$isMemorySettingsEnabled, userSettings=$userSettings)"
}
