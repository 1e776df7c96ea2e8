package settings.stack

import pellevo.SettingsClient
import model.DataControls
import app.analytics2.RateLimitFlag as FeatureFlag

class FetchDataControlsJob(val gatingService: DataControlsFetcher) : suspend (SettingsClient) -> DataControls {

    override suspend fun invoke(client: SettingsClient): DataControls {
        val settings = client.GetUserSettings()
            .execute(Unit)
        // Fallback for every setting the server leaves unset.
        val enabledByDefault = gatingService.featureFlags.get<Boolean>(FeatureFlag.ANDROID_DATA_CONTROL_ENABLED_BY_DEFAULT)
        return DataControls(
            saveHistory = settings.enable_memory
                ?: enabledByDefault,
            trainGrok = settings.exclude_from_training?.let(Boolean::not)
                ?: enabledByDefault,
            allowXPersonalization = settings.allow_x_personalization
                ?: enabledByDefault,
        )
    }

}
