/*
 * Packs five suspending two-argument lambdas into one function object chosen by caseId. Ids 0 to 3
 * each run their own case, and any other id runs the connection-banner case. RefreshCollector2
 * chains case 1, which turns the previous RefreshResult into a new one holding a fresh
 * PageSnapshot, with case 2, which wraps that snapshot in an emitted VideoGenerationState. The
 * remaining cases build ValueEntry values, update zoom, or map connection states to a Visibility.
 */
package app.media

import android.os.Build
import android.util.Log
import app.core2.TaggedPair
import flow.util.WithPrevious
import app.image.feed.SocketConnectionState.Disconnected as ClosedError
import app.image.feed.SocketConnectionState.Connecting as ConnectingError
import app.image.feed.SocketConnectionState as ConnectionError
import app.image.feed.SocketConnectionState.Connected as ReconnectError
import app.image.feed.SocketConnectionState.Error as SocketConnectionError
import app.image.feed.Visibility
import network.ConnectionState as ConnectionStatus
import results.ResultHolder
import app.state.ValueState
import app.viewfinder.ViewfinderSurfaceHolder
import app.zoom.ZoomSetter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Several suspending lambdas in one class; [caseId] selects which one runs. */
class PagerLambda(
    private val captured: Any?,
    private val param: Any?,
    private val caseId: Int,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Leaves param null; only case 3 reads param, so this form suits the other cases.
     */
    constructor(captured: Any?, caseId: Int) : this(captured, null, caseId)

    /**
     * Stores the ValueState as captured and the ZoomSetter as param, fixing caseId to 3.
     */
    constructor(zoomSetter: ZoomSetter, state: ValueState) : this(state, zoomSetter, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (caseId) {
            // Emits a ValueEntry built from the captured ResultHolder and the VideoGenerationState
            // received as second.
            0 -> {
                val flowCollector = first as FlowCollector<Any?>
                val refreshCoordinatorState = second as VideoGenerationState
                val valueEntry =
                    ValueEntry(captured as ResultHolder, refreshCoordinatorState)
                flowCollector.emit(valueEntry)
                Unit
            }

            // first is the previous RefreshResult, null on the first refresh; the new source is
            // created from the previous snapshot's source.
            1 -> {
                val pager = captured as Pager
                val previous = first as RefreshResult?
                val source = pager.newSource(previous?.value?.source)
                var state: PageState? = previous?.value?.currentState()
                // Fall back to the previous state when the current one has no pages.
                if (state?.pages.isNullOrEmpty() && previous != null) {
                    val previousState = previous.state
                    if (previousState != null && previousState.pages.isNotEmpty()) {
                        state = previousState
                    }
                }
                // Anchor takes priority over pages: if the chosen state lacks an anchor but the
                // previous result's state has one, that state wins even if it has no pages.
                if (state?.anchor == null && previous?.state?.anchor != null) {
                    state = previous.state
                }
                // Example: on the first refresh previous is null, so state stays null and
                // pager.initialKey is used; later refreshes ask the new source for a key from the
                // chosen state.
                val refreshKey = if (state == null) {
                    pager.initialKey
                } else {
                    val key = source.getRefreshKey(state)
                    if (Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
                        Log.d("Paging", "Refresh key $key returned from PagingSource $source", null)
                    }
                    key
                }
                // Cancels both jobs tied to the previous result before building its replacement,
                // so work bound to the old snapshot is cancelled before the new one starts.
                previous?.value?.job?.cancel()
                previous?.job?.cancel()
                val snapshot = PageSnapshot(
                    refreshKey,
                    source,
                    pager.config,
                    pager.requestState.target as ImageFeedInput,
                    state,
                    pager::refresh,
                )
                // Keeps the chosen state alongside the snapshot so the next refresh can fall back
                // to it, and gives each result its own new Job.
                RefreshResult(snapshot, state, Job())
            }

            // Wraps the snapshot from the RefreshResult into a VideoGenerationState whose page
            // events are mapped, then emits it.
            2 -> {
                val flowCollector = first as FlowCollector<Any?>
                val anonymousClass0 = second as RefreshResult
                val refreshCoordinatorState = anonymousClass0.value
                val pager = captured as Pager
                val pageEvents =
                    app.flow2.C_2(refreshCoordinatorState.pageEvents, PageEventMapper(2, null), 4)
                val requestState = pager.requestState
                val flowCollectorAdapter = TaggedPair(pager, requestState)
                val flowCollectorAdapter2 = android.javax.sip.o_2(17, anonymousClass0.value)
                val lifecycleScopeWrapper = EmptyReceiver.DEFAULT
                val contentResourceManager =
                    VideoGenerationState(pageEvents, flowCollectorAdapter, flowCollectorAdapter2, lifecycleScopeWrapper)
                flowCollector.emit(contentResourceManager)
                Unit
            }

            // Sets the captured ValueState to true before handing the holder's target to the
            // ZoomSetter.
            3 -> {
                val viewfinderSurfaceHolder = second as ViewfinderSurfaceHolder
                (captured as ValueState).value = true
                val target = when (viewfinderSurfaceHolder.mode) {
                    0 -> viewfinderSurfaceHolder.target
                    else -> viewfinderSurfaceHolder.target
                }
                (param as ZoomSetter).update(target)
                Unit
            }

            else -> {
                // second pairs the current (connection state, network status, hide flag) triple
                // with the previous triple, which may be null.
                val smallScaleReadResult = first as FlowCollector<Any?>
                val previousStatePair = second as WithPrevious<*, *>
                val entry = previousStatePair.value as Triple<*, *, *>
                val previousEntry = previousStatePair.previousValue as Triple<*, *, *>?
                val error2 = entry.first as ConnectionError
                val status = entry.second as ConnectionStatus
                if (entry.third as Boolean) {
                    smallScaleReadResult.emit(Visibility.Hidden)
                    return Unit
                }
                // Example: previous Connecting and current Connected gives Reconnected; Connected
                // with no previous triple, or after Connected, stays Hidden.
                val error = previousEntry?.first as ConnectionError?
                val visibility = when (error2) {
                    is ReconnectError ->
                        if (error != null && error != ReconnectError) {
                            Visibility.Reconnected
                        } else {
                            Visibility.Hidden
                        }

                    is ConnectingError ->
                        if (status == ConnectionStatus.Connected) {
                            Visibility.Connecting
                        } else {
                            Visibility.Disconnected
                        }

                    is ClosedError, is SocketConnectionError -> Visibility.Disconnected
                    else -> throw NoWhenBranchMatchedException()
                }
                when (visibility) {
                    // Shows the reconnected state for five seconds, then hides it.
                    Visibility.Reconnected -> {
                        smallScaleReadResult.emit(Visibility.Reconnected)
                        delay(5.toDuration(DurationUnit.SECONDS))
                        smallScaleReadResult.emit(Visibility.Hidden)
                    }

                    else -> smallScaleReadResult.emit(visibility)
                }
                Unit
            }
        }
    }
}
