package settings.stack

import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag

/** What fetching the data controls reads besides the server: the feature flags. */
class DataControlsFetcher(val featureFlags: FeatureFlags)

/** Feature-flag values from the remote config, typed as the caller reads them. */
class FeatureFlags(private val config: BillingOptions) {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> get(flag: RateLimitFlag): T = config.isFeatureEnabled(flag) as T
}
