/*
 * Holds several one-argument callbacks behind one class: caseIndex chooses the branch, and each
 * branch casts the four captured slots to its own types. The list constructor always produces case
 * 14, which any index above 13 also reaches through the else branch. The branches cover starting a
 * text input session, pushing navigation entries, filling lazy lists, closing a handle, submitting
 * a prompt, stepping an animation group, feeding animation frames into scrolling and summing item
 * sizes. Case 13 calls a captured SwitchedAction1 with the current position and cancels the step
 * when it answers true, so that action's result must be a Boolean.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle

import attachments.PromptAttachment
import animations.AnimationEntry
import animations.AnimationGroup
import animations.AnimationStep
import animations.DurationScale
import composition.ComposableBlock
import focus.FocusController
import functions.Producer
import grid.ItemLayoutConfig
import handles.ClosableHandle
import history.HistoryHeaderState
import history.HistoryItemLambda
import history.HistoryMediaLoaded
import history.HistoryMediaState
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.ui.component.MediaPickerButtonCTAStyle
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import itemcontent.ItemContentLambda
import lambdas.ListCaptureLambda
import lambdas.TripleCaptureContent
import lambdas.TripleCaptureLambda
import launchers.PickerLauncher
import layoutinfo.MeasuredItems
import lazylist.ListContentBuilder
import lazylist.ListContentScope
import media.MediaHandler
import navigation.RouteController
import navigation.RouteDestination
import navigation.RouteGraphBuilder
import navigation.StackEntry
import navstack.StackKeyLambda
import navstack.StackNavigator
import platform.KeyboardHost
import prompts.AttachmentPrompt
import prompts.PromptMode
import prompts.TextOnlyMode
import prompts.TextPrompt
import registry.CallbackRegistry
import registry.RegisteredCallback
import results.LaunchResult
import scrolldispatch.ScrollEventDispatcher
import scrolling.ScrollAxis
import scrolling.ScrollConsumer
import scrolling.ScrollDeltas
import scrolling.ScrollingScope
import state.MutableValue
import state.ValueSource
import tasks.TaskScope
import textinput.EditorValue
import textinput.ImeConfig
import textinput.InputSession
import textinput.TextInputHub

import java.util.ArrayList

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class SwitchedFunction1 : Function1<Any?, Any?> {
    @JvmField
    val caseIndex: Int
    @JvmField
    val captured1: Any?
    @JvmField
    val captured2: Any?
    @JvmField
    val captured3: Any?
    @JvmField
    val captured4: Any?

    constructor(
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        caseIndex: Int
    ) : super() {
        this.caseIndex = caseIndex
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
    }
    constructor(
        list: ArrayList<*>?,
        intRef: Ref.IntRef?,
        list2: List<*>?,
        index: Int,
        config: ItemLayoutConfig?
    ) : super() {
        // This constructor fixes case 14, the branch that sums item sizes. Its two lists, counter
        // and layout config fill captured1 to captured4.
        this.caseIndex = 14
        this.captured1 = list
        this.captured2 = intRef
        this.captured3 = list2
        this.captured4 = config
    }

    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                // Starts a new text input session while the field has focus
                val fieldState = this.captured1 as EditorFieldState
                // Without focus no session is started, but a DisposeResult is still returned.
                if (fieldState.hasFocus()) {
                    // The ObjectRef starts empty and is handed to the edit-command lambda before
                    // any session exists. It is filled only after startInput returns, so the
                    // lambda reaches the session through the ref once it is set.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val processor = fieldState.processor
                    val onValueChange = fieldState.onValueChange
                    val onEditCommand = TripleCaptureLambda(processor, onValueChange, sessionRef, 3)
                    val inputHub = this.captured2 as TextInputHub
                    val platformService = inputHub.platformService
                    platformService.startInput(
                        this.captured3 as EditorValue,
                        this.captured4 as ImeConfig,
                        onEditCommand,
                        fieldState.onImeAction
                    )
                    val session = InputSession(inputHub, platformService)
                    // The new session is stored both as the hub's current session and on the field
                    // state.
                    inputHub.currentSession.set(session)
                    sessionRef.element = session
                    fieldState.inputSession = session
                }
                return DisposeResult()
            }

            1 -> {
                val entry = p1 as StackEntry
                (this.captured1 as Ref.BooleanRef).element = true
                val empty = emptyList<Any?>()
                (this.captured2 as StackNavigator).pushEntry(
                    this.captured3 as RouteDestination,
                    this.captured4 as Bundle?,
                    entry,
                    empty
                )
                return Unit
            }

            2 -> {
                val scope = p1 as ListContentScope
                val showHeader = (this.captured1 as HistoryHeaderState).showHeader
                val onClick = this.captured3 as Function1<Any?, Any?>
                // The header appears only when the state asks for it. Media items follow only for
                // a loaded state with a non-empty item list, so an empty or not-loaded state adds
                // nothing further.
                if (showHeader) {
                    val header = HistoryItemLambda(onClick, 0)
                    ListContentScope.addItem(scope, "header-items", ComposableBlock(1106473619, header, true), 2)
                }
                val mediaState = this.captured2 as HistoryMediaState
                val loaded = mediaState as? HistoryMediaLoaded
                if (loaded != null) {
                    val media = if (!loaded.items.isEmpty()) loaded else null
                    if (media != null) {
                        val handler = this.captured4 as MediaHandler
                        val content = TripleCaptureContent(media, handler, onClick, 3)
                        ListContentScope.addItem(scope, "media-items", ComposableBlock(524523395, content, true), 2)
                    }
                }
                return Unit
            }

            3 -> {
                val keys = StackKeyLambda(19)
                val list = this.captured1 as List<*>
                // The list size sets the item count, and the key lambda, type lambda and content
                // all capture this same list.
                val size = list.size
                val keyLambda = KeyedItemLambda(6, keys, list)
                val typeLambda = ListCaptureLambda(5, list)
                val first = this.captured3 as Function1<Any?, Any?>
                val second = this.captured4 as Function1<Any?, Any?>
                val text = this.captured2 as String?
                val content = ItemContentLambda(list, text, first, second, 1)
                val block = ComposableBlock(802480018, content, true)
                (p1 as ListContentBuilder).addItems(size, keyLambda, typeLambda, block)
                return Unit
            }

            4 -> {
                val handle = p1 as ClosableHandle
                (this.captured1 as Producer).invoke()
                val shouldClose = this.captured2 as Producer?
                if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                    handle.close()
                }
                (this.captured3 as CallbackRegistry).remove(this.captured4 as RegisteredCallback)
                return Unit
            }

            5 -> {
                val prompt = p1 as String
                FocusController.clearFocus(this.captured1 as FocusController)
                // Focus is cleared first. In text-only mode the prompt is sent as a TextPrompt; in
                // any other mode it is sent only with a non-null attachment and is dropped without
                // one.
                val textOnly = (this.captured2 as PromptMode) == TextOnlyMode
                val onSubmit = this.captured3 as Function1<Any?, Any?>
                if (textOnly) {
                    onSubmit.invoke(TextPrompt(prompt))
                } else {
                    val attachment = this.captured4 as PromptAttachment?
                    if (attachment != null) {
                        onSubmit.invoke(AttachmentPrompt(prompt, attachment))
                    }
                }
                return Unit
            }

            6 -> {
                // Advances every animation of the group to the frame time
                val longValue = p1 as Long
                val source = (this.captured1 as MutableValue).value as ValueSource?
                val frameTime = if (source != null) (source.value as Number).toLong() else longValue
                val group = this.captured2 as AnimationGroup
                val startTime = group.startTimeNanos
                val entries = group.entries
                val scaleRef = this.captured3 as Ref.FloatRef
                val scope = this.captured4 as TaskScope
                // Long.MIN_VALUE marks a group that has not started. A first start, or a change in
                // the context's duration scale since the last frame, resets the start time and
                // flags every entry to take a fresh start offset.
                if (startTime == Long.MIN_VALUE || scaleRef.element != DurationScale.of(scope.coroutineContext)) {
                    group.startTimeNanos = longValue
                    val content = entries.content
                    val count = entries.size
                    for (i in 0 until count) {
                        (content[i] as AnimationEntry).restartPending = true
                    }
                    scaleRef.element = DurationScale.of(scope.coroutineContext)
                }
                val scale = scaleRef.element
                // A scale of zero sets every entry straight to its target value and leaves it
                // flagged for restart, so no division by zero occurs.
                if (scale == 0.0f) {
                    val content = entries.content
                    val count = entries.size
                    for (i in 0 until count) {
                        val entry = content[i] as AnimationEntry
                        val target = entry.animation.targetValue
                        entry.valueState.value = target
                        entry.restartPending = true
                    }
                } else {
                    // Play time is the frame time elapsed since the start, divided by the scale:
                    // 2,000,000ns after the start with scale 2.0 gives 1,000,000ns.
                    val playTime = ((frameTime - group.startTimeNanos) / scale).toLong()
                    val content = entries.content
                    val count = entries.size
                    var allFinished = true
                    for (i in 0 until count) {
                        val entry = content[i] as AnimationEntry
                        if (!entry.finished) {
                            val owner = entry.group
                            owner.refreshPending.value = false
                            // An entry flagged for restart takes the current play time as its
                            // offset, so its elapsed time begins at 0 on this frame.
                            if (entry.restartPending) {
                                entry.restartPending = false
                                entry.startOffset = playTime
                            }
                            val elapsed = playTime - entry.startOffset
                            val current = entry.animation.valueAt(elapsed)
                            entry.valueState.value = current
                            entry.finished = entry.animation.isFinishedAt(elapsed)
                        }
                        if (!entry.finished) {
                            allFinished = false
                        }
                    }
                    // The group stays running while any entry is unfinished; entries that were
                    // already finished are skipped but still count toward this check.
                    group.running.value = !allFinished
                }
                return Unit
            }

            7 -> {
                val result = p1 as LaunchResult
                val text = this.captured3 as String?
                return CameraInputButtonKt.g(
                    this.captured1 as Function1<Any?, Any?>,
                    this.captured2 as Context,
                    text,
                    this.captured4 as MutableValue,
                    result
                )
            }

            8 -> {
                val builder = p1 as RouteGraphBuilder
                val list = this.captured2 as List<*>
                val controller = this.captured3 as RouteController
                return HelpCenterScreenKt.c(
                    this.captured1 as HelpCenterViewModel,
                    list,
                    controller,
                    this.captured4 as Context,
                    builder
                )
            }

            9 -> {
                val actionScope = p1 as ImeActionScope
                val function = this.captured2 as Function1<Any?, Any?>
                val keyboard = this.captured3 as KeyboardHost
                return QuestionComponentKt.b(
                    this.captured1 as QuestionState,
                    function,
                    keyboard,
                    this.captured4 as FocusController,
                    actionScope
                )
            }

            10 -> {
                val text = p1 as String?
                val selected = this.captured2 as MutableValue
                val function = this.captured3 as Function1<Any?, Any?>
                return SingleChoiceQuestionKt.f(
                    this.captured1 as FocusController,
                    selected,
                    function,
                    this.captured4 as String?,
                    text
                )
            }

            11 -> {
                val list = p1 as List<*>
                val function = this.captured2 as Function1<Any?, Any?>
                val launcher = this.captured3 as PickerLauncher
                return MediaPickerButtonKt.d(
                    this.captured1 as TaskScope,
                    function,
                    launcher,
                    this.captured4 as MediaPickerButtonCTAStyle,
                    list
                )
            }

            12 -> {
                val step = p1 as AnimationStep
                // The change since the last frame is offered to the consumer. The last seen value
                // is updated whatever was consumed, and the step's velocity is converted to a
                // float for the caller.
                val floatValue = (step.valueState.value as Number).toFloat()
                val previous = this.captured1 as Ref.FloatRef
                val delta = floatValue - previous.element
                val consumed = (this.captured2 as ScrollConsumer).consume(delta)
                previous.element = (step.valueState.value as Number).toFloat()
                val velocity = (step.converter.fromVector.invoke(step.velocity) as Number).toFloat()
                (this.captured3 as Ref.FloatRef).element = velocity
                // A remainder above 0.5 cancels the step: a delta of 10 with 9 consumed leaves 1,
                // so the step stops.
                if (Math.abs(delta - consumed) > 0.5f) {
                    step.cancel()
                }
                return Unit
            }

            13 -> {
                val step = p1 as AnimationStep
                val floatValue = (step.valueState.value as Number).toFloat()
                val previous = this.captured1 as Ref.FloatRef
                val delta = floatValue - previous.element
                // Non-negligible deltas are dispatched. If the dispatcher leaves a non-negligible
                // remainder, the step is cancelled and the tracked position is not advanced.
                if (!ScrollDeltas.isNegligible(delta)) {
                    val scrollingScope = this.captured3 as ScrollingScope
                    if (!ScrollDeltas.isNegligible(delta - (this.captured2 as ScrollEventDispatcher).dispatch(scrollingScope, delta))) {
                        step.cancel()
                        return Unit
                    }
                    // Only a fully dispatched delta moves the tracked position forward.
                    previous.element += delta
                }
                val current = previous.element
                // The captured action receives the current position, and a true answer also
                // cancels the step.
                if ((this.captured4 as SwitchedAction1).invoke(current) as Boolean) {
                    step.cancel()
                }
                return Unit
            }

            else -> {
                // Sums the main-axis sizes of the measured items
                val items = p1 as MeasuredItems
                val count = items.count()
                var total = 0
                for (index in 0 until count) {
                    // Vertical layouts read the lower 32 bits of each packed size, and other
                    // orientations read the upper 32. Sizes of 100 and 50 on the read axis total
                    // 150.
                    total += (if ((this.captured4 as ItemLayoutConfig).orientation == ScrollAxis.Vertical)
                        items.sizeAt(index) and 0xffffffffL
                    else
                        items.sizeAt(index) shr 32).toInt()
                }
                val list = this.captured1 as ArrayList<Int>?
                list?.add(total)
                val counter = this.captured2 as Ref.IntRef
                // The counter grows by one per call until it equals the size of the third captured
                // list, then stays there.
                if (counter.element != (this.captured3 as List<*>).size) {
                    counter.element++
                }
                return Unit
            }
        }
    }
}
