package app.onboarding

import kotlinx.coroutines.CoroutineScope

/** The onboarding screen as the lifecycle handler (kind 4) sees it: its scope and what it redoes on resume. */
interface OnboardingComponent {
    val scope: CoroutineScope

    suspend fun onResumed()
}

/** What the onboarding screen runs each time it resumes (LifecycleEventHandler kind 4). */
class OnboardingResumeJob(private val component: OnboardingComponent) {
    suspend fun invoke() = component.onResumed()
}
