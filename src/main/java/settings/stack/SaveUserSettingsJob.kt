package settings.stack

import pellevo.SettingsClient
import usersettings.UserSettings

/** Sends the user's settings to the server; completion is the suspend-lambda slot and is unused. */
class SaveUserSettingsJob(
    val settings: UserSettings,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (SettingsClient) -> Unit {

    override suspend fun invoke(client: SettingsClient) {
        client.UpdateUserSettings()
            .execute(
                pellevo.UserSettings(
                    enable_memory = settings.memoryEnabled,
                    exclude_from_training = !settings.analyticsEnabled,
                    allow_x_personalization = settings.secondaryEnabled,
                ),
            )
    }
}
