/*
 * The settings component's loaders, launched from its init: the subscription entry from the
 * signed-in credential, the theme from the settings store and the profile from the profile store.
 */
package app.settings2

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the subscription entry in step with the signed-in credential: StateCollector collects the
 * session flow in the component's scope with FeedCollector kind 7.
 */
internal suspend fun GrokComponent.loadData() =
    (StateCollector(this, null) as suspend CoroutineScope.() -> Unit).invoke(coroutineScope)

/**
 * Keeps the theme entry in step with the theme stored by name in the settings store: the
 * component's theme loader (loadSubscriptionJob) feeds each name to ThemeVariantUpdater.
 */
internal suspend fun GrokComponent.observeTheme() = loadSubscriptionJob(this)

/** Keeps the profile entry in step with the profile last loaded (syncSettingsJob: ScreenStateUpdater stores each). */
internal suspend fun GrokComponent.observeUserProfile() = syncSettingsJob(this)
