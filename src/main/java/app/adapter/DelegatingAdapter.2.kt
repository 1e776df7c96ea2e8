/*
 * DelegatingAdapter holds one delegate object, chosen by the constructor that built it. It
 * implements many unrelated interfaces by casting that delegate to whatever type each method
 * needs. Constructors may build the delegate themselves: a fling estimator, a spring, a vector
 * animation, a lifecycle registry that follows two other lifecycles, a grid of arc segments, a
 * request vector, a token map, or a state cell holding a name map. Other delegates are stored as
 * passed. Each method works only on an instance built with the matching delegate; any other
 * pairing fails with a ClassCastException at the cast.
 */
package app.adapter

import ai.x.grok.R

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import android.widget.FrameLayout

import androidx.appcompat.widget.k1_2
import androidx.compose.runtime.Composer

import com.google.android.gms.internal.measurement.B2_2
import com.google.firebase.messaging.C_2

import animation.ArcSegment
import animation.DecayAnimation
import animation.FloatAnimation
import animation.FloatAnimationProvider
import animation.FloatSpring
import animation.MotionVector
import animation.VectorAnimation
import audio.AudioController
import callbacks.CallbackAdapter
import checks.RuntimeChecks
import childui.ChildContentLambda
import childui.ContentRestarter
import connector.ConnectorLogger
import coroutine.CancellableWaiter
import coroutine.ResumableWaiter
import coroutine.TimeoutRunner
import crash.CrashController
import crash.TaskAwait
import crash.UncaughtHandlerTask
import decor.DecorDelegate
import deferred.ConnectorHandler
import durations.DurationText
import events.AnalyticsEventReceiver
import fling.ContentHost
import fling.FlingConstants
import fling.FlingDefaults
import fling.FlingEstimator
import fling.FlingSpline
import flow.StateCell
import flow.StateCells
import insets.InsetsDispatch
import insets.InsetsListener
import insets.RootInsets
import insets.SystemInsets
import itemcontent.ItemContent
import items.ItemProvider
import items.MeasuredLayout
import keys.NameKey
import lambdas.ComposableLambdas
import lifecycle.LifecycleCallbacks
import lifecycle.LifecycleHost
import lifecycle.LifecycleState
import measure.MeasuredItem
import merge.StateSync
import merge.Unsubscriber
import navigation.StackChild
import network.NetworkDataSource
import ordering.Ordering
import provider.MultiProvider
import provider.SettingsProvider
import registry.Registries
import requests.PendingRequest
import runtime.RuntimeComposer
import shared.EventSource
import shared.FloatVectorAnimation
import shared.WorkId
import snapshots.SnapshotAccess
import stack.ChildContent
import stack.StackScope
import states.StateRegistry
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskImpl
import timeout.TimedFetch
import transitions.Transitions
import units.ScreenDensity
import vector.ObjectVector
import viewutil.ViewHelpers

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import kotlin.jvm.internal.Ref

class DelegatingAdapter : FloatAnimationProvider, VectorAnimation, DecayAnimation, InsetsListener, ChildContent,
    AnalyticsEventReceiver, LifecycleHost, CompletionListener {
    /**
     * This is the single object that every method casts and forwards to. As a val it is fixed for
     * the adapter's life, although its own contents may change.
     */
    @JvmField
    val delegate: Any

    constructor(net2: ContentHost) {
        this.delegate = net2
    }

    constructor(o: Any) {
        this.delegate = o
    }

    constructor(provider: MultiProvider, source: EventSource) {
        this.delegate = source
        // The delegate is assigned before this adapter is handed to the provider inside a
        // ConnectorHandler, so the handler never sees an unset field.
        provider.whenAvailable(ConnectorHandler(this))
    }

    // Follows the lesser of the two lifecycles' states
    constructor(lifecycle1: LifecycleHost, vm: LifecycleHost) {
        // The registry starts INITIALIZED. The variable initial also serves as the second
        // lifecycle's starting value and becomes DESTROYED if that lifecycle already is.
        var initial = LifecycleState.INITIALIZED
        val suite = Registries.newRegistry(initial)
        this.delegate = suite
        val firstState = Ref.ObjectRef<LifecycleState>()
        val state = lifecycle1.getState()
        val destroyed = LifecycleState.DESTROYED
        // A source that is already DESTROYED is tracked as DESTROYED; any other source starts as
        // INITIALIZED. The registry therefore advances only when callbacks later report the
        // sources' real states.
        firstState.element = if (state == destroyed) destroyed else initial
        val secondState = Ref.ObjectRef<LifecycleState>()
        if (vm.getState() == destroyed) {
            initial = destroyed
        }
        secondState.element = initial
        moveToState(Ordering.minOf(firstState.element, initial) as LifecycleState)
        // Callbacks are attached only while both sources are alive. Both StateSync objects hold
        // both refs, so each can compare its own source's state with the other's.
        if (firstState.element != destroyed && secondState.element != destroyed) {
            val firstCallbacks = CallbackAdapter(6, StateSync(firstState, this, secondState, 0))
            val secondCallbacks = CallbackAdapter(6, StateSync(secondState, this, firstState, 1))
            lifecycle1.subscribe(firstCallbacks)
            vm.subscribe(secondCallbacks)
            // Subscribing may already have moved the registry to DESTROYED. In that case both
            // subscriptions are dropped at once; otherwise an Unsubscriber holding both sources
            // and callbacks is registered on the registry.
            if ((suite.currentState as LifecycleState) == destroyed) {
                lifecycle1.unsubscribe(firstCallbacks)
                vm.unsubscribe(secondCallbacks)
            } else {
                suite.subscribe(Unsubscriber(lifecycle1, firstCallbacks, vm, secondCallbacks))
            }
        }
    }

    constructor(networkDataSource: NetworkDataSource) {
        this.delegate = networkDataSource
    }

    constructor(density: ScreenDensity) {
        // Friction is fixed and only the density varies. getPosition, getPositionAt,
        // getDurationNanos and getVelocityAt all read this estimator.
        this.delegate = FlingEstimator(FlingDefaults.FRICTION, density)
    }

    // Builds one row of arc segments per pair of neighbouring time points
    constructor(scrollDialogSystemPadding: IntArray, thumbSize: FloatArray, scrollBarTop: Array<FloatArray>) {
        // One row is built per interval between neighbouring thumbSize entries.
        // scrollDialogSystemPadding therefore needs segmentCount entries and scrollBarTop needs
        // segmentCount + 1. A single time point gives an empty array.
        val segmentCount = thumbSize.size - 1
        val verbList = arrayOfNulls<Array<ArcSegment>>(segmentCount)
        // lastVerb remembers the last explicit value, 1 or 2, so that mode 3 can flip it. verbs is
        // the value given to the current row's segments.
        var lastVerb = 1
        var verbs = 1
        var dialogConfig = 0

        while (dialogConfig < segmentCount) {
            // Mode 0 gives 3, modes 1 and 2 set both verbs and lastVerb, mode 3 flips lastVerb,
            // and modes 4 and 5 pass through. Any other code reuses the previous row's value.
            // Example: modes 3, 3, 0 starting from lastVerb 1 give 2, 1, 3.
            when (scrollDialogSystemPadding[dialogConfig]) {
                0 -> verbs = 3
                1 -> { lastVerb = 1; verbs = lastVerb }
                2 -> { lastVerb = 2; verbs = lastVerb }
                // Alternates between the two arc directions
                3 -> { lastVerb = if (lastVerb == 1) 2 else 1; verbs = lastVerb }
                4 -> verbs = 4
                5 -> verbs = 5
            }
            // Each row holds consecutive value pairs. Segment k joins pair k of this row to pair k
            // of the next row, over the span thumbSize[i] to thumbSize[i + 1].
            val points = scrollBarTop[dialogConfig]
            val nextPoints = scrollBarTop[dialogConfig + 1]
            val fillWidth = thumbSize[dialogConfig]
            val fillHeight = thumbSize[dialogConfig + 1]
            val numPoints = points.size / 2; val size = points.size % 2 + numPoints
            val verb = Array(size) { pair ->
                val start = pair * 2
                ArcSegment(verbs, fillWidth, fillHeight, points[start], points[start + 1], nextPoints[start], nextPoints[start + 1])
            }
            verbList[dialogConfig] = verb; dialogConfig++
        }
        this.delegate = verbList
    }

    constructor(i: Int) {
        // Code 2 gives a state cell holding an empty name map, used by putMapping. Code 12 gives a
        // pending-request vector with room for 16, used by resumeAll and cancelRequests. Any other
        // value gives an empty LinkedHashMap, used by tokenFor and removeByWorkSpecId.
        this.delegate = when (i) {
            2 -> StateCells.create(emptyMap<NameKey, NameKey?>())
            12 -> ObjectVector(0, arrayOfNulls<PendingRequest>(16))
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    // 3-arg (vector) constructor
    constructor(tension: Float, drag: Float, st: MotionVector?) {
        // With a motion vector, a MultiProvider is used. Without one, a nested adapter wraps a
        // single FloatSpring. Either one is wrapped by FloatVectorAnimation, which the
        // vector-animation overrides call.
        val adapter = if (st != null) MultiProvider(tension, drag, st) else DelegatingAdapter(tension, drag)
        delegate = FloatVectorAnimation(adapter)
    }

    constructor(scrollDialogSystemPadding: Float, thumbSize: Float) {
        // The third spring argument is fixed at 0.01f. get returns this same spring for any index.
        this.delegate = FloatSpring(scrollDialogSystemPadding, thumbSize, 0.01f)
    }

    companion object {
        @JvmStatic
        fun resolveValue(adapter: DelegatingAdapter, i: Int): MeasuredItem {
            val x = adapter.delegate as ItemProvider
            // Reads the layout state without registering a snapshot read
            val snapshot = SnapshotAccess.current()
            // The current snapshot's read observer is saved so that restore can reinstate it
            // together with the previous snapshot.
            val function = snapshot?.readObserver()
            val previous = SnapshotAccess.makeCurrent(snapshot)
            // The finally block restores the snapshot state even if the read or the cast throws,
            // so the swapped snapshot never stays current.
            val value = try {
                x.layoutState.value as MeasuredLayout
            } finally {
                SnapshotAccess.restore(snapshot, previous, function)
            }
            val constraints = value.constraints
            val reverse = x.reverse
            // The item is built from the index, the layout's constraints and the provider's
            // reverse flag. The measured layout also goes into ItemContent.
            val content = ItemContent(null, i, value)
            return x.itemFactory.createItem(i, constraints, reverse, content)
        }
    }

    /**
     * Resumes each pending request in index order with Unit, then empties the vector.
     */
    fun resumeAll() {
        val x = this.delegate as ObjectVector
        for (index in 0 until x.size) {
            (x.content[index] as PendingRequest).continuation.resumeWith(Result.success(Unit))
        }
        x.clear()
    }

    /**
     * Get-or-create. The first call for an id stores a new WorkToken, and later calls return that
     * same instance until removeByWorkSpecId drops it.
     */
    fun tokenFor(id: WorkId): WorkToken {
        val x = this.delegate as LinkedHashMap<WorkId, WorkToken>
        var token = x[id]
        if (token == null) {
            token = WorkToken(id)
            x[id] = token
        }
        return token
    }

    fun putMapping(key: String, value: String?) {
        val x = this.delegate as StateCell
        // Lock-free update. The loop reads the current map, builds a new map with the pair added
        // or replaced, and retries whenever compareAndSet finds that another writer changed the
        // cell first. A null value is stored as a null mapping; it does not remove the key.
        while (true) {
            val current = x.value
            val map = current as Map<NameKey, NameKey?>
            val name = NameKey.of(key)
            val mapped = if (value != null) NameKey.of(value) else null
            if (x.compareAndSet(current, map + Pair(name, mapped))) {
                return
            }
        }
    }

    override fun isInfinite(): Boolean {
        // The cast only checks the delegate type; the animation is always reported as finite.
        delegate as FloatVectorAnimation
        return false
    }

    override fun durationNanos(initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): Long {
        return (delegate as FloatVectorAnimation).durationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getAbsVelocityThreshold(): Float {
        return 0.0f
    }

    override fun endVelocity(initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        return (delegate as FloatVectorAnimation).endVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun valueAt(playTimeNanos: Long, initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        return (delegate as FloatVectorAnimation).valueAt(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun onComplete(task: PendingTask) {
        // An exception takes priority. With none, a cancelled TaskImpl cancels the waiter with no
        // cause, and anything else resumes the waiter with the task result.
        val e = task.exception
        if (e == null) {
            if ((task as TaskImpl).canceled) {
                (delegate as ResumableWaiter).cancel(null)
            } else {
                (delegate as ResumableWaiter).resumeWith(Result.success(task.result))
            }
        } else {
            (delegate as ResumableWaiter).resumeWith(Result.failure(e))
        }
    }

    override fun unsubscribe(callbacks: LifecycleCallbacks) {
        (delegate as StateRegistry).unsubscribe(callbacks)
    }

    /**
     * The index is ignored.
     */
    override fun get(index: Int): FloatAnimation {
        return delegate as FloatSpring
    }

    override fun getState(): LifecycleState {
        return (delegate as StateRegistry).currentState as LifecycleState
    }

    override fun getPosition(f: Float, l: Long): Float {
        // Play time arrives in nanoseconds and is cut to whole milliseconds by integer division,
        // so 1,999,999 becomes 1. The fling estimator then evaluates at that time with start
        // velocity f.
        val l2 = l / 1000000L
        return (delegate as FlingEstimator).flingInfo(f).velocity(l2)
    }

    override fun getPositionAt(f: Float, f1: Float, l: Long): Float {
        // Uses the same millisecond conversion. Here f1 is the start velocity and f is added to
        // the distance travelled.
        val l2 = l / 1000000L
        return (delegate as FlingEstimator).flingInfo(f1).position(l2) + f
    }

    override fun velocityAt(playTimeNanos: Long, initialValue: MotionVector, targetValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        return (delegate as FloatVectorAnimation).velocityAt(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getDurationNanos(f: Float): Long {
        val estimator = this.delegate as FlingEstimator
        val deceleration = FlingSpline.deceleration(f, estimator.friction * estimator.physicalCoefficient)
        // The duration in milliseconds is exp(deceleration / (rate − 1)) × 1000, truncated to a
        // whole millisecond before scaling to nanoseconds. For example, 1234.9 ms becomes
        // 1,234,000,000 ns.
        return (Math.exp(deceleration / (FlingConstants.DECELERATION_RATE - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun subscribe(callbacks: LifecycleCallbacks) {
        (delegate as StateRegistry).subscribe(callbacks)
    }

    override fun getVelocityAt(f: Float, f1: Float): Float {
        val estimator = this.delegate as FlingEstimator
        val frictionVal = estimator.friction
        val coefficient = estimator.physicalCoefficient
        val deceleration = FlingSpline.deceleration(f1, frictionVal * coefficient)
        val rate = FlingConstants.DECELERATION_RATE
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * (frictionVal * coefficient)).toFloat()
        // Returns f offset by the total fling distance in the direction of f1. A zero f1 gives a
        // signum of 0, so f comes back unchanged.
        return Math.signum(f1) * distance + f
    }

    override fun render(scope: StackScope, child: StackChild, composer: Composer, i: Int) {
        val composerImpl = composer as RuntimeComposer
        composerImpl.startRestartGroup(1837121052)
        // Each of scope, child and this gets a changed-or-unchanged flag, unless the caller
        // already supplied that flag in i.
        var dirty = if ((i and 6) == 0) {
            (if (composerImpl.changed(scope)) 4 else 2) or i
        } else {
            i
        }
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(child)) 32 else 16)
        }
        if ((i and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(this)) 256 else 128)
        }
        // When every flag reports unchanged and the composer is skipping, the body is skipped and
        // the previous output is kept.
        if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // The child is wrapped in a remembered lambda and hosted, together with the scope, by
            // the ContentHost delegate.
            val content = ComposableLambdas.rememberLambda(-1446763984, ChildContentLambda(child), composerImpl)
            ViewHelpers.hostContent(delegate as ContentHost, scope, content, composerImpl, ((dirty shl 3) and 0x70) or 0x180)
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // The restart scope re-invokes render through ContentRestarter with the same
            // arguments.
            restartScope.block = ContentRestarter(this, scope, child, i, 15)
        }
    }

    override fun onEvent(bundle: Bundle) {
        (delegate as ConnectorLogger).logEvent(bundle, "clx", "_ae")
    }

    override fun onApplyWindowInsets(view: View, windowInsets: SystemInsets): SystemInsets {
        // The original top inset is kept so the method can tell at the end whether the top was
        // consumed and new insets are needed.
        val originalTop = windowInsets.top()
        val decor = delegate as DecorDelegate
        var newTop = windowInsets.top()
        val firstView = decor.actionModeView
        val showGuard: Boolean
        // Margin handling runs only when the action-mode view exists and has margin params;
        // otherwise the guard is hidden.
        if (firstView != null && firstView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = decor.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            var paramsChanged = true
            if (decor.actionModeView.isShown) {
                // The two Rects are allocated once and then reused. tempRect1 starts as the raw
                // insets and receives the computed values.
                if (decor.tempRect1 == null) {
                    decor.tempRect1 = Rect()
                    decor.tempRect2 = Rect()
                }

                val localLayoutParams = decor.tempRect1
                val lastViewWrapper = decor.tempRect2

                localLayoutParams.set(
                    windowInsets.left(),
                    windowInsets.top(),
                    windowInsets.right(),
                    windowInsets.bottom()
                )

                val settingsBackground = decor.subDecor
                if (Build.VERSION.SDK_INT >= 29) {
                    k1_2.a(settingsBackground, localLayoutParams, lastViewWrapper)
                } else {
                    // Hidden API before Q, looked up once by reflection
                    if (!ViewHelpers.initialized) {
                        // The flag is set before the lookup, so a missing method is searched for
                        // only once. Later calls find the field null and skip the invoke.
                        ViewHelpers.initialized = true
                        try {
                            val declaredMethod = View::class.java
                                .getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                            ViewHelpers.computeFitSystemWindowsMethod = declaredMethod
                            if (!declaredMethod.isAccessible) {
                                ViewHelpers.computeFitSystemWindowsMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = ViewHelpers.computeFitSystemWindowsMethod
                    if (method != null) {
                        try {
                            // If the invoke fails, the failure is logged and the rect keeps the
                            // raw insets.
                            method.invoke(settingsBackground, localLayoutParams, lastViewWrapper)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }

                // Despite their names, these are int values from the computed rect. They become
                // the action-mode view's margins, written only when at least one differs.
                val round = localLayoutParams.top
                val f = localLayoutParams.left
                val f2 = localLayoutParams.right

                val rootInsets = RootInsets.of(decor.subDecor)
                // Missing root insets count as zero side margins for the guard.
                val rootLeft = if (rootInsets == null) 0 else rootInsets.left()
                val rootRight = if (rootInsets == null) 0 else rootInsets.right()

                val marginsChanged: Boolean
                if (layoutParams.topMargin == round && layoutParams.leftMargin == f
                    && layoutParams.rightMargin == f2
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = round
                    layoutParams.leftMargin = f
                    layoutParams.rightMargin = f2
                    marginsChanged = true
                }
                val context: Context = decor.context
                // The first time the top margin is positive, a guard is created. It starts GONE,
                // is as tall as the top margin and is pinned top-left inside subDecor. Later calls
                // resize an existing guard only when its height or side margins differ.
                if (round > 0 && decor.statusGuard == null) {
                    decor.statusGuard = View(context)
                    decor.statusGuard.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        layoutParams.topMargin,
                        Gravity.TOP or Gravity.LEFT
                    )
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    decor.subDecor.addView(decor.statusGuard, -1, params)
                } else {
                    val guard = decor.statusGuard
                    if (guard != null) {
                        val guardParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            decor.statusGuard.layoutParams = guardParams
                        }
                    }
                }
                val guard = decor.statusGuard
                val minSide = guard != null
                // The background colour is chosen only while the guard is not yet visible.
                if (guard != null && guard.visibility != View.VISIBLE) {
                    val player = decor.statusGuard
                    // Light status bar gets the light guard colour
                    player.setBackgroundColor(
                        if ((player.windowSystemUiVisibility and 0x2000) != 0)
                            context.getColor(R.color.abc_decor_view_status_guard_light)
                        else
                            context.getColor(R.color.abc_decor_view_status_guard)
                    )
                }
                // When the action mode does not overlay and a guard exists, the guard covers the
                // top inset, so newTop becomes 0.
                if (!decor.overlayActionMode && minSide) {
                    newTop = 0
                }
                showGuard = minSide
                paramsChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showGuard = false
            } else {
                showGuard = false
                paramsChanged = false
            }
            // Reassigning layoutParams is skipped when nothing changed.
            if (paramsChanged) {
                decor.actionModeView.layoutParams = layoutParams
            }
        } else {
            showGuard = false
        }
        val statusGuard = decor.statusGuard
        // Guard visibility is set on every call, even when the margin logic was skipped.
        if (statusGuard != null) {
            statusGuard.visibility = if (showGuard) View.VISIBLE else View.GONE
        }
        return InsetsDispatch.onApplyWindowInsets(
            view,
            if (originalTop != newTop) {
                windowInsets.replace(windowInsets.left(), newTop, windowInsets.right(), windowInsets.bottom())
            } else {
                windowInsets
            }
        )
    }

    suspend fun withTimeout(text: String, maxLines: Long): Result<Any?> {
        // runOrNull yields null when maxLines elapses before TimedFetch finishes, and that null
        // becomes a failure whose message includes the formatted duration. Otherwise the fetch's
        // own Result is returned unchanged.
        val result: Result<Any?>? = TimeoutRunner.runOrNull(maxLines, TimedFetch(null, this, text))
        return result ?: Result.failure(
            RuntimeException(B2_2.k("Time out after ", DurationText.format(maxLines)))
        )
    }

    fun cancelRequests(cancellation: CancellationException) {
        val x = this.delegate as ObjectVector
        val size = x.size
        // The continuations are copied before any is cancelled. The check after the loop requires
        // each cancellation to have removed its request from the vector; any request left triggers
        // RuntimeChecks.fail.
        val tasks = Array<CancellableWaiter>(size) { i -> (x.content[i] as PendingRequest).continuation }
        for (i in 0 until size) {
            tasks[i].cancel(cancellation)
        }
        if (x.size != 0) {
            RuntimeChecks.fail("uncancelled requests present")
        }
    }

    suspend fun stickHeavyCarryGainModifier(): Int {
        // Each call runs setupAudioFocus again. This method returns the secondary code, and
        // prepareAudioFocus returns the primary one.
        return (this.delegate as AudioController).setupAudioFocus().secondaryCode
    }

    suspend fun prepareAudioFocus(): Int {
        return (this.delegate as AudioController).setupAudioFocus().primaryCode
    }

    fun moveToState(targetState: LifecycleState) {
        val x = this.delegate as StateRegistry
        // Steps the registry from its current state toward the target, chosen by ordinal. A target
        // with ordinal 1, or a registry already at the target, leaves it untouched. Going to
        // ordinal 0 from ordinal 1 creates first and then destroys.
        when (targetState.ordinal) {
            0 -> when ((x.currentState as LifecycleState).ordinal) {
                1 -> {
                    Transitions.create(x); Transitions.destroy(x)
                }
                2, 3, 4 -> Transitions.destroy(x)
            }
            2 -> when ((x.currentState as LifecycleState).ordinal) {
                1 -> Transitions.create(x)
                3, 4 -> Transitions.stop(x)
            }
            3 -> when ((x.currentState as LifecycleState).ordinal) {
                1, 2 -> Transitions.start(x)
                // onPause is called only when the current state really is RESUMED.
                4 -> if ((x.currentState as LifecycleState) == LifecycleState.RESUMED) {
                    x.onPause()
                }
            }
            4 -> when ((x.currentState as LifecycleState).ordinal) {
                1, 2, 3 -> Transitions.resume(x)
            }
        }
    }

    fun abortableAsync(view: View, virtualId: Int, isVisible: Boolean) {
        (delegate as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }

    fun pattern(
        tracking: SettingsProvider,
        range: Thread,
        e: Throwable,
    ) {
        val x = this.delegate as CrashController
        // The controller's monitor is held for the whole method, including the wait, so only one
        // uncaught exception is handled at a time.
        synchronized(x) {
            val s = "Handling uncaught exception \"" + e + "\" from thread " + range.name
            // Logs only when the tag allows the debug level.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", s, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val worker = x.backgroundWorker.worker
            val handlerTask = UncaughtHandlerTask(x, currentTimeMillis, e, range, tracking)
            // Queues the handler behind the worker's pending tasks
            val task = synchronized(worker.lock) {
                // Chaining onto the tail and storing the new tail under the worker lock keeps
                // tasks queued later behind this one.
                val next = worker.tail.continueWithTask(worker.executor, C_2(12, handlerTask))
                worker.tail = next
                next
            }
            try {
                // Blocks the throwing thread until the handler task ends. A timeout or any other
                // failure is logged, and the method then returns normally.
                TaskAwait.await(task)
            } catch (e1: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e1: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1)
            }
        }
    }

    fun removeByWorkSpecId(workSpecId: String): List<WorkToken> {
        val x = this.delegate as LinkedHashMap<WorkId, WorkToken>
        // Matches are copied into a separate map before removal, because removing from x while
        // iterating it would throw ConcurrentModificationException. The removed tokens come back
        // in insertion order, and no match gives an empty list.
        val map = LinkedHashMap<WorkId, WorkToken>()
        for ((key, value) in x) {
            if (key.workSpecId == workSpecId) {
                map[key] = value
            }
        }
        for (q in map.keys) {
            x.remove(q)
        }
        return map.values.toList()
    }
}
