package app.imagegen

import conversation.ConversationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class MediaFetchTask(
    private val scope: CoroutineScope,
    private val viewModel: ConversationViewModel,
    private val mediaId: String,
) {
    suspend fun run() {
        val tracker = viewModel.tracker
        // Suspends until mediaUpdates emits this mediaId, skipping any other ids.
        tracker.mediaUpdates.first { it == mediaId }
    }
}
