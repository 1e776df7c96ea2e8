/*
 * Drives the media library screen: onEvent turns screen events into updates of one
 * MutableStateFlow of MediaLibraryState, and turns failed removals into strings on a buffered
 * channel that is read as a flow. loadMore pages through loadPage; it is called once at
 * construction and again on LoadMore, with nextPage and loading carried over between calls.
 * Removing an item takes a long press, which opens the pending dialog, then a confirm, which
 * clears the dialog before remove runs on scope.
 */
package mediacomponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.ImageAsset
import medialibrary.MediaLibraryEmpty
import medialibrary.MediaLibraryLoaded
import mediastate.MediaLibraryState

/** What the media library screen sends its component. */
sealed interface MediaLibraryEvent {
    data object Close : MediaLibraryEvent
    data object LoadMore : MediaLibraryEvent
    data object DismissDialog : MediaLibraryEvent
    data class ItemLongPressed(val item: ImageAsset) : MediaLibraryEvent
    data class ConfirmDialog(val item: ImageAsset) : MediaLibraryEvent
}

/**
 * The media library: pages of the user's media from [loadPage] (an empty page ends the list),
 * removal of an item after confirmation through [remove], and [onClose] to leave.
 */
class MediaLibraryComponentImpl(
    private val scope: CoroutineScope,
    private val loadPage: suspend (page: Int) -> List<ImageAsset>,
    private val remove: suspend (ImageAsset) -> Boolean,
    private val onClose: () -> Unit,
) {
    private val mutableState = MutableStateFlow(MediaLibraryState())
    val state: StateFlow<MediaLibraryState> = mutableState

    /**
     * BUFFERED lets send return at once while the buffer has room, and receiveAsFlow hands each
     * message to only one collector.
     */
    private val messageChannel = Channel<String>(Channel.BUFFERED)
    /** Messages to show once, such as a failed removal. */
    val messages: Flow<String> = messageChannel.receiveAsFlow()

    private var nextPage = 0
    private var loading = false

    init {
        loadMore()
    }

    fun onEvent(event: Any?) {
        when (event) {
            MediaLibraryEvent.Close -> onClose()
            MediaLibraryEvent.LoadMore -> loadMore()
            MediaLibraryEvent.DismissDialog -> mutableState.update { it.copy(pendingDialog = null) }
            is MediaLibraryEvent.ItemLongPressed -> mutableState.update { it.copy(pendingDialog = event.item) }
            is MediaLibraryEvent.ConfirmDialog -> {
                mutableState.update { it.copy(pendingDialog = null) }
                scope.launch {
                    if (remove(event.item)) {
                        mutableState.update { current ->
                            val loaded = current.content as? MediaLibraryLoaded ?: return@update current
                            val items = loaded.items - event.item
                            current.copy(content = if (items.isEmpty() && !loaded.hasMore) MediaLibraryEmpty else loaded.copy(items = items))
                        }
                    } else {
                        messageChannel.send("remove_failed")
                    }
                }
            }
        }
    }

    private fun loadMore() {
        val content = mutableState.value.content
        // Skips while a page is in flight, and once a loaded page came back empty (hasMore false);
        // Empty and Loading content still load.
        if (loading || (content is MediaLibraryLoaded && !content.hasMore)) return
        loading = true
        scope.launch {
            val page = loadPage(nextPage)
            // Advanced only after the page arrives, so pages are requested in order 0, 1, 2.
            nextPage++
            mutableState.update { current ->
                val before = (current.content as? MediaLibraryLoaded)?.items.orEmpty()
                val items = before + page
                // hasMore follows the last page alone: pages of 20 and then 0 items leave Loaded
                // with 20 items and hasMore false, and an empty first page gives Empty.
                current.copy(content = if (items.isEmpty()) MediaLibraryEmpty else MediaLibraryLoaded(items, page.isNotEmpty()))
            }
            loading = false
        }
    }
}
