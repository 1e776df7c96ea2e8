package app.settings2

/**
 * What the settings screen runs each time it resumes (LifecycleEventHandler kind 2): reloads the
 * current user, so a subscription bought or ended meanwhile shows in its entry.
 */
class GrokResumeJob(private val component: GrokComponent) {
    suspend fun invoke() = collectSettingsFlowJob(component)
}
