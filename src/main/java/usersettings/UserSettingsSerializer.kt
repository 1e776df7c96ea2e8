package usersettings

import kotlinx.serialization.KSerializer

/** UserSettings' own serializer, under the name the settings state's serializer uses. */
object UserSettingsSerializer : KSerializer<UserSettings> by UserSettings.serializer()
