/*
 * Packs many unrelated callbacks into one Function1: the kind code fixed at construction picks the
 * branch in invoke, receiver and extra are the two captured values each branch casts to the types
 * it needs, and p1 is the single call argument. The branches cover touch forwarding, paging
 * load-state updates, future completion, frame-callback removal, focus search, zoom gestures and
 * pan animation, effect disposers, cache and worker cleanup, network callback registration, stream
 * closing and a paint-context swap. Most branches return Unit; the rest return a value the caller
 * keeps, such as a disposer, a registration or a Boolean. A kind paired with the wrong receiver or
 * extra types fails with ClassCastException.
 */
package app.focus

import W2.e0_2
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import animation.AnimationRun
import app.callbacks.EffectCleanup
import cacheedit.CacheEntryEditor
import channels.ValueSink
import closeables.CloseableRegistry
import concurrent.PendingFuture
import diskcache.FileCache
import drawing.PaintScope
import futures.ResultCompleter
import geometry.PackedOffset
import gestures.applyTransform
import imagesource.ImageSource
import io.livekit.android.room.a_2
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import layers.LayerHandle
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RtpReceiver
import loadcollect.LoadStateCollector
import loading.LoadKind
import loading.LoadStateSnapshot
import loading.LoadStateTriple
import loading.NotLoadingState
import logging.LogLevel
import logging.SdkLog
import logtree.LogForest
import mathutil.FloatClamp
import me.saket.telephoto.zoomable.RealZoomableState
import network.ConnectivityMonitor
import network.NetworkCallbackRegistration
import node.LayoutTreeNode
import outcome.TaskOutcome
import platform.ChoreographerFrameClock
import platform.FrameAwaiterCallback
import platform.ViewPredicate
import popup.PopupDisposeResult
import popup.PopupHostLayout
import popup.PopupPlacement
import runtime.EffectScope
import streamdata.StreamHeader
import streams.IncomingStreamRegistry
import transport.ReceiverStatsTask
import transport.RtcTransport
import viewsearch.ViewTreeSearch
import worker.StoppableWorker
import workstop.WorkStoppedException
import zoomable.CentroidZoomTask
import zoomable.ContentStateDisposer
import zoomable.ZoomGestureConfig
import zoomable.ZoomableContentState
import zoomable.ZoomableNode
import zoomgeometry.OffsetPoint
import zoomgestures.StateLink
import zoomgestures.TransformTarget
import zoomgestures.ZoomStep
import zoomgestures.ZoomStepConsumer

/**
 * The kind decides how receiver, extra and p1 are cast, so all three must match one branch of
 * invoke.
 */
class ActionLambda(
    val kind: Int,
    val receiver: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 9, with the function as receiver and the node as extra.
     */
    constructor(function: Function2<Any?, Any?, Any?>, node: ZoomableNode) : this(9, function, node)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val event = p1 as MotionEvent
                // Only ACTION_DOWN records whether the handler took the event; later events of the
                // gesture are forwarded and their result is dropped.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val dispatching = (extra as FlexibleInput).onTouchEvent.invoke(event) as Boolean
                    val state = if (dispatching) DataMissingState.Dispatching else DataMissingState.NotDispatching
                    (receiver as EventOutputs).touchDispatchState = state
                } else {
                    (extra as FlexibleInput).onTouchEvent.invoke(event)
                }
                Unit
            }
            1 -> {
                p1 as LoadStateSnapshot?
                val defaultVert = p1?.source ?: LoadStateTriple.DEFAULT
                val selectionVert = p1?.mediator
                // Marks only the slot named by the load kind as Incomplete: ordinal 0 is refresh,
                // 1 prepend, 2 append; the other two slots keep their source values.
                val verticalConstraints = when ((receiver as LoadKind).ordinal) {
                    0 -> defaultVert.copy(refresh = NotLoadingState.Incomplete)
                    1 -> defaultVert.copy(prepend = NotLoadingState.Incomplete)
                    2 -> defaultVert.copy(append = NotLoadingState.Incomplete)
                    else -> throw NoWhenBranchMatchedException()
                }

                (extra as LoadStateCollector).computeNewState(p1, verticalConstraints, selectionVert)
            }
            2 -> {
                p1 as Throwable?
                val continuation = receiver as ResultCompleter
                // A cancellation maps to setCancelled and any other throwable to setException, so
                // the completer mirrors how the deferred ended.
                if (p1 != null) {
                    if (p1 is CancellationException) continuation.setCancelled() else continuation.setException(p1)
                } else {
                    // A null cause means the deferred finished normally, so getCompleted can read
                    // its value here without suspending.
                    val future = extra as Deferred<*>
                    continuation.set(future.getCompleted())
                }
                Unit
            }
            // Runs when the frame wait ends, for any cause, so the pending frame callback is taken
            // off the Choreographer.
            3 -> {
                p1 as Throwable?
                ((receiver as ChoreographerFrameClock).choreographer as Choreographer).removeFrameCallback(extra as FrameAwaiterCallback)
            }
            4 -> {
                var v = p1 as View

                // The predicate looks for the view whose id equals this view's nextFocusForwardId.
                val nextFocusForwardId = v.nextFocusForwardId
                val direction = ViewPredicate(nextFocusForwardId, 1)

                // Searches upwards through the parents until a match is found or the root group is reached.
                var nextViewInGroup: View? = null
                val viewToCheck = receiver as ViewGroup
                // Each pass searches from v; on a miss it climbs one parent and passes along the
                // child it just left. The loop stops on a hit, at the receiver group, or when the
                // parent is not a View.
                while (true) {
                    val focusSearchResult = ViewTreeSearch.findMatching(v, direction, nextViewInGroup)
                    if (focusSearchResult == null && v !== viewToCheck) {
                        val parent = v.parent
                        if (parent !== null && parent is View) {
                            nextViewInGroup = v
                            v = parent
                            continue
                        }
                    }
                    // True only when the search found the exact extra view by identity; a miss
                    // gives null, which never equals a non-null extra.
                    return extra === focusSearchResult
                }
            }
            5 -> {
                p1 as AnimationRun
                val value = p1.valueState.value
                val offset = value.packedValue
                val immutableHoveringTestId = extra as Ref.LongRef
                // The pan is the change since the last frame: if the stored value was (10, 0) and
                // the animation now reads (25, 0), the target is panned by (15, 0).
                val offsetToAdd = PackedOffset.subtract(offset, (extra as Ref.LongRef).element)
                (receiver as TransformTarget).applyTransform(pan = offsetToAdd)
                val newValue = p1.valueState.value
                // Stores the value read after the transform, so the next frame pans only by what
                // changed since then.
                immutableHoveringTestId.element = newValue.packedValue
            }
            6 -> {
                p1 as EffectScope
                // The returned EffectCleanup serves as this effect's disposer.
                EffectCleanup(receiver as ZoomableContentState, extra as e0_2)
            }
            7 -> {
                p1 as EffectScope
                val holder = receiver as ZoomableContentState
                val joinApp = holder.zoomableState as RealZoomableState
                val connectBehaviour = extra as RealZoomableState
                // Links the content's zoomable state to the state passed in extra, and returns a
                // disposer of type 0 for the holder.
                val behaviour = StateLink(connectBehaviour)
                joinApp.r.value = behaviour
                ContentStateDisposer(holder, 0)
            }
            8 -> {
                p1 as EffectScope
                val holder = receiver as ZoomableContentState
                val joinStrategy = extra as ImageSource
                // Publishes the new image source to the holder; the disposer of type 1 is returned
                // for when the effect leaves.
                holder.imageSource.value = joinStrategy
                ContentStateDisposer(holder, 1)
            }
            9 -> {
                (receiver as Function2<Any?, Any?, Any?>).invoke((extra as ZoomableNode).transformState.transformScope, p1 as OffsetPoint)
                Unit
            }
            10 -> {
                val transformationRoot = p1 as OffsetPoint
                val receiver = receiver as ZoomableNode
                // Starts a centroid zoom at the given point in the node's own scope and returns at
                // once, without waiting for the task.
                receiver.scope().launch(
                    block = CentroidZoomTask(extra as ZoomGestureConfig, receiver, transformationRoot, null)
                )
                Unit
            }
            11 -> {
                p1 as PointerChange
                val scrollDeltaForVector = extra as PointerChange
                val scale = PointerChangeMath.positionDelta(p1, false)
                // Reads the float held in the low 32 bits of the packed position delta and scales
                // it: a delta of 50 gives 1 + 50 × 0.004 = 1.2.
                val zoomDelta = 1.0f + (java.lang.Float.intBitsToFloat((scale and 0xffffffffL).toInt()) * 0.004f)
                // Limits one step to a factor from 0.1 to 2.0, so a delta of 300 (factor 2.2) is
                // capped at 2.0.
                val scaleDelta = FloatClamp.coerceInFloat(zoomDelta, 0.1f, 2.0f)
                val boundingOffset = scrollDeltaForVector.position
                val scaleChange = ZoomStep(scaleDelta, boundingOffset)

                (receiver as ZoomStepConsumer).invoke(scaleChange)
                // Consumed after the zoom step, so other handlers see the change as already used.
                p1.consume()
                Unit
            }
            12 -> {
                p1 as IOException
                // Holds the cache lock while the failed edit is abandoned, so other users of that
                // cache cannot run at the same time.
                synchronized(receiver as FileCache) { (extra as CacheEntryEditor).abandon() }
                Unit
            }
            13 -> {
                // The worker is stopped only for a WorkStoppedException, carrying its reason; the
                // future is cancelled with false in every case, including a null cause.
                p1 as Throwable?
                if (p1 is WorkStoppedException) {
                    (receiver as StoppableWorker).stop(p1.reason)
                }

                (extra as PendingFuture).cancel(false)
                Unit
            }
            14 -> {
                val monitor = receiver as ConnectivityMonitor
                val networkCallback = p1 as ConnectivityManager.NetworkCallback
                // Wraps the callback and registers it in extra's registry; the same registration
                // is returned to the caller.
                val registration = NetworkCallbackRegistration(networkCallback, monitor)
                (extra as CloseableRegistry).register(registration)
                registration
            }
            15 -> {
                // The job is cancelled before the outcome is pushed to the sink.
                p1 as TaskOutcome
                (receiver as Job).cancel(null)
                (extra as ValueSink).push(p1)
                Unit
            }
            16 -> {
                val contentModifier = extra as Modifier
                val outerModifier = p1 as Modifier
                // The outer modifier comes first and the content modifier is chained after it;
                // swapping the two would change the order the node applies them.
                val newContentModifier = outerModifier.then(contentModifier)
                (receiver as LayoutTreeNode).updateModifier(newContentModifier)
                Unit
            }
            17 -> {
                p1 as EffectScope
                val value = receiver as PopupHostLayout
                value.positionProvider = extra as PopupPlacement
                // The placement is set before refreshPosition so the new position comes from it;
                // the returned PopupDisposeResult is this effect's disposer.
                value.refreshPosition()
                PopupDisposeResult()
            }
            18 -> {
                p1 as RTCStatsCollectorCallback
                extra as RtpReceiver
                val y = receiver as RtcTransport
                // runBlocking holds the calling thread until the stats task for this receiver
                // finishes.
                runBlocking(block = ReceiverStatsTask(y, p1, extra, null))
                Unit
            }
            19 -> {
                p1 as Throwable?
                val owner = receiver as a_2
                // Clears the stored job only if it is still this same job, so a newer job stored
                // there is kept.
                if (owner.g == extra as Job) {
                    owner.g = null
                }
                Unit
            }
            20 -> {
                // The handle is disposed first, then the cause, which may be null, is left in the
                // shared ref for whoever reads it.
                p1 as Throwable?
                (receiver as DisposableHandle).dispose()
                (extra as Ref.ObjectRef<Throwable?>).element = p1
            }
            21 -> {
                p1 as Throwable?
                val streamRegistry = receiver as IncomingStreamRegistry
                val streamInfo = (extra as StreamHeader).streamId()
                // The lookup, close and removal all run under the openStreams lock, so no other
                // thread sees a closed stream still listed.
                synchronized(streamRegistry.openStreams) {
                    val descriptorInfo = streamRegistry.openStreams[streamInfo]
                    // An unknown id only logs at debug level, and only when a log tree is planted;
                    // nothing else changes.
                    if (descriptorInfo == null) {
                        if (LogLevel.DEBUG >= SdkLog.minLevel && LogForest.treeCount() > 0) {
                            LogForest.log(null, "Attempted to close stream $streamInfo, but no descriptor was found.")
                        }
                    } else {
                        descriptorInfo.channel.close(null)
                        // How long the stream was open, in milliseconds since its opening time on
                        // the elapsedRealtime clock.
                        val elapsed = SystemClock.elapsedRealtime() - descriptorInfo.openedAt
                        if (LogLevel.DEBUG >= SdkLog.minLevel && LogForest.treeCount() > 0) {
                            LogForest.log(null, "Closed stream $streamInfo, (open for ${elapsed}ms")
                        }
                        // Removed only after its channel is closed; a second close for this id
                        // then finds no descriptor and just logs.
                        streamRegistry.openStreams.remove(streamInfo)
                    }
                }
                Unit
            }
            else -> {
                // Copies this scope's paint context: style, draw scope, canvas draw scope, density
                // and layer handle.
                p1 as PaintScope
                val localStyle = p1.paintContext().getLocalStyle()
                val drawScope = p1.paintContext().getDrawScope()
                val canvasDrawScope = p1.paintContext().getCanvasDrawScope()
                val density = p1.paintContext().getDensity()
                // The receiver's current values are saved next, so they can be put back once the
                // block has run.
                val updatedStyle = p1.paintContext().layoutDirectionWrapper as LayerHandle?

                val function = extra as Function1<Any?, Any?>
                // Runs the block against the receiver with this scope's context swapped in, then restores it.
                (receiver as PaintScope).let {
                    val currentStyle = it.paintContext().getLocalStyle()
                    val currentDrawScope = it.paintContext().getDrawScope()
                    val currentCanvasDrawScope = it.paintContext().getCanvasDrawScope()
                    val currentDensity = it.paintContext().getDensity()
                    val currentUpdatedStyle = it.paintContext().layoutDirectionWrapper as LayerHandle?
                    it.paintContext().apply {
                        setLocalStyle(localStyle)
                        setDrawScope(drawScope)
                        setCanvasDrawScope(canvasDrawScope)
                        setDensity(density)
                        layoutDirectionWrapper = updatedStyle
                        // The canvas is saved before the block runs so that any transforms or
                        // clips it makes are undone by the matching restore.
                        canvasDrawScope.save()
                        try {
                            function.invoke(it)
                        } finally {
                            // Runs in finally, so the canvas and the receiver's original context
                            // are restored even if the block throws.
                            canvasDrawScope.restore()
                            it.paintContext().apply {
                                setLocalStyle(currentStyle)
                                setDrawScope(currentDrawScope)
                                setCanvasDrawScope(currentCanvasDrawScope)
                                setDensity(currentDensity)
                                layoutDirectionWrapper = currentUpdatedStyle
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
