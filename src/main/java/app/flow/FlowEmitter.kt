/*
 * Adapts many different flow pipelines through one FlowCollector whose behaviour is chosen by the
 * integer kind. The target and extra fields carry the collaborators each kind needs, such as a
 * downstream collector, a caller-owned Ref, a scope, a mapper or a context. emit dispatches on
 * kind, and kind 22 and any unlisted kind fall through to emitCount. Most kinds transform the
 * value and forward it to target. Others mutate state held in Ref objects or in objects supplied
 * by the caller, so each collection needs its own instance.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import android.content.Context
import android.os.Build
import android.util.Log
import app.collections.StableList
import app.conversations.ConversationsEmpty
import app.conversations.ConversationsFailed
import app.conversations.ConversationsLoaded
import app.conversations.ConversationsLoading
import app.conversations.ConversationsResult
import app.conversations.ConversationsUiContent
import app.conversations.ConversationsUiEmpty
import app.conversations.ConversationsUiFailed
import app.conversations.ConversationsUiLoading
import app.conversations.ConversationsUiMapper
import flow.util.WithPrevious
import app.geometry.BoundsSnapshot
import app.geometry.LayoutTarget
import app.ids.ConversationKey
import app.messages.ShowMessage
import app.network.ApiFailure
import app.result.ApiResult
import app.network.ApiSuccess
import app.playback.PlaybackController
import app.playback.PlaybackEvent
import app.response.ResponseHandler
import app.search.SearchEmpty
import app.search.SearchGroupHeader
import app.search.SearchLoaded
import app.search.SearchLoading
import app.search.SearchResult
import app.search.SearchUiContent
import app.search.SearchUiEmpty
import app.search.SearchUiLoading
import app.search.SearchUiMapper
import app.selection.SelectionKey
import app.session.PlaybackSession
import app.snackbar.showSnackbarMessage
import app.sync.RunningSync
import app.sync.SyncKey
import app.sync.SyncLaunchTask
import app.sync.SyncRegistry
import app.toggles.ToggleState
import app.voice.Speaker
import app.voice.VoiceViewModel
import app.window.WindowBoundsInfo
import app.window.WindowHost
import pellevo.AddResponseResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livekit.LivekitModels.AudioTrackFeature

/**
 * The expected types of target and extra depend on kind, so a mismatched pair only fails with
 * ClassCastException when the first value arrives, not at construction.
 */
class FlowEmitter(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : FlowCollector<Any?> {

    /**
     * Fixes kind 20, so the predicate becomes target and the ref that receives the first match
     * becomes extra.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(20, predicate, result)

    /**
     * Kind 22 drives a one-shot start here, and every other kind that reaches this method drives
     * the scroll branch.
     */
    suspend fun emitCount(count: Int) {
        when (kind) {
            22 -> {
                // Starts sharing once the first subscriber appears
                if (count > 0) {
                    // The BooleanRef belongs to the caller and is never reset here, so START is
                    // emitted at most once per ref, even if the count falls to zero and rises
                    // again.
                    val started = target as Ref.BooleanRef
                    if (!started.element) {
                        started.element = true
                        (extra as FlowCollector<SharingCommand>).emit(SharingCommand.START)
                    }
                }
            }

            else -> {
                // Worked example: a count of 400 gives an offset of 300, and toInt truncates, so a
                // count of 3 gives 2.
                val targetOffset = (count * 0.75f).toInt()
                val scrollState = target as j2.D0_2
                // Only moves forward: when the value from f() is already at or past the offset,
                // nothing happens.
                if (targetOffset > scrollState.a.f()) {
                    val position = scrollState.a
                    // delta is read before the call below, so it reflects the position before the
                    // move; with position 120 and offset 300 it is 180.
                    val delta = targetOffset - position.f()
                    val spec = h2.f_2.p(600, 0, h2.E_2.c, 2)
                    Q9.b_2.m(scrollState, targetOffset - position.f(), spec)
                    (extra as W2.j0_2).g(delta)
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {

            // Kind 0 turns the window info into a snapshot and publishes it into target's value
            // together with the host and layout target; the third snapshot argument is always
            // false.
            0 -> {
                val pair = value as Pair<*, *>
                val layoutTarget = pair.first as LayoutTarget
                val info = pair.second as WindowBoundsInfo
                val id = info.displayId
                val bounds = info.bounds
                val snapshot = BoundsSnapshot(
                    id,
                    info.isVisible,
                    false,
                    bounds.left.toFloat(),
                    bounds.top.toFloat(),
                    bounds.right.toFloat(),
                    bounds.bottom.toFloat()
                )
                (target as W2.u0_2).value = BoundsUpdate(extra as WindowHost, layoutTarget, snapshot)
            }

            // Kind 1 forwards the value, target and extra unchanged to a single static call.
            1 -> E6.H0_2.b(target as E6.H0_2, extra as E6.Q_2, value as E6.E_2)

            2 -> {
                val event = value as E6.d0_2
                // The loggable check comes first, so the message string is only built when the
                // Paging tag is enabled at VERBOSE.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    val message = "Collected $event"
                    Log.v("Paging", message, null)
                }
                val holder = target as F6.b_2
                val presenter = extra as E6.T0
                // withContext suspends until the block finishes on holder.a, so the next upstream
                // value is not collected before this event is handled.
                withContext(holder.a, E6.Z0_2(event, holder, presenter, null))
            }

            3 -> {
                // Kind 3 maps each event through the suspend function in extra and forwards the
                // result downstream.
                val event = value as E6.d0_2
                (target as FlowCollector<Any?>).emit(event.a(extra as suspend (Any?) -> Any?))
            }

            4 -> {
                // Kind 4 pairs each value with the one before it; the first pair's previous is
                // whatever the caller initially placed in the ref.
                val previousRef = extra as Ref.ObjectRef<Any?>
                val previous = previousRef.element
                previousRef.element = value
                (target as FlowCollector<Any?>).emit(WithPrevious(value, previous))
            }

            5 -> {
                // Kind 5 forwards a toggle only when its isEnabled equals extra, which is cast as
                // a nullable Boolean.
                if ((value as ToggleState).isEnabled == extra as Boolean?) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            6 -> {
                val result = value as ConversationsResult
                val mapper = extra as ConversationsUiMapper
                val uiState = when (result) {
                    is ConversationsLoading -> ConversationsUiLoading
                    is ConversationsEmpty -> ConversationsUiEmpty
                    is ConversationsFailed -> ConversationsUiFailed
                    is ConversationsLoaded -> {
                        // Every entry, and the highlighted one below, goes through the same
                        // mapper.toRow with the whole result as context.
                        val rows = StableList(result.entries.map { mapper.toRow(result, it) })
                        // More pages exist exactly when a next page token is present.
                        val hasMore = result.nextPageToken != null
                        val highlighted = result.highlighted
                        val highlightedRow = if (highlighted != null) mapper.toRow(result, highlighted) else null
                        // With a highlight but isHighlightVisible false, the row is still built
                        // but flagged as not shown.
                        val showHighlighted = highlighted != null && result.isHighlightVisible
                        ConversationsUiContent(rows, hasMore, highlightedRow, showHighlighted, null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (target as FlowCollector<Any?>).emit(uiState)
            }

            7 -> {
                val result = value as SearchResult
                val mapper = extra as SearchUiMapper
                val uiState = when (result) {
                    is SearchLoading -> SearchUiLoading
                    is SearchEmpty -> SearchUiEmpty
                    is SearchLoaded -> {
                        // groupBy keeps first-seen key order, so groups follow the order of their
                        // first hit, and hits keep their order within a group.
                        val grouped = result.hits.groupBy { ConversationKey(it.conversation.id) }
                        val items = ArrayList<Any?>()
                        for ((key, hits) in grouped) {
                            // The header's title and timestamp come from the group's first hit; a
                            // missing title or timestamp becomes an empty string.
                            val title = hits.first().title ?: ""
                            val timestamp = hits.first().timestamp
                            val subtitle = if (timestamp != null) mapper.timeFormatter.format(timestamp) else null
                            val header = listOf(SearchGroupHeader(key.value, title, subtitle ?: ""))
                            val rows = hits.map { mapper.toRow(it) }
                            // Each group adds one header followed by its rows, so groups of 3 and
                            // 2 hits produce 7 items.
                            items.addAll(header + rows)
                        }
                        SearchUiContent(StableList(items), null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (target as FlowCollector<Any?>).emit(uiState)
            }

            8 -> {
                val viewModel = extra as VoiceViewModel
                // An empty list returns early, without updating state or emitting.
                val speaker = (value as List<*>).firstOrNull() as qe.V_2? ?: return
                // The ui state is updated before the speaker is forwarded, so downstream sees the
                // new speaker label already applied.
                val active = if (viewModel.isUserSpeaking(speaker)) Speaker.User else Speaker.Agent
                viewModel.uiState.update { it.copy(speaker = active) }
                (target as FlowCollector<Any?>).emit(speaker)
            }

            9 -> {
                // Kind 9 takes the launch path only when both the current and incoming values are
                // specified and their low 32-bit floats differ; otherwise the value is set
                // directly.
                val packed = (value as o3.b_2).a
                val animatable = target as h2.e_2
                // 0x7fc000007fc00000 is the packed "unspecified" value
                if (((animatable.d() as o3.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as o3.b_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (extra as CoroutineScope).launch(block = P2.c0_2(animatable, packed, null))
                } else {
                    animatable.f(o3.b_2(packed))
                }
            }

            10 -> {
                val keys = value as List<SyncKey>
                val registry = target as SyncRegistry
                val scope = extra as CoroutineScope
                // Kind 10 reconciles running syncs with the incoming key list, starting each key
                // that is not already active.
                val toStart = keys.filter { !registry.activeSyncs.value.containsKey(it) }
                for (key in toStart) {
                    // UNDISPATCHED starts each task on the current thread immediately, running
                    // until its first suspension before the loop continues.
                    scope.launch(start = CoroutineStart.UNDISPATCHED, block = SyncLaunchTask(registry, key, null))
                }
                // Keys that are active but absent from the incoming list are cancelled.
                val toStop = registry.activeSyncs.value.keys.filter { !keys.contains(it) }
                for (key in toStop) {
                    val running = registry.activeSyncs.value[key] as? RunningSync
                    running?.job?.cancel(null)
                }
                // The cancelled keys are removed in one update; keys started above are not touched
                // by this removal.
                registry.activeSyncs.update { it - toStop.toSet() }
            }

            11 -> {
                val interaction = value as p2.k_2
                // Kind 11 tracks interactions in a caller-owned list: one type adds itself, and
                // another removes the object held in its field a.
                val active = target as ArrayList<p2.k_2>
                if (interaction is p2.d_2) {
                    active.add(interaction)
                } else if (interaction is p2.e_2) {
                    active.remove(interaction.a)
                }
                val isActive = !active.isEmpty()
                val node = extra as S2.j2_2
                // The node flag and the h1 call change only on a transition, so repeated adds
                // while already active cause no extra calls.
                if (isActive != node.N0) {
                    node.N0 = isActive
                    node.h1()
                }
            }

            12 -> {
                val interaction = value as p2.k_2
                // Kind 12 keeps a counter that one interaction type increments and two others
                // decrement.
                val count = target as Ref.IntRef
                if (interaction is p2.o_2) {
                    count.element++
                } else if (interaction is p2.p_2) {
                    count.element--
                } else if (interaction is p2.n_2) {
                    count.element--
                }
                // Active only while the count is positive; a count at or below zero reads as
                // inactive, and H3.f_2.o runs only when the flag flips.
                val isActive = count.element > 0
                val node = extra as S2.i5_2
                if (node.J0 != isActive) {
                    node.J0 = isActive
                    H3.f_2.o(node)
                }
            }

            13 -> {
                // Kind 13 passes through values already of the request type; any other value is
                // set as the builder's c with the Context from extra, and the built request is
                // emitted.
                var request: a8.g_2? = value as? a8.g_2
                if (request == null) {
                    val builder = a8.d_2(extra as Context)
                    builder.c = value
                    request = builder.a()
                }
                (target as FlowCollector<Any?>).emit(request)
            }

            14 -> {
                val result = value as ApiResult
                val handler = target as ResponseHandler
                val requestId = extra as String
                // Kind 14 routes the result to the handler with the request id from extra; a
                // success value that is not an AddResponseResponse fails the cast.
                when (result) {
                    is ApiSuccess -> handler.onSuccess(requestId, result.value as AddResponseResponse)
                    is ApiFailure -> handler.onFailure(requestId, result.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            15 -> {
                val keys = value as Map<*, *>
                val id = extra as String
                // Kind 15 looks up the key built from extra and emits a fresh SelectionKey for the
                // mapped value; a missing or null entry emits nothing.
                val mapped = (keys[SelectionKey(id)] as SelectionKey?)?.value
                val key = if (mapped != null) SelectionKey(mapped) else null
                if (key != null) {
                    (target as FlowCollector<Any?>).emit(key)
                }
            }

            16 -> {
                when (val event = value as ShowMessage) {
                    is ShowMessage -> showSnackbarMessage(event.message, target as S2.j4_2, extra as Context)
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            17 -> {
                // Kind 17 hands each playback event, together with the session, to the controller.
                val event = value as PlaybackEvent
                val session = extra as PlaybackSession
                (target as PlaybackController).onEvent(session, event)
            }

            18 -> {
                // Kind 18 pairs each Boolean with the fixed object in extra.
                val enabled = value as Boolean
                (target as FlowCollector<Any?>).emit(Pair(enabled, extra as se.I_2))
            }

            19 -> {
                // Kind 19 uses the incoming value only as a cast check; the emitted pair is extra
                // and its b() result, read anew at each emission.
                value as se.I_2
                val source = extra as se.L_2
                (target as FlowCollector<Any?>).emit(Pair(source, source.b()))
            }

            20 -> {
                // Stops the collection once the predicate matches
                val predicate = target as suspend (Any?) -> Boolean
                // The match is stored before throwing, and the exception carries this collector as
                // owner, so the collecting operator can recognise its own abort and stop without
                // failing.
                if (predicate(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            21 -> {
                // Folds each value into the accumulator
                val accumulator = target as Ref.ObjectRef<Any?>
                // The NULL sentinel marks an empty accumulator: the first value is stored as is,
                // and later ones are combined with the reducer; values 1, 2 and 3 under addition
                // end at 6.
                val current = accumulator.element
                accumulator.element = if (current !== NULL) {
                    (extra as suspend (Any?, Any?) -> Any?)(current, value)
                } else {
                    value
                }
            }

            // The value is converted to Int, so a fractional Number is truncated before emitCount
            // sees it.
            22 -> emitCount((value as Number).toInt())

            23 -> {
                val pair = value as Pair<*, *>
                val track = extra as se.g_2
                // Kind 23 builds the feature set in insertion order: echo cancellation, noise
                // suppression and auto gain control, each from its own option flag.
                val features = LinkedHashSet<AudioTrackFeature>()
                val options = track.i
                if (options.b) {
                    features.add(AudioTrackFeature.TF_ECHO_CANCELLATION)
                }
                if (options.a) {
                    features.add(AudioTrackFeature.TF_NOISE_SUPPRESSION)
                }
                if (options.c) {
                    features.add(AudioTrackFeature.TF_AUTO_GAIN_CONTROL)
                }
                // The first value can only be null here
                if (pair.first != null) {
                    throw ClassCastException()
                }
                val processorName: String? = null
                if (!(pair.second as Boolean) && processorName == "krisp_noise_cancellation") {
                    features.add(AudioTrackFeature.TF_ENHANCED_NOISE_CANCELLATION)
                }
                (target as FlowCollector<Any?>).emit(features)
            }

            else -> emitCount((value as Number).toInt())
        }
    }
}
