package app.media

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow

// The paging core of a list screen (PagerLambda kinds 1 and 2): each refresh makes a new page
// source and a new snapshot (one generation) that starts from where the previous one was.

/** The retry requests of a pager's pages. */
typealias ImageFeedInput = Flow<Unit>

/** Where a pager's requests come from: [target] is the flow of retry requests (an [ImageFeedInput]). */
class PageRequests(val target: Any?)

/** A source of pages; a new one is made for each refresh. */
interface PageSource {
    /** The key to load first when refreshing from [state]; null starts from the first page. */
    fun getRefreshKey(state: PageState): Any?

    /** Marks this source as replaced: its loads are no longer wanted. */
    fun invalidate()
}

/** The pages loaded so far and the position the user was at (null when unknown). */
data class PageState(val pages: List<Any?>, val anchor: Int?)

/** Pages of the sources [sourceFactory] makes, one source per generation. */
class Pager(
    val initialKey: Any?,
    val config: Any?,
    val requestState: PageRequests,
    private val sourceFactory: () -> PageSource,
) {
    private val refreshes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Where the refresh requests come from (RefreshCollector2 reads its target). */
    val settings = PageRequests(refreshes)

    /** The generations as lists see them: one VideoGenerationState per refresh, the first at once. */
    val flow: Flow<Any?> = channelFlow { RefreshCollector2(this@Pager)(this) }

    /** A new source, the [previous] one invalidated. */
    fun newSource(previous: PageSource?): PageSource {
        previous?.invalidate()
        return sourceFactory()
    }

    fun refresh() {
        refreshes.tryEmit(Unit)
    }
}

/**
 * One generation: [source] loading from [refreshKey], with the [input] retry requests, starting
 * from [initialState]; [invalidate] asks the pager for the next generation.
 */
class PageSnapshot(
    val refreshKey: Any?,
    val source: PageSource,
    val config: Any?,
    val input: ImageFeedInput,
    initialState: PageState?,
    val invalidate: () -> Unit,
) {
    /** Cancelled when the next generation takes over. */
    val job = Job()

    private val state = MutableStateFlow(initialState)

    /** This generation's page state as it changes. */
    val pageEvents: StateFlow<PageState?> get() = state

    fun currentState(): PageState? = state.value
}

/** A generation ([value]), the state it started from, and the job the next refresh cancels. */
class RefreshResult(val value: PageSnapshot, val state: PageState?, val job: Job)

/** What a list shows of one generation: its page events and where its requests go back to. */
class VideoGenerationState(
    val pageEvents: Flow<Any?>,
    val uiReceiver: Any?,
    val hintReceiver: Any?,
    val cachedEvent: Any?,
)

/** A list's data ([state]) with the holder of the result it belongs to. */
class ValueEntry(val holder: results.ResultHolder, val state: VideoGenerationState)

/** A source of cached page events that has none. */
class EmptyReceiver private constructor() {
    companion object {
        @JvmField
        val DEFAULT = EmptyReceiver()
    }
}

/** A mapping of a generation's page events; [kind] 2 passes the loaded pages of each state. */
class PageEventMapper(private val kind: Int, private val completion: kotlin.coroutines.Continuation<*>?) :
    suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = (value as PageState?)?.pages ?: emptyList<Any?>()
}
