package app.imagefeed2

import app.analytics2.BillingOptions
import credentials.CredentialsRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home pager: its state ([homeStateFlow]), the feature flags that decide what the image tab
 * shows, and the account it shows it for (FeedCollector kind 8 updates the state from them).
 */
class HomePagerComponent(
    val featureFlags: BillingOptions,
    val account: CredentialsRepository,
) {
    val homeStateFlow = MutableStateFlow(HomeState())
}
