/*
 * Loads the user's settings from the server and maps three nullable fields into DataControls. A
 * feature flag read from the repository's config supplies the value for any field the server
 * leaves null.
 */
package settings.stack

import pellevo.SettingsClient
import usersettings.UserSettings as DataControls
import app.analytics2.RateLimitFlag as FeatureFlag

class FetchDataControlsJob(val gatingService: DataControlsFetcher) : suspend (SettingsClient) -> DataControls {

    /** The data-controls component's form: the fetch defaults from the repository's config; completion is unused. */
    constructor(repository: SettingsRepository, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(DataControlsFetcher(FeatureFlags(repository.grokConfig)))

    override suspend fun invoke(client: SettingsClient): DataControls {
        val settings = client.GetUserSettings()
            .execute(Unit)
        // Fallback for every setting the server leaves unset.
        val enabledByDefault = gatingService.featureFlags.get<Boolean>(FeatureFlag.ANDROID_DATA_CONTROL_ENABLED_BY_DEFAULT)
        // exclude_from_training is inverted: true gives analyticsEnabled false, and null gives the
        // flag's default. The other two fields are copied as they are.
        return DataControls(
            memoryEnabled = settings.enable_memory
                ?: enabledByDefault,
            analyticsEnabled = settings.exclude_from_training?.let(Boolean::not)
                ?: enabledByDefault,
            secondaryEnabled = settings.allow_x_personalization
                ?: enabledByDefault,
        )
    }

}
