package conversation

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The image generation repository as its jobs in app/imagegen see it (MediaFetchTask waits on its
 * tracker for a generated medium).
 */
class ConversationViewModel(val tracker: GenerationTracker = GenerationTracker())

/** Follows the media being generated: [mediaUpdates] sends the id of each medium once it is ready. */
class GenerationTracker {
    val mediaUpdates = MutableSharedFlow<String>(extraBufferCapacity = 64)
}
