/*
 * Packs several one-argument callbacks into one class: caseIndex picks the branch, and the five
 * captured slots hold whatever that branch casts them to, so a slot holding the wrong type fails
 * only when invoked. The five-argument constructor always yields case 2 and fills the slots in
 * parameter order. The general constructor rotates them instead, putting its third argument in
 * captured0 and its first two in captured1 and captured2. Several branches write their results
 * back through Ref holders shared with the caller, and the fallback branch reports through its
 * Boolean return whether a pending scroll event was taken.
 */
package app.callbacks

import android.os.Bundle

import channels.EventQueue
import composition.ComposableBlock
import functions.Producer
import geometry.Bounds
import grid.GridContentScope
import gridkeys.GridKeyLambda
import history.HistoryItemLambda
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState
import itemcontent.ItemContentLambda
import lambdas.ListCaptureLambda
import lambdas.TripleCaptureLambda
import lazylist.ListScrollState
import loading.LoadResult
import mathutil.FloatBounds
import media.MediaHandler
import navigation.StackEntry
import navstack.StackNavigator
import nodes.NodeDrawScope
import nodes.NodeLocals
import paging.ScrollToPageTask
import paint.PaintBrush
import platform.LocalServiceValue
import platform.PlatformLocals
import scrolldispatch.ScrollEventDispatcher
import scrolling.PendingDelta
import scrolling.ScrollAxisLogic
import scrolling.ScrollDeltas
import scrollui.ScrollIndicator
import spans.IndexSpan
import state.MutableValue
import tasks.TaskLaunching
import tasks.TaskScope
import textfield.CursorBlink
import textfield.InputNodeState
import textfield.TextFieldHost
import textinput.EditorValue
import textinput.ImeConfig
import textinput.OffsetTranslator

import java.util.ArrayList

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class SwitchedAction1 : Function1<Any?, Any?> {
    /**
     * captured0 to captured4 have no fixed meaning; each branch of invoke casts them to its own
     * types.
     */
    @JvmField
    val captured0: Any?
    @JvmField
    val captured1: Any?
    @JvmField
    val captured2: Any?
    @JvmField
    val captured3: Any?
    @JvmField
    val captured4: Any?
    @JvmField
    val caseIndex: Int

    constructor(
        textFieldValue: EditorValue?,
        host: TextFieldHost?,
        imeOptions: ImeConfig?,
        onEditCommand: TripleCaptureLambda?,
        onValueChange: ValueChangeCallback?
    ) : super() {
        this.caseIndex = 2
        this.captured0 = textFieldValue
        this.captured1 = host
        this.captured2 = imeOptions
        this.captured3 = onEditCommand
        this.captured4 = onValueChange
    }
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        caseIndex: Int
    ) : super() {
        this.caseIndex = caseIndex
        this.captured1 = first
        this.captured2 = second
        // The third argument lands in captured0, not captured2, so callers must pass values in
        // this rotated order for the casts in invoke to match.
        this.captured0 = third
        this.captured3 = fourth
        this.captured4 = fifth
    }

    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                // Draws the cursor line, snapped to whole or half pixels
                val drawScope = p1 as NodeDrawScope
                drawScope.drawContent()
                val alpha = (this.captured1 as CursorBlink).alpha.floatValue()
                // A zero blink alpha skips the line entirely, although the content above has
                // already been drawn.
                if (alpha != 0.0f) {
                    val selection = (this.captured0 as EditorValue).selection
                    // The upper 32 bits of the packed selection give the cursor index in the
                    // untransformed text. That index is mapped to the displayed offset before the
                    // layout is asked for its rectangle.
                    val offset = (this.captured2 as OffsetTranslator).toTransformed((selection shr 32).toInt())
                    val layout = (this.captured3 as EditorFieldState).layoutResult()
                    val bounds: Bounds = if (layout != null) {
                        layout.result.cursorRect(offset)
                    } else {
                        // Without a layout result the rectangle is all zeros. top and bottom are
                        // then both 0, so the line has zero length, and x ends up at halfWidth
                        // after clamping.
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The stroke width is CursorDefaults.width in pixels rounded down, but never
                    // below 1px: 2.6px gives 2.0, and 0.4px gives 1.0.
                    val width = FloatBounds.atLeast(Math.floor(drawScope.toPx(CursorDefaults.width).toDouble()).toFloat(), 1.0f)
                    val halfWidth = width / 2
                    // The centre x is held between halfWidth and the canvas width minus halfWidth,
                    // so the whole stroke stays inside the canvas. The width is the upper half of
                    // canvas.size().
                    val clamped = FloatBounds.atLeast(
                        FloatBounds.atMost(
                            bounds.left + halfWidth,
                            Float.fromBits((drawScope.canvas.size() shr 32).toInt()) - halfWidth
                        ),
                        halfWidth
                    )
                    // Odd widths centre on a half pixel and even widths on a whole one. Width 1
                    // with clamped 10.3 gives x 10.5, covering pixels 10 to 11, while width 2 with
                    // 10.3 gives 10.0, covering 9 to 11.
                    val x = if (width.toInt() % 2 == 1) {
                        Math.floor(clamped.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(clamped.toDouble()).toFloat()
                    }
                    // Start and end each pack x into the upper 32 bits and the rectangle's top or
                    // bottom into the lower 32, which gives a vertical line at x.
                    val start = (x.toRawBits().toLong() shl 32) or (bounds.top.toRawBits().toLong() and 0xffffffffL)
                    val xBits = x.toRawBits().toLong()
                    val end = (bounds.bottom.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                    drawScope.canvas.drawLine(this.captured4 as PaintBrush, start, end, width, 0, alpha, null, 3)
                }
                return Unit
            }

            1 -> {
                // The shared BooleanRef tells the caller that this callback ran at least once.
                val entry = p1 as StackEntry
                (this.captured1 as Ref.BooleanRef).element = true
                val list = this.captured2 as ArrayList<Any?>
                val indexOf = list.indexOf(entry)
                val entries: List<Any?>
                // When the entry is in the list, the slice runs from the last consumed index up to
                // and including the entry, and the IntRef moves past it so the next call starts
                // after it. For example, consumed 2 and indexOf 4 pass items 2 to 4 and set
                // consumed to 5. An entry missing from the list is pushed with no preceding
                // entries.
                if (indexOf != -1) {
                    val consumed = this.captured0 as Ref.IntRef
                    val start = consumed.element
                    val end = indexOf + 1
                    entries = list.subList(start, end)
                    consumed.element = end
                } else {
                    entries = emptyList()
                }
                val destination = entry.destination
                (this.captured3 as StackNavigator).pushEntry(destination, this.captured4 as Bundle?, entry, entries)
                return Unit
            }

            2 -> {
                val nodeState = p1 as InputNodeState
                val node = (this.captured1 as TextFieldHost).node
                nodeState.value = this.captured0 as EditorValue
                nodeState.imeConfig = this.captured2 as ImeConfig
                nodeState.onEditCommand = this.captured3 as TripleCaptureLambda
                nodeState.onValueChange = this.captured4 as ValueChangeCallback
                // With no node, the primary, secondary and service values are all reset to null
                // rather than kept from an earlier call.
                nodeState.primaryState = if (node != null) node.primaryState else null
                nodeState.secondaryState = if (node != null) node.secondaryState else null
                nodeState.serviceValue = if (node != null) {
                    NodeLocals.read(node, PlatformLocals.serviceLocal) as LocalServiceValue?
                } else {
                    null
                }
                return Unit
            }

            3 -> {
                val intValue = p1 as Int
                val expanded = this.captured2 as MutableValue
                // The expanded flag flips right away, while the scroll to the given page index
                // runs in a task launched in the captured scope.
                expanded.value = !(expanded.value as Boolean)
                val listState = this.captured0 as ListScrollState
                val indicator = this.captured4 as ScrollIndicator
                val span = this.captured3 as IndexSpan
                val task = ScrollToPageTask(listState, intValue, span, indicator, null)
                TaskLaunching.launchDefault(this.captured1 as TaskScope, null, null, task, 3)
                return Unit
            }

            4 -> {
                val gridScope = p1 as GridContentScope
                // A single header item is added first, then one item per entry of the loaded data.
                // The key lambda, type lambda and content all capture that same list. The data
                // must be a List, or the cast throws.
                val headerKey = GridKeyLambda(9)
                val function = this.captured2 as Function1<Any?, Any?>
                val header = HistoryItemLambda(function, 2)
                GridContentScope.addItem(gridScope, headerKey, null, ComposableBlock(-1809872875, header, true), 5)
                val data = (this.captured1 as LoadResult).data as List<*>
                val itemKey = GridKeyLambda(10)
                val size = data.size
                val keyLambda = KeyedItemLambda(12, itemKey, data)
                val typeLambda = ListCaptureLambda(10, data)
                val function1 = this.captured3 as Function1<Any?, Any?>
                val selected = this.captured4 as MutableValue
                val handler = this.captured0 as MediaHandler
                val content = ItemContentLambda(data, handler, function1, selected, 2)
                gridScope.addItems(size, keyLambda, null, typeLambda, ComposableBlock(-1117249557, content, true))
                return Unit
            }

            5 -> {
                val value = p1 as EditorValue
                val function = this.captured0 as Function2<Any?, Any?, Any?>
                val first = this.captured3 as MutableValue
                return MessageComposerKt.m(
                    this.captured1 as Producer,
                    this.captured2 as SpeechRecognizerState,
                    function,
                    first,
                    this.captured4 as MutableValue,
                    value
                )
            }

            else -> {
                // Polls at most one pending scroll event per call. With none pending, no Ref is
                // written and false is returned.
                val floatValue = p1 as Float
                val dispatcher = this.captured1 as ScrollEventDispatcher
                val event = ScrollEventDispatcher.pollNext(dispatcher.pending as EventQueue)
                if (event != null) {
                    dispatcher.acknowledge(event)
                    val accumulated = this.captured2 as Ref.ObjectRef<Any?>
                    // The event is merged into the accumulated delta. The merged offset is
                    // projected onto the scroll axis, and the result is stored in the FloatRef for
                    // the caller.
                    val merged = (accumulated.element as PendingDelta).merge(event)
                    accumulated.element = merged
                    val axisLogic = this.captured3 as ScrollAxisLogic
                    val axisValue = axisLogic.toFloatValue(axisLogic.toAxisOffset(merged.offset))
                    (this.captured0 as Ref.FloatRef).element = axisValue
                    // The BooleanRef records whether the new axis value differs from the float
                    // passed in by more than a negligible amount.
                    val changed = !ScrollDeltas.isNegligible(axisValue - floatValue)
                    (this.captured4 as Ref.BooleanRef).element = changed
                }
                return event != null
            }
        }
    }
}
