/*
 * Runs one of many small deferred jobs, picked by an integer kind, so that a single Runnable class
 * can carry work posted to executors, handlers or futures. Each branch casts target and argument
 * to the types that kind expects, so a wrong pairing fails with a ClassCastException when run, not
 * when the object is built. The branches cover surface-texture setup and release, listener
 * fan-out, future completion, camera session updates, network-type detection and view tagging. No
 * state survives between runs except the three constructor values, and each branch acts only on
 * the objects passed in.
 */
package app.task

import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import android.webkit.WebView
import app.audio.AudioManagerHolder
import app.cache.ItemCache
import app.callback.DispatchCallback
import app.camera.CameraControl
import app.camera.CameraImpl
import app.camera.CaptureResultListener
import app.camera.SessionUpdateTask
import app.camera.callback.CaptureCallbackHolder
import app.camera.dispatch.ContentContext
import app.camera.dispatch.StateTransform
import functions.Supplier
import app.constraint.ConstraintListener
import app.constraint.tracker.ConstraintTracker
import app.conversation.ConversationUiState
import app.coroutine.ResumableTask
import app.coroutine.ResumableTaskImpl
import app.coroutine.TaskDispatcher
import app.event.EventListenerImpl
import app.event.StateUpdate
import app.events.EventRecord
import app.events.EventSummary
import app.function.ValueConsumer
import app.future.FutureUtils
import app.future.adapter.FutureAdapter
import app.future.completer.Completer
import app.gallery.GallerySelection
import app.gl.GlChecks
import kotlin.Unit
import app.listener.ListenerHolder
import app.media.MainMediaDisplayMode
import app.payload.Payload
import app.perf.MetricBuilder
import app.perf.ProcessState
import app.platform.LooperHandler
import app.platform.NetworkTypeMonitor
import app.platform.ReadyCondition
import app.platform.StateUpdateRunnable
import app.platform.TelephonyListener
import app.receiver.DispatchReceiver
import app.render.SurfaceProcessor
import app.render.TextureReleaseCallback
import app.request.BaseRequest
import app.result.PendingResult
import app.session.SessionState
import app.sink.EventSink
import app.state.StateHolder
import app.surface.BitmapSurfaceRenderer
import app.tasks.ResultSource
import app.util2.ContentHelper
import app.util2.FeedGroupAction
import app.util2.GalleryCallback
import app.util2.LocalGalleryStateCompanionSerializer
import app.work.ExecutionListener
import app.work.WorkProcessor
import app.work.WorkToken
import app.work.model.WorkId
import app.work.model.WorkLauncher
import com.google.android.gms.internal.play_billing.h_2
import com.google.firebase.messaging.m_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.w_2

/**
 * Kinds 0 to 28 each have a branch, and any other value, negative ones included, falls to the
 * final branch, which treats target as CameraImpl and argument as a use-case name.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            // The frame count goes up before the checks run, and both checks come before the
            // SurfaceTexture is created on the session's texture id.
            0 -> {
                val surface = target as FeedbackAnalytics
                surface.frameCount += 1
                val buffer = surface.session
                GlChecks.checkFlag(buffer.flag as AtomicBoolean, true)
                GlChecks.checkThread(buffer.thread as Thread)
                val source = SurfaceTexture(buffer.textureId)
                val stream = argument as ContentHelper
                val requestedSize = stream.size
                // The buffer takes its size from the stream's request, so a 1920x1080 request
                // gives a 1920x1080 buffer before the Surface wraps it.
                source.setDefaultBufferSize(requestedSize.width, requestedSize.height)
                val outputSurface = Surface(source)
                val context = ContentContext(9, surface, stream)
                val dispatcher = surface.surfaceSink
                // The transformation listener is attached before provideSurface hands the surface
                // out, and both use the same surfaceSink as their dispatcher.
                stream.setTransformationListener(dispatcher, context)
                stream.provideSurface(outputSurface, dispatcher, FeatureGateKey(surface, stream, source, outputSurface))
                // SurfaceTexture calls its frame listener through the given handler, so frame
                // callbacks reach surface on that handler's thread.
                source.setOnFrameAvailableListener(surface, surface.handler)
            }

            // The consumer is read from the AtomicReference only when this runs, so whichever
            // consumer is set at that moment gets the action.
            1 -> {
                val manager = target as FeedGroupIdCompanion
                ((argument as AtomicReference<*>).get() as ValueConsumer).accept(FeedGroupAction(manager))
            }

            // This follows kind 0 but picks the texture by the stream's role: a primary stream
            // gets primaryTextureId and any other stream gets secondaryTextureId.
            2 -> {
                val aspect = target as SurfaceProcessor
                aspect.frameCount += 1
                val download = argument as ContentHelper
                val buffer = aspect.renderer
                GlChecks.checkFlag(buffer.flag as AtomicBoolean, true)
                GlChecks.checkThread(buffer.thread as Thread)
                val fingerprint = if (download.isPrimary) buffer.primaryTextureId else buffer.secondaryTextureId
                val source = SurfaceTexture(fingerprint)
                val prompt = download.size
                source.setDefaultBufferSize(prompt.width, prompt.height)
                val outputSurface = Surface(source)
                val rendered = TextureReleaseCallback(aspect, source, outputSurface)
                download.provideSurface(outputSurface, aspect.executor, rendered)
                // Only the secondary texture gets a frame listener, so in this branch only
                // secondary frames raise callbacks on aspect. The primary texture is just stored.
                if (download.isPrimary) {
                    aspect.primaryTexture = source
                } else {
                    aspect.secondaryTexture = source
                    source.setOnFrameAvailableListener(aspect, aspect.handler)
                }
            }

            // The surface from the manager goes to the renderer and is also recorded under that
            // manager, and a second run with the same manager replaces the map entry.
            3 -> {
                val aspect = target as SurfaceProcessor
                val dynamicRange = aspect.executor
                val manager = argument as FeedGroupIdCompanion
                val surface = manager.getSurface(dynamicRange, DispatchCallback(2, aspect, manager))
                aspect.renderer.registerOutputSurface(surface)
                aspect.outputSurfaces[manager] = surface
            }

            // Kinds 4 to 7 fetch the holder's listener at run time and pass one typed value to it,
            // so a listener swapped in after posting still receives the event.
            4 -> {
                val s = ((target as ListenerHolder).getListener()) as EventListenerImpl
                s.onStateUpdate(argument as StateUpdate)
            }

            5 -> {
                val listener = (target as ListenerHolder).getListener()
                val value = (argument as w_2<*>).x
                (listener as EventListenerImpl).onValue(value)
            }

            6 -> {
                ((target as ListenerHolder).getListener() as EventListenerImpl).onRecord(argument as EventRecord)
            }

            7 -> {
                ((target as ListenerHolder).getListener() as EventListenerImpl).onSummary(argument as EventSummary)
            }

            // The HashSet collapses duplicate items, and a null selection sends an empty set, so
            // the callback runs even when nothing is selected.
            8 -> {
                val affected = HashSet<Any?>()
                val section = target as GallerySelection?
                if (section != null) {
                    affected.addAll(section.items)
                }
                // Fails if the callback is missing or of another type.
                ((argument as LocalGalleryStateCompanionSerializer).g as GalleryCallback).onChanged(affected)
            }

            9 -> {
                AppStartTrace.N0
                val appStartTrace = target as AppStartTrace
                // The metric is built when this runs, not when it is posted, and it is always
                // logged with the FOREGROUND_BACKGROUND process state.
                val metric = (argument as MetricBuilder).build() as TraceMetric
                val verified = ProcessState.FOREGROUND_BACKGROUND
                appStartTrace.Y.log(metric, verified)
            }

            // The call's return value becomes the delegate's result. Any Exception it throws goes
            // to the delegate's task instead, so the waiting side always gets an outcome.
            10 -> {
                val delegate = argument as ResultSource
                val message = target as m_2
                try {
                    delegate.setResult(message.b())
                } catch (e: Exception) {
                    delegate.task.setException(e)
                }
            }

            11 -> {
                val channel = target as WorkProcessor
                val reference = argument as WorkId
                // Listeners are notified while the processor's lock is held, so code that changes
                // the list under the same lock cannot run during the loop. Each listener receives
                // the id with false.
                synchronized(channel.lock) {
                    for (trigger in channel.listeners as ArrayList<ExecutionListener>) {
                        trigger.onExecuted(reference, false)
                    }
                }
            }

            12 -> {
                ((target as ConversationUiState).launcher as WorkLauncher).stopWork(argument as WorkToken, 3)
            }

            13 -> {
                // The tracker's currentState is read once per listener. An empty list does
                // nothing, and the argument is not even cast.
                for (condition in target as List<ConstraintListener>) {
                    val visitor = argument as ConstraintTracker
                    condition.onChanged(visitor.currentState)
                }
            }

            14 -> {
                h_2.L(target as ItemCache, argument as LongSparseArray<*>)
            }

            // The finally block calls scheduleNext even when the runnable throws. The exception
            // still propagates to the caller after that.
            15 -> {
                val reference = argument as Runnable
                val goog = target as SessionState
                try {
                    reference.run()
                } finally {
                    goog.scheduleNext()
                }
            }

            16 -> {
                // Any Exception, checked or not, is passed to setException. Errors are not caught
                // and escape run.
                val callable = target as Callable<*>
                val proposition = argument as PendingResult
                try {
                    proposition.setResult(callable.call())
                } catch (e: Exception) {
                    proposition.setException(e)
                }
            }

            17 -> {
                val topic = target as BaseRequest
                val entity = topic.timestampTagKey
                val item = argument as Array<View>
                // A key of -1 means that tagging step is skipped. Each view gets its own
                // System.nanoTime reading, so the timestamps in one run rise slightly from view to
                // view.
                if (entity != -1) {
                    for (i in item.indices) {
                        item[i].setTag(topic.timestampTagKey, System.nanoTime())
                    }
                }
                val observer = topic.clearedTagKey
                // The second key is cleared by setting its tag to null, and this runs whether or
                // not the timestamp key was set.
                if (observer != -1) {
                    for (i in item.indices) {
                        item[i].setTag(observer, null)
                    }
                }
            }

            18 -> {
                // getSystemService may return null, so the shared field can end up null. The
                // condition is opened only after the assignment, so anything gated on it sees the
                // final value.
                AudioManagerHolder.audioManager = (target as Context).getSystemService("audio") as AudioManager?
                (argument as ReadyCondition).open()
            }

            // Nothing is drawn when the renderer has no surface. The bitmap is drawn at the origin
            // with an identity matrix and a default paint, so it is neither scaled nor moved.
            19 -> {
                val well = target as BitmapSurfaceRenderer
                val module = argument as Bitmap
                val download = well.surface
                val aspect = if (download != null) {
                    download.lockHardwareCanvas()
                } else {
                    null
                }
                if (aspect != null) {
                    aspect.drawBitmap(module, Matrix(), Paint())
                    // The surface is read again before posting, and the canvas is posted only if a
                    // surface is present at that point.
                    val view = well.surface
                    view?.unlockCanvasAndPost(aspect)
                }
            }

            20 -> {
                val view = target as WebView
                // start() returns at once, so the supplier below runs while the 150 ms fade to
                // full opacity is still going, not after it ends.
                view.animate().alpha(1.0f).setDuration(150L).start()
                (argument as Supplier).invoke()
            }

            21 -> {
                // The transformed state is stored before the update is posted, so readers of
                // aspect.state see the new value even if the post is skipped.
                val aspect = target as StateHolder
                val current = aspect.state
                val switchMap = (argument as StateTransform).apply(current)
                aspect.state = switchMap
                val env = StateUpdateRunnable(aspect, switchMap, 1)
                val sink = aspect.handlerWrapper as LooperHandler
                // Posting is skipped once the handler's looper thread has ended. In that case the
                // state changes but no update runnable runs.
                if (sink.handler.looper.thread.isAlive) {
                    sink.post(env)
                }
            }

            22 -> {
                // A DispatchReceiver of kind 3, bound to this monitor, is registered on the given
                // context for connectivity-change broadcasts.
                val context = target as NetworkTypeMonitor
                val inner = IntentFilter()
                inner.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                val files = DispatchReceiver(3, context)
                val buffer = argument as Context
                buffer.registerReceiver(files, inner)
            }

            23 -> {
                val info = (target as DispatchReceiver).owner as NetworkTypeMonitor
                val profile = argument as Context
                val path = profile.getSystemService("connectivity") as ConnectivityManager?
                val filename = networkKind(path)
                // On API 31 and later, a reading of 5 goes through the telephony callback path
                // instead of being reported directly. For example, a wifi reading of 2 is reported
                // as 2 at once.
                if (Build.VERSION.SDK_INT >= 31 && filename == 5) {
                    try {
                        val rule = profile.getSystemService("phone") as TelephonyManager
                        val callback = TelephonyListener(info)
                        rule.registerTelephonyCallback(info.executor as Executor, callback)
                        rule.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        info.updateNetworkType(5)
                    }
                } else {
                    info.updateNetworkType(filename)
                }
            }

            24 -> {
                val service = target as EventSink
                val po = argument as Payload
                service.accept(po)
            }

            25 -> {
                // The task is resumed at once on the given dispatcher with Unit as its value.
                val parts = argument as TaskDispatcher
                ((target as ResumableTask) as ResumableTaskImpl).resumeDirectly(parts, Unit)
            }

            26 -> {
                val facebookType = target as CameraControl
                // The session config is computed here, before the update task is made. The
                // future's outcome, success or failure, is then passed to the completer.
                val cfg = facebookType.updateSessionConfig()
                FutureUtils.propagate(
                    FutureAdapter.getFuture(
                        SessionUpdateTask(
                            facebookType,
                            cfg
                        )
                    ), argument as Completer
                )
            }

            27 -> {
                val holder = target as CaptureCallbackHolder
                // Listeners that return true are collected first and removed after the loop,
                // because removing from a HashSet while iterating it throws
                // ConcurrentModificationException.
                val removed = HashSet<CaptureResultListener>()
                val listeners = holder.resultListeners as HashSet<CaptureResultListener>
                for (listener in listeners) {
                    if (listener.onCaptureResult(argument as TotalCaptureResult)) {
                        removed.add(listener)
                    }
                }
                if (!removed.isEmpty()) {
                    listeners.removeAll(removed)
                }
            }

            // The Surface is released before the SurfaceTexture that backs it.
            28 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }

            else -> {
                val nodes = target as CameraImpl
                val type = argument as String
                nodes.debugLog("Use case $type INACTIVE", null)
                val files = nodes.attachState.attachInfoMap as LinkedHashMap<String, MainMediaDisplayMode>
                // A use case marked inactive stays in the map while it is still attached and is
                // removed only once it is neither active nor attached. The session config is
                // updated even when the name is not in the map.
                if (files.containsKey(type)) {
                    val directory = files[type] as MainMediaDisplayMode
                    directory.active = false
                    if (!directory.attached) {
                        files.remove(type)
                    }
                }
                nodes.updateCaptureSessionConfig()
            }
        }
    }

}
// Maps the active network to a type code: 0 unavailable, 1 disconnected, 2 wifi, 3 2G,
// 4 3G, 5 4G, 6 other cellular, 7 ethernet, 8 other, 9 5G.
private fun networkKind(connectivityManager: ConnectivityManager?): Int {
    // A null manager gives 0, as does a SecurityException when reading the active network below.
    if (connectivityManager == null) return 0
    val networkInfo = try {
        connectivityManager.activeNetworkInfo
    } catch (unused: SecurityException) {
        return 0
    }
    // A missing network and one that is present but not connected both give 1.
    if (networkInfo == null || !networkInfo.isConnected) {
        return 1
    }
    return when (networkInfo.type) {
        ConnectivityManager.TYPE_WIFI -> 2
        // All three mobile network types are sorted by radio subtype into 3, 4, 5, 6 or 9. IWLAN
        // maps to 2, the same code as wifi.
        ConnectivityManager.TYPE_MOBILE,
        ConnectivityManager.TYPE_MOBILE_DUN,
        ConnectivityManager.TYPE_MOBILE_HIPRI -> {
            when (networkInfo.subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE -> 3
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                NETWORK_TYPE_EHRPD -> 4
                NETWORK_TYPE_LTE -> 5
                TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                NETWORK_TYPE_NR -> {
                    // The NR subtype depends on API level: on API 28 it gives 0, and from API 29
                    // (Q) it gives 9.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        0
                    } else {
                        9
                    }
                }
                else -> 6
            }
        }
        // WiMAX shares code 5 with LTE, so callers cannot tell the two apart.
        ConnectivityManager.TYPE_WIMAX -> 5
        ConnectivityManager.TYPE_ETHERNET -> 7
        else -> 8
    }
}


// Telephony network subtypes for EHRPD, LTE and NR.
private const val NETWORK_TYPE_EHRPD = 14
private const val NETWORK_TYPE_LTE = 13
private const val NETWORK_TYPE_NR = 20
