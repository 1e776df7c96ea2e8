package app.dispatch

import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.util.Rational
import android.view.ActionMode
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.G0_2
import androidx.fragment.app.w0_2
import app.analytics.AnalyticsSink
import app.analytics.AnalyticsSinkImpl
import app.callbacks.SyncCallback
import app.camera.CameraOperationCanceledException
import app.camera.config.ImmutableOptions
import app.camera.config.MutableOptions
import app.camera.config.OptionPriorityLevel
import app.camera.core.CaptureConfigBuilder
import app.camera.core.MeteringAction
import app.camera2.CameraController
import app.camera2.EmptyCaptureCallback
import app.camera2.FocusMeteringController
import app.camera2.FocusResultListener
import app.camera2.FocusTimeoutTask
import app.camera2.MediaPeriodTracker
import app.camera2.MutableZoomState
import app.camera2.ZoomImplementation
import app.camera2.options.CaptureRequestOptions
import app.checks.Checks
import app.collect.FrozenList
import app.collect.FrozenListBuilder
import app.common.MediaLoadInfo
import app.common.MediaPeriodKey
import app.common.ZoomController
import app.configdata.ConfigSnapshot
import app.entry.EntryHandler
import app.futures.CompleterFuture
import app.futures.ResultCompleter
import app.gate.EntryTarget
import app.gate.ReadyGate
import app.graphics.SurfaceSyncGroups
import app.inject.LazyProvider
import app.metrics.MetricTransport
import app.model.GenerationalId
import app.model.ValueHolder
import app.network.ApiCall
import app.network.ApiCallback
import app.perf.AppProcessState
import app.perf.PerfMetricBuilder
import app.playback.PlayerEventRelay
import app.playback.PlayerImpl
import app.playback.TimelinePlayer
import app.player.PeriodInfo
import app.remoteconfig.PersonalizationTracker
import app.runtime.WorkExtras
import app.surface.SurfaceSyncHolder
import app.surfacecompat.SurfaceControlHelper
import app.tasks.TaskResultSource
import app.text.toolbar.FloatingActionCallback
import app.text.toolbar.TextActionCallback
import app.text.toolbar.TextToolbarHost
import app.text.toolbar.ToolbarCloseable
import app.toggle.EnabledGate
import app.transaction.TransactionFactory
import app.work.ExecutionListener
import app.work.WorkProcessor
import app.work.WorkToken
import app.work.WorkerRunner
import app.work.log.WorkLogger
import app.workspec.WorkSpecIds
import app.zoom.ZoomStateSnapshot
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.F
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import livekit.org.webrtc.EglRenderer
import livekit.org.webrtc.VideoFileRenderer
import livekit.org.webrtc.VideoFrame

/**
 * Runnable whose work is chosen by [kind]; [first], [second] and [third] hold the arguments of that work.
 */
class TaskDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Reorders the arguments so the processor lands in first, the worker in second and the future
     * in third, which is the layout branch 11 reads back.
     */
    constructor(processor: WorkProcessor, future: CompleterFuture, worker: WorkerRunner) :
        this(processor, worker, future, 11)

    /**
     * Builds a kind-9 task. The flag goes in first, the completer in second and the block in
     * third, matching what branch 9 casts.
     */
    constructor(cancelled: AtomicBoolean, completer: ResultCompleter, block: () -> Any?) :
        this(cancelled, completer, block, 9)

    /**
     * Branches on kind and casts first, second and third to the types that branch expects. A task
     * built with a kind that does not match its arguments fails with a ClassCastException at the
     * cast. Any kind from 0 to 23 has its own branch, and every other value, negative ones
     * included, falls to the final else branch.
     */
    override fun run() {
        // Only branch 11 reads or changes this flag. It starts as true, so a work result that
        // cannot be read is still reported to listeners as needing a reschedule.
        var reschedule = true
        when (kind) {
            0 -> {
                // first is the monitor, second is the listener (used only in the log line) and
                // third is the future that gets removed from the monitor's listener list.
                val monitor = first as RequestMonitor
                Log.d("RequestMonitor", "RequestListener " + (second as RequestListener?) + " done " + monitor)
                (monitor.listeners as MutableList<Any?>).remove(third as CompleterFuture?)
            }
            1 -> {
                // Starts a floating action mode on the toolbar's view. The callback is wrapped
                // around the TextActionCallback passed in second.
                val toolbar = first as TextToolbarHost
                val mode = toolbar.view.startActionMode(FloatingActionCallback(second as TextActionCallback?), ActionMode.TYPE_FLOATING)
                // Hands the toolbar's current actionMode and the new mode to k_2.a, before the
                // null check below.
                kotlin.jvm.internal.k_2.a(toolbar.actionMode, mode)
                // A null mode means no floating toolbar was started, so the closeable in third is
                // closed.
                if (mode == null) {
                    (third as ToolbarCloseable).close()
                }
            }
            2 -> {
                // Runs second when the gate reports ready and third otherwise, so exactly one of
                // the two runnables executes.
                if ((first as ReadyGate).isReady) {
                    (second as Runnable).run()
                } else {
                    (third as Runnable).run()
                }
            }
            3 -> {
                (first as EntryHandler).handleEntry(second as EntryTarget?, third as Map.Entry<*, *>?)
            }
            4 -> {
                // Same choice as branch 2, except the gate here is the enabled flag of an
                // EnabledGate.
                if ((first as EnabledGate).isEnabled) {
                    (second as Runnable).run()
                } else {
                    (third as Runnable).run()
                }
            }
            5 -> {
                // The call is read from the holder at run time, not when the task is built, so the
                // failure is reported against whatever value the holder has then.
                val call = (first as ValueHolder).value as ApiCall?
                val error = third as Throwable?
                (second as ApiCallback).onFailure(call, error)
            }
            6 -> {
                // Ends the view transition of the view in second on the container first, then
                // calls c on effect.c.a, passing the effect itself.
                val container = first as ViewGroup
                val effect = third as androidx.fragment.app.e_2
                container.endViewTransition(second as View?)
                effect.c.a.c(effect)
            }
            7 -> {
                val transition = third as androidx.fragment.app.m_2
                // transition.o decides whose getEnterTransitionCallback is called: the fragment of
                // second when it is true, the fragment of first otherwise.
                val inFragment = (first as G0_2).c
                val outFragment = (second as G0_2).c
                val transitionImpl = w0_2.a
                if (transition.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            8 -> {
                // second is the completer and third is the block that produces its value. first is
                // a cancellation flag that is read once, just before the block would run.
                val completer = second as ResultCompleter
                val block = third as () -> Any?
                if (!(first as AtomicBoolean).get()) {
                    // When the flag is already set, the block never runs and the completer is left
                    // untouched. A block that throws completes the future exceptionally instead of
                    // escaping run.
                    try {
                        completer.set(block())
                    } catch (e: Throwable) {
                        completer.setException(e)
                    }
                }
            }
            9 -> {
                // Same steps as branch 8: the block runs only while the flag is false, and its
                // value or exception goes to the completer.
                val completer = second as ResultCompleter
                val block = third as () -> Any?
                if (!(first as AtomicBoolean).get()) {
                    try {
                        completer.set(block())
                    } catch (e: Throwable) {
                        completer.setException(e)
                    }
                }
            }
            10 -> {
                val intent = second as Intent?
                val resultSource = third as TaskResultSource
                val service = first as EnhancedIntentService
                // The finally block makes sure the task result is set to null even when
                // handleIntent throws. Anything waiting on that source is released whether or not
                // the intent was handled.
                try {
                    service.handleIntent(intent)
                } finally {
                    resultSource.setResult(null)
                }
            }
            11 -> {
                val processor = first as WorkProcessor
                val future = third as CompleterFuture
                val worker = second as WorkerRunner
                try {
                    // Blocks until the worker's future finishes. A Boolean result replaces the
                    // default. Interruption or a failed computation leaves reschedule as true.
                    reschedule = future.delegate.get() as Boolean
                } catch (e: InterruptedException) {
                    // reschedule stays true
                } catch (e: ExecutionException) {
                    // reschedule stays true
                }
                // The worker lookup, the removal and the listener callbacks all happen under the
                // processor's lock, so they happen as one step with respect to other holders of
                // that lock.
                synchronized(processor.lock) {
                    // The generational id is derived from the worker's own work spec. Its
                    // workSpecId is the key into the processor's worker map.
                    val id: GenerationalId = WorkSpecIds.generationalId(worker.workSpec)
                    val workSpecId = id.workSpecId
                    // The entry is removed only when the map still holds this exact worker
                    // instance, compared by identity. A different worker that was registered later
                    // under the same id is kept.
                    if (processor.getWorker(workSpecId) === worker) {
                        processor.removeWorker(workSpecId)
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule)
                    // Every registered execution listener receives the same id and reschedule
                    // value, in list order.
                    for (listener in processor.executionListeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(id, reschedule)
                    }
                }
            }
            12 -> {
                ((first as ValueHolder).owner as WorkProcessor).startWork(second as WorkToken?, third as WorkExtras?)
            }
            13 -> {
                // Delegates to GaugeManager.a, passing the manager, the string in second and the
                // process state.
                val state = third as AppProcessState?
                GaugeManager.a(first as GaugeManager?, second as String?, state)
            }
            14 -> {
                val transport = first as MetricTransport
                // Branches 14, 15 and 16 differ only in the metric type they set. Each one wraps a
                // single metric in a new PerfMetric and logs it with the process state in third.
                val builder: PerfMetricBuilder = PerfMetric.newBuilder()
                val metric = second as GaugeMetric?
                builder.copyOnWrite()
                (builder.instance as PerfMetric).setGaugeMetric(metric)
                // copyOnWrite runs before the builder's instance is mutated. The finished builder
                // is then passed to the transport along with the state.
                transport.log(builder, third as AppProcessState?)
            }
            15 -> {
                val transport = first as MetricTransport
                val builder: PerfMetricBuilder = PerfMetric.newBuilder()
                val metric = second as TraceMetric?
                builder.copyOnWrite()
                (builder.instance as PerfMetric).setTraceMetric(metric)
                // The trace metric is wrapped and logged the same way as the gauge metric in
                // branch 14.
                transport.log(builder, third as AppProcessState?)
            }
            16 -> {
                val transport = first as MetricTransport
                val builder: PerfMetricBuilder = PerfMetric.newBuilder()
                val metric = second as NetworkRequestMetric?
                builder.copyOnWrite()
                (builder.instance as PerfMetric).setNetworkRequestMetric(metric)
                // The network request metric is wrapped and logged the same way as the gauge
                // metric in branch 14.
                transport.log(builder, third as AppProcessState?)
            }
            17 -> {
                // Forwards the renderer, the latch and the frame listener to EglRenderer.c,
                // unchanged.
                val latch = second as CountDownLatch?
                val listener = third as EglRenderer.FrameListener?
                EglRenderer.c(first as EglRenderer?, latch, listener)
            }
            18 -> {
                // Forwards the renderer, the I420 buffer in second and the frame in third to
                // VideoFileRenderer.c.
                val frame = third as VideoFrame?
                VideoFileRenderer.c(first as VideoFileRenderer?, second as VideoFrame.I420Buffer?, frame)
            }
            19 -> {
                // Logs a personalization assignment for the config key in second, using the choice
                // recorded for that key in the snapshot's personalization metadata.
                val tracker = first as PersonalizationTracker
                val key = second as String?
                val snapshot = third as ConfigSnapshot
                val state = tracker.state
                // No events are logged when the provider yields no analytics sink.
                val sink = (state.analyticsProvider as LazyProvider).get() as AnalyticsSink?
                if (sink != null) {
                    val metadata = snapshot.personalizationMetadata
                    // Both the metadata and the configs must hold at least one entry. An empty one
                    // ends the branch without logging.
                    if (metadata.length() >= 1) {
                        val configs = snapshot.configs
                        if (configs.length() >= 1) {
                            // A key with no metadata object, or one whose choiceId is empty, is
                            // skipped silently.
                            val choice = metadata.optJSONObject(key)
                            if (choice != null) {
                                val choiceId = choice.optString("choiceId")
                                if (!choiceId.isEmpty()) {
                                    val loggedChoiceIds = state.loggedChoiceIds as Map<*, *>
                                    // logs each choice only once per key
                                    synchronized(loggedChoiceIds) {
                                        // Example: when key "k" already maps to choiceId "c1", a
                                        // second run with "c1" returns from run without logging. A
                                        // run with "c2" stores "c2" and logs. The check and the
                                        // store share one lock, so two concurrent runs cannot both
                                        // log the same choice.
                                        if (choiceId == (state.loggedChoiceIds as Map<*, *>).get(key)) {
                                            return
                                        }
                                        (state.loggedChoiceIds as MutableMap<Any?, Any?>).put(key, choiceId)
                                    }
                                    // The assignment bundle carries the key, the config value for
                                    // that key and fields copied from the choice.
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", key)
                                    bundle.putString("arm_value", configs.optString(key))
                                    bundle.putString("personalization_id", choice.optString("personalizationId"))
                                    // When the choice has no armIndex field, -1 is stored.
                                    bundle.putInt("arm_index", choice.optInt("armIndex", -1))
                                    bundle.putString("group", choice.optString("group"))
                                    val sinkImpl = sink as AnalyticsSinkImpl
                                    // Two events are logged in order: the full assignment first,
                                    // then a short event that carries only the choiceId.
                                    sinkImpl.logEvent(bundle, "fp", "personalization_assignment")
                                    val choiceBundle = Bundle()
                                    choiceBundle.putString("_fpid", choiceId)
                                    sinkImpl.logEvent(choiceBundle, "fp", "_fpc")
                                }
                            }
                        }
                    }
                }
            }
            20 -> {
                val focus = first as FocusMeteringController
                val completer = second as ResultCompleter
                val action = third as MeteringAction
                // An inactive controller fails the completer at once, and nothing else in the
                // focus state changes.
                if (!focus.isActive) {
                    completer.setException(CameraOperationCanceledException("Camera is not active."))
                } else {
                    // The crop sensor region comes from the zoom implementation. The metering
                    // points are mapped into this region below.
                    val cropRegion = (focus.cameraControl.zoomControl.zoomImpl as ZoomImplementation).getCropSensorRegion()
                    val aspectRatio: Rational?
                    if (focus.previewAspectRatio != null) {
                        aspectRatio = focus.previewAspectRatio
                    } else {
                        val region = (focus.cameraControl.zoomControl.zoomImpl as ZoomImplementation).getCropSensorRegion()
                        aspectRatio = Rational(region.width(), region.height())
                    }
                    val afPoints = action.afPoints as List<*>?
                    val maxAfRegions = focus.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?
                    val afRects = focus.getMeteringRectangles(afPoints, if (maxAfRegions == null) 0 else maxAfRegions.toInt(), aspectRatio, cropRegion, 1)
                    val aePoints = action.aePoints as List<*>?
                    val maxAeRegions = focus.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?
                    val aeRects = focus.getMeteringRectangles(aePoints, if (maxAeRegions == null) 0 else maxAeRegions.toInt(), aspectRatio, cropRegion, 2)
                    val awbPoints = action.awbPoints as List<*>?
                    val maxAwbRegions = focus.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?
                    val awbRects = focus.getMeteringRectangles(awbPoints, if (maxAwbRegions == null) 0 else maxAwbRegions.toInt(), aspectRatio, cropRegion, 4)
                    // The action is rejected only when all three rectangle lists come back empty.
                    // A single supported point type is enough to proceed.
                    if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                        completer.setException(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    } else {
                        // Before the new action is installed, the previous result listener is
                        // removed and any running action's completer is failed with a
                        // cancellation.
                        val previousListener = focus.sessionListenerForFocus
                        (focus.cameraControl.sessionCallback.resultListeners as HashSet<Any?>).remove(previousListener)
                        val running = focus.runningActionCompleter
                        if (running != null) {
                            running.setException(CameraOperationCanceledException("Cancelled by another startFocusAndMetering()"))
                            focus.runningActionCompleter = null
                        }
                        (focus.cameraControl.sessionCallback.resultListeners as HashSet<Any?>).remove(null)
                        // A pending auto-cancel from an earlier action is cancelled, so it cannot
                        // act on the new one.
                        val pendingAutoCancel = focus.autoCancelHandle
                        if (pendingAutoCancel != null) {
                            pendingAutoCancel.cancel(true)
                            focus.autoCancelHandle = null
                        }
                        // The new completer becomes the running one from this point on. A later
                        // call cancels it through the check above.
                        focus.runningActionCompleter = completer
                        val afArray = afRects.toTypedArray()
                        val aeArray = aeRects.toTypedArray()
                        val awbArray = awbRects.toTypedArray()
                        val focusListener = focus.sessionListenerForFocus
                        val control = focus.cameraControl
                        (control.sessionCallback.resultListeners as HashSet<Any?>).remove(focusListener)
                        // The previous auto-cancel and focus-timeout handles are both cancelled
                        // and cleared before new ones are scheduled below.
                        val autoCancel = focus.autoCancelHandle
                        if (autoCancel != null) {
                            autoCancel.cancel(true)
                            focus.autoCancelHandle = null
                        }
                        val focusTimeout = focus.focusTimeoutHandle
                        if (focusTimeout != null) {
                            focusTimeout.cancel(true)
                            focus.focusTimeoutHandle = null
                        }
                        // Stores the rectangle arrays on the controller before the session config
                        // is updated.
                        focus.afRects = afArray
                        focus.aeRects = aeArray
                        focus.awbRects = awbArray
                        val sessionUpdateId: Long
                        // With AF rectangles the controller enters AF auto mode and marks focus as
                        // not completed. Without them, focus counts as completed at once.
                        if (afArray.size > 0) {
                            focus.isInAfAuto = true
                            focus.isAutoFocusCompleted = false
                            // The returned id is handed to the result listener below, together
                            // with the AF-auto support flag.
                            sessionUpdateId = control.updateSessionConfigSynchronous()
                            // isActive is checked again after the synchronous session update,
                            // before any capture request is built.
                            if (focus.isActive) {
                                // triggers auto focus with a single capture request
                                val captureBuilder = CaptureConfigBuilder()
                                captureBuilder.templateType = focus.template
                                captureBuilder.useRepeatingSurface = true
                                val options = MutableOptions.create()
                                // The AF trigger option is required. The AE mode comes from the
                                // camera's supported modes and is inserted with
                                // HIGH_PRIORITY_REQUIRED priority.
                                options.insertOption(CaptureRequestOptions.createOption(CaptureRequest.CONTROL_AF_TRIGGER), 1)
                                val aeMode = CameraController.getSupportedAeMode(focus.cameraControl.characteristics, 1)
                                options.insertOptionWithPriority(CaptureRequestOptions.createOption(CaptureRequest.CONTROL_AE_MODE), OptionPriorityLevel.HIGH_PRIORITY_REQUIRED, aeMode)
                                captureBuilder.addImplementationOptions(CaptureRequestOptions(9, ImmutableOptions.from(options)))
                                captureBuilder.addCameraCaptureCallback(EmptyCaptureCallback())
                                // A single request is submitted, built on the repeating surface
                                // with an empty capture callback.
                                focus.cameraControl.submitCaptureRequests(Collections.singletonList(captureBuilder.build()))
                            }
                        } else {
                            focus.isInAfAuto = false
                            focus.isAutoFocusCompleted = true
                            sessionUpdateId = control.updateSessionConfigSynchronous()
                        }
                        // Resets the tracked AF state before the new result listener starts
                        // observing capture results.
                        focus.afState = 0
                        val afAutoSupported = control.getSupportedAfMode(1) == 1
                        val resultListener = FocusResultListener(focus, afAutoSupported, sessionUpdateId)
                        focus.sessionListenerForFocus = resultListener
                        control.addCaptureResultListener(resultListener)
                        // Each action bumps the timeout counter. Both scheduled tasks carry the
                        // new value, which is kept in focus.focusTimeoutCounter.
                        val timeoutId = focus.focusTimeoutCounter + 1L
                        focus.focusTimeoutCounter = timeoutId
                        val timeoutTask = FocusTimeoutTask(focus, timeoutId, 0)
                        val unit = TimeUnit.MILLISECONDS
                        val scheduler = focus.scheduler
                        // The focus timeout always fires after 5000 ms, whatever the action's
                        // settings.
                        focus.focusTimeoutHandle = scheduler.schedule(timeoutTask, 5000L, unit)
                        val autoCancelDuration = action.autoCancelDurationMs
                        // An auto-cancel is scheduled only when the action's duration is positive.
                        // A duration of 0 or less schedules nothing.
                        if (autoCancelDuration > 0L) {
                            focus.autoCancelHandle = scheduler.schedule(FocusTimeoutTask(focus, timeoutId, 1), autoCancelDuration, unit)
                        }
                    }
                }
            }
            21 -> {
                val zoom = first as ZoomController
                val completer = second as ResultCompleter
                val zoomState = third as ZoomStateSnapshot
                // When inactive, the zoom ratio is reset to 1.0, the new state is published to
                // observers and the completer fails with a cancellation.
                if (!zoom.isActive) {
                    val snapshot: ZoomStateSnapshot
                    // The ratio is changed and the snapshot taken under the same lock, so the
                    // published snapshot shows the reset value.
                    synchronized(zoom.currentZoomState as MutableZoomState) {
                        (zoom.currentZoomState as MutableZoomState).setZoomRatio(1.0f)
                        snapshot = ZoomStateSnapshot.create(zoom.currentZoomState as MutableZoomState)
                    }
                    zoom.updateLiveData(snapshot)
                    completer.setException(CameraOperationCanceledException("Camera is not active."))
                } else {
                    (zoom.zoomImpl as ZoomImplementation).setZoomRatio(zoomState.zoomRatio, completer)
                    (zoom.cameraControl as CameraController).updateSessionConfigSynchronous()
                }
            }
            22 -> {
                val holder = first as SurfaceSyncHolder
                // Nothing happens when the view has no root surface control: no group is created
                // and the runnable in third does not run.
                val rootSurfaceControl = (second as SurfaceView).rootSurfaceControl
                if (rootSurfaceControl != null) {
                    val group = SurfaceSyncGroups.create()
                    holder.syncGroup = group
                    // The group is stored on the holder, and the result of adding the root surface
                    // control is passed to Checks.checkState.
                    Checks.checkState(group.add(rootSurfaceControl, SyncCallback(3)))
                    (third as F).run()
                    // The runnable in third runs after the control joins the group and before a
                    // new transaction is applied on draw.
                    SurfaceControlHelper.applyOnDraw(rootSurfaceControl, TransactionFactory.create())
                }
            }
            23 -> {
                val player = first as PlayerImpl
                // The period list is built from the builder, and the tracker keeps its own copy
                // through FrozenList.copyOf.
                val periods = (second as FrozenListBuilder).build()
                val analytics = player.analytics
                val currentPlayer = analytics.player
                val tracker: MediaPeriodTracker = analytics.queueTracker
                tracker.mediaPeriodQueue = FrozenList.copyOf(periods)
                // For a non-empty list, the first period becomes the playing period and third
                // becomes the reading period. An empty list leaves both as they were.
                if (!periods.isEmpty()) {
                    tracker.playingMediaPeriod = periods.get(0) as MediaPeriodKey?
                    val readingPeriod = third as MediaPeriodKey
                    tracker.readingMediaPeriod = readingPeriod
                }
                // The current player period is looked up only when none is set yet. An existing
                // value is kept as it is.
                if (tracker.currentPlayerMediaPeriod == null) {
                    tracker.currentPlayerMediaPeriod = MediaPeriodTracker.findCurrentPlayerMediaPeriod(
                        currentPlayer,
                        tracker.mediaPeriodQueue as FrozenList?,
                        tracker.playingMediaPeriod as MediaPeriodKey?,
                        tracker.period as PeriodInfo?
                    )
                }
                // The tracker's timelines are always refreshed from the player's current timeline,
                // whether or not the list was empty.
                tracker.updateTimelines((currentPlayer as TimelinePlayer).getCurrentTimeline())
            }
            else -> {
                // Unpacks the pair in second into an Int and a period key, then forwards both,
                // with the load info in third, to the owner's analytics relay.
                val relayAnalytics = (first as PlayerEventRelay).owner.analyticsRelay
                val pair = second as Pair<*, *>
                relayAnalytics.onMediaEvent(pair.first as Int?, pair.second as MediaPeriodKey?, third as MediaLoadInfo?)
            }
        }
    }
}
