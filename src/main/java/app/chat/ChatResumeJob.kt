package app.chat

import kotlinx.coroutines.CoroutineScope

/** A chat screen as the lifecycle handler (kind 1) sees it: its scope and what it redoes on resume. */
interface ChatComponent {
    val scope: CoroutineScope

    suspend fun onResumed()
}

/** What a chat screen runs each time it resumes (LifecycleEventHandler kind 1). */
class ChatResumeJob(private val component: ChatComponent) {
    suspend fun invoke() = component.onResumed()
}
