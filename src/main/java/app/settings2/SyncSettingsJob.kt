/*
 * Feeds each feature-store state into a FeedGroupCompanion, restarting that handling whenever a
 * newer value arrives.
 */
package app.settings2

import app.settings2.ScreenStateUpdater as FeedGroupCompanion
import kotlinx.coroutines.flow.collectLatest

internal suspend fun syncSettingsJob(viewModel: GrokComponent) {
    viewModel.getFeatureStore().getState().collectLatest(FeedGroupCompanion(viewModel, null) as suspend (Any?) -> Unit)
}
