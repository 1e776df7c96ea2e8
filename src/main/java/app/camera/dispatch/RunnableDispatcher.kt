/*
 * Runs one of many small tasks chosen by `caseId`, using two untyped values, `captured` and
 * `payload`, that the chosen branch casts to the types it needs. A caller builds the object with
 * the id and both values, then `run()` executes only that branch; a value of the wrong type for
 * its case throws `ClassCastException` there. The branches forward playback metrics events, post
 * or forward events, and tear down presence monitoring. Others track surfaces, swap a
 * `SurfaceTexture` and its `Surface`, release latches or executors after a task, and register a
 * source with a mediator. Several branches take the lock of the object they change before touching
 * shared fields.
 */
package app.camera.dispatch

import android.graphics.SurfaceTexture
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.Handler
import android.util.Log
import android.view.Surface
import androidx.lifecycle.O
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Runnable whose body is selected by [caseId]; [captured] and [payload] hold the values
 * the selected body works on.
 */
class RunnableDispatcher : Runnable {

    /**
     * Picks the branch in `run()`; any value not matched by 0 to 28 falls into the final branch,
     * which treats `captured` as `S1.d_2` and `payload` as `S1.l_2`.
     */
    @JvmField val caseId: Int
    @JvmField val captured: Any?
    @JvmField val payload: Any?

    constructor(caseId: Int, captured: Any?, payload: Any?) {
        this.caseId = caseId
        this.captured = captured
        this.payload = payload
    }

    /**
     * Fixes `caseId` to 1, so `run()` passes the event to `reportNetworkEvent`.
     */
    constructor(listener: A5.p_2, event: NetworkEvent) {
        caseId = 1
        this.captured = listener
        payload = event
    }

    /**
     * Fixes `caseId` to 2, so `run()` passes the event to `reportPlaybackErrorEvent`.
     */
    constructor(listener: A5.p_2, event: PlaybackErrorEvent) {
        caseId = 2
        this.captured = listener
        payload = event
    }

    /**
     * Body of case 20. It matches case 5 except that the listener is `L2.I_2`, and the computed
     * event time is passed both to `M` and into the `A1.i_2` payload with the counters.
     */
    private fun sendCountersEvent() {
        val listener = captured as L2.I_2
        val counters = payload as z5.e_2
        // Entering and leaving the lock at once makes this wait for any thread holding the
        // counters' monitor; nothing is read inside it.
        synchronized(counters) {}
        val player = listener.Z as z5.w_2
        u5.y_2.a
        val collector = player.x.s
        val eventTime = collector.I(collector.v0.e as G5.C_2)
        collector.M(eventTime, 1020, A1.i_2(eventTime, counters, 2))
    }

    override fun run() {
        when (caseId) {
            // Cases 0 to 4 hand `payload` to the matching report method on the listener's `d`; the
            // cast fails if the payload type does not match the case.
            0 -> (captured as A5.p_2).d.reportTrackChangeEvent(payload as TrackChangeEvent)
            1 -> (captured as A5.p_2).d.reportNetworkEvent(payload as NetworkEvent)
            2 -> (captured as A5.p_2).d.reportPlaybackErrorEvent(payload as PlaybackErrorEvent)
            3 -> (captured as A5.p_2).d.reportPlaybackMetrics(payload as PlaybackMetrics)
            4 -> (captured as A5.p_2).d.reportPlaybackStateEvent(payload as PlaybackStateEvent)
            5 -> {
                val listener = captured as K9.V0_2
                val counters = payload as z5.e_2
                synchronized(counters) {}
                val player = listener.Z as z5.w_2
                u5.y_2.a
                val collector = player.x.s
                collector.M(collector.I(collector.v0.e as G5.C_2), 1013, A5.e_2(3))
            }
            6 -> {
                val event = payload as B5.l_2
                val dispatcher = ((captured as g9.i_2).Y as B5.G_2).X1
                val handler = dispatcher.Y as Handler?
                if (handler != null) {
                    // The event is posted only when `dispatcher.Y` holds a handler; otherwise it
                    // is dropped with no error.
                    handler.post(B5.i_2(dispatcher, event, 9))
                }
            }
            7 -> {
                val listener = captured as com.google.android.gms.internal.measurement.L1_2
                val target = payload as K1.W_2
                target.i(listener)
            }
            8 -> {
                val presence = captured as E1.t_2
                val completer = payload as k4.h_2

                // Teardown order: empty the four collections and reset `Y` to 0, log, stop the
                // executor and thread only when `f` is set, then complete.
                val monitor = presence.g
                val state = monitor.b
                (state.Z as ArrayList<*>).clear()
                (state.w0 as HashMap<*, *>).clear()
                (state.v0 as ArrayList<*>).clear()
                (state.x0 as HashSet<*>).clear()
                state.Y = 0
                Log.i("Camera2PresenceSrc", "Stopping system availability monitoring.")

                if (presence.f != null) {
                    val executor = presence.d
                    if (executor is E1.n_2) {
                        // The `isShutdown` check and `shutdown()` run under the same `x` lock, so
                        // callers that take this lock issue the shutdown at most once.
                        synchronized(executor.x) {
                            if (!executor.Y.isShutdown) {
                                executor.Y.shutdown()
                            }
                        }
                    }
                    presence.f.quit()
                }

                // The completer is resolved with null even when `f` was null and nothing was
                // stopped.
                completer.b(null)
            }
            9 -> {
                val source1 = captured as E1.m0
                source1.o()
                // The second source is optional; only the first is required to be non-null.
                val source2 = payload as E1.m0?
                if (source2 != null) {
                    source2.o()
                }
            }
            10 -> {
                val source = captured as E1.f0_2
                val target = payload as K1.W_2
                target.i(source)
            }
            11 -> {
                (captured as E1.i0_2).c(payload as E1.x0_2)
            }
            12 -> {
                val callback = captured as u5.f_2
                callback.a(payload)
            }
            13 -> {
                val delegate = captured as G5.T_2
                delegate.C(payload as N5.C_2)
            }
            14 -> {
                val tracker = captured as A6.z_2
                val surface = payload as K1.B_2

                // Under `tracker.x`, `w0` is completed only when the last tracked surface is
                // removed. With the set {a, b}, removing a leaves b and does nothing more;
                // removing b empties the set, completes `w0`, and clears `w0` and `v0`.
                synchronized(tracker.x) {
                    (tracker.Z as HashSet<Any?>).remove(surface)
                    if ((tracker.Z as HashSet<*>).isEmpty()) {
                        (tracker.w0 as k4.h_2).b(null)
                        tracker.w0 = null
                        tracker.v0 = null
                    }
                }
            }
            15 -> {
                val deferrable = captured as K1.N_2
                val stackTrace = payload as String
                try {
                    // `get()` blocks until `e` finishes. On success `f` receives the decremented
                    // `n` count and the current `m`. On failure the stack trace is logged, and an
                    // `IllegalArgumentException` is thrown carrying `c` and `b`, which are read
                    // under `deferrable.a`.
                    deferrable.e.get()
                    deferrable.f(K1.N_2.n.decrementAndGet(), K1.N_2.m.get(), "Surface terminated")
                } catch (e: Exception) {
                    E1.c_2.F(
                        "DeferrableSurface",
                        "Unexpected surface termination for " + deferrable + "\nStack Trace:\n" + stackTrace
                    )
                    synchronized(deferrable.a) {
                        val closed = deferrable.c
                        val useCount = deferrable.b
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            deferrable,
                            closed,
                            useCount
                        )
                        throw IllegalArgumentException(message, e)
                    }
                }
            }
            16 -> {
                val mediator = captured as L1.f_2
                val adapter = A6.W_2(16, mediator)
                val observer = L1.e_2(0, adapter)

                val source = payload as O?
                if (source == null) {
                    throw NullPointerException("source cannot be null")
                }
                val wrapper = androidx.lifecycle.N_2(source, observer)

                // put-if-absent on the mediator's source map
                val sources = mediator.l
                // Put-if-absent into a linked map, with `x` as head, `Y` as tail and `v0` as size.
                // When the map is empty, the new entry becomes both head and tail. Otherwise it is
                // linked after the old tail through `Z` and `v0` and becomes the new tail.
                var previous: Any? = null
                val existing = sources.b(source)
                if (existing != null) {
                    previous = existing.Y
                } else {
                    val entry = s1.c_2(source, wrapper)
                    sources.v0++
                    val last = sources.Y
                    if (last == null) {
                        sources.x = entry
                        sources.Y = entry
                    } else {
                        last.Z = entry
                        entry.v0 = last
                        sources.Y = entry
                    }
                }

                val previousWrapper = previous as androidx.lifecycle.N_2?
                if (previousWrapper != null && previousWrapper.b !== observer) {
                    throw IllegalArgumentException("This source was already added with the different observer")
                }
                // `f(wrapper)` is called only when the source was newly added and the mediator's
                // count `c` is above zero.
                if (previousWrapper == null && mediator.c > 0) {
                    source.f(wrapper)
                }
            }
            17 -> {
                val task = captured as A5.d_2
                val latch = payload as CountDownLatch
                // `finally` counts the latch down even if the task throws, so threads waiting on
                // it are released.
                try {
                    task.run()
                } finally {
                    latch.countDown()
                }
            }
            18 -> {
                val listener = captured as K9.V0_2
                (listener.Z as L5.d_2).g.a(payload as r5.h0_2)
            }
            19 -> {
                val listener = captured as L2.I_2
                u5.y_2.a
                val player = (listener.Z as z5.w_2).x
                val state = payload as r5.h0_2
                player.i0 = state
                player.m.e(25, A5.f_2(state))
            }
            20 ->
                sendCountersEvent()
            21 -> {
                val view = captured as M5.l_2
                val oldTexture = view.A0
                val oldSurface = view.B0

                val texture = payload as SurfaceTexture

                // The new surface is stored and every listener switched to it before the old
                // texture and surface are released.
                val surface = Surface(texture)
                view.A0 = texture
                view.B0 = surface
                for (listener in view.x as CopyOnWriteArrayList<z5.w_2>) {
                    listener.x.S(surface)
                }
                oldTexture?.release()
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
            22 -> {
                val runnable = captured as Runnable
                val executor = payload as N6.v_2

                // `executor.a()` runs after the runnable whether or not it throws.
                try {
                    runnable.run()
                } finally {
                    executor.a()
                }
            }
            23 -> {
                val value = (payload as Ref.ObjectRef<*>).element
                (captured as K4.e_2).a(value)
            }
            24 -> {
                // The exception message may be null; it is wrapped in `B5.o_2` with 5 before being
                // delivered.
                val message = (payload as Exception).message
                val error = B5.o_2(message, 5)
                (captured as K4.e_2).a(error)
            }
            25 -> {
                (captured as K4.e_2).a(payload)
            }
            26 -> {
                val holder = captured as R4.d_2
                (holder.f() as K4.e_2).b(payload as K4.n_2)
            }
            27 -> {
                val result = (captured as R4.d_2).f()
                val value = (payload as Ref.ObjectRef<*>).element
                (result as K4.e_2).a(value)
            }
            28 -> {
                val holder = captured as R4.d_2
                (holder.f() as K4.e_2).a(payload as L4.c_2)
            }
            else -> {
                // Builds a surface for `output` using the processor's context and an `O1.d_2`
                // callback, passes it to `processor.x.q`, and records the output-to-surface pair
                // in `z0`, where `put` replaces any earlier surface stored for the same output.
                val processor = captured as S1.d_2
                val context = processor.Z
                val output = payload as S1.l_2
                val surface = output.d(context, O1.d_2(1, processor, output))
                processor.x.q(surface)
                processor.z0.put(output, surface)
            }
        }
    }

}
