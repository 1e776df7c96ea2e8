/*
 * Suspends on the profile store's current-user lookup for the given component.
 */
package app.settings2

internal suspend fun collectSettingsFlowJob(viewModel: GrokComponent) {
    viewModel.getProfileStore().getCurrentUser()
}
