/*
 * Packs nine unrelated two-argument callbacks into one function object. id selects the branch, f1
 * to f3 hold the values captured when it was built, and p1 and p2 hold each call's arguments; all
 * are recovered by unchecked casts, so a mismatched capture or argument fails with
 * ClassCastException at call time. The branches cover per-frame transition seeking, cursor-handle
 * and node drags, swipe progress, a push notification hand-off, animated scroll dispatch, message
 * action buttons and staggered grid slot layout. Progress shared across calls lives in Ref holders
 * passed as captures, so one instance keeps state between invocations.
 */
package app.imagegen.flow

import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.imagegen.model.ChatItem
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.actions.ActionClickHandler
import ui.actions.ActionMenu
import ui.actions.MenuAction
import ui.actions.MessageAction
import ui.actions.OptionSelectHandler
import ui.actions.actionButton
import ui.actions.menuButton
import ui.geometry.PackedOffset
import ui.gesture.DragDelta
import ui.gesture.DragNode
import ui.gesture.ScrollController
import ui.gesture.ScrollHandle
import ui.grid.StaggeredCells
import ui.grid.StaggeredSlots
import logging.LogLevel
import logging.LogEntry as LoggedThrowable
import logging.LogRegistry as Logs
import ui.message.CopyOption
import ui.message.MessageRowState
import ui.message.RateOption
import ui.message.RatedOption
import ui.message.ReportOption
import ui.message.SourcesOption
import ui.node.LayoutNodes
import ui.pointer.DragVelocityTracker
import ui.row.MessageActionRowScope
import ui.selection.SelectionHandle
import ui.swipe.SwipeCallbacks
import ui.swipe.SwipeOffsetState
import ui.text.CursorDragState
import ui.velocity.VelocityTracking
import util.Preconditions

/**
 * Two-argument callback whose behaviour is chosen by [id].
 */
class ActionHandlerLambda(
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val id: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Any id other than 0 to 7, negatives included, falls to the vertical grid branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> {
            // Animation frame callback as built by ScrollToItemCoroutine: p1 is the animated
            // value, and p2 (the velocity) is only type-checked.
            val value = p1 as Float
            p2 as Float
            @Suppress("UNCHECKED_CAST")
            val owner = f2 as SeekableTransitionState<ChatItem>
            val lastItem = f3 as ChatItem
            (f1 as CoroutineScope).launch {
                // Seeking suspends, so each frame launches its own coroutine on the captured scope
                // instead of running inside the frame callback.
                ScrollToEndCoroutine(value, owner, lastItem).run()
            }
            Unit
        }

        1 -> {
            val change = p1 as PointerInputChange
            val dragAmount = p2 as PackedOffset
            val totalDrag = f1 as Ref.LongRef
            // The drag total accumulates in f1 across calls, e.g. deltas (3,0) then (2,1) leave
            // (5,1); the handle position is the fixed start in f3 plus this total.
            totalDrag.element = PackedOffset.plus(totalDrag.element, dragAmount.packedValue)
            val total = totalDrag.element
            val position = PackedOffset.plus((f3 as Ref.LongRef).element, total)
            val selection = f2 as CursorDragState
            selection.updateHandleDragging(SelectionHandle.Cursor, position)
            // The change is consumed and haptic feedback played only when placeCursorAt reports
            // true; otherwise the event is left unconsumed for other handlers.
            if (selection.placeCursorAt(selection.handleDragPosition())) {
                change.consume()
                selection.hapticFeedback?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
            Unit
        }

        2 -> {
            val value = p1 as Float
            p2 as Float
            (f1 as SwipeOffsetState).offset.floatValue = value
            val started = f2 as Ref.BooleanRef
            val callbacks = f3 as SwipeCallbacks
            // The first frame starts the swipe, later frames update it.
            if (!started.element) {
                callbacks.onStart()
                started.element = true
            } else {
                callbacks.onUpdate()
            }
            Unit
        }

        // Forwards the captured context, deep-link push data and task stack builder, plus the two
        // bitmaps (either may be null), to a and returns its result.
        3 -> IntercomNotificationHandler.a(
            f1 as Context,
            f2 as IntercomPushData.DeepLinkPushData,
            f3 as TaskStackBuilder,
            p1 as Bitmap?,
            p2 as Bitmap?,
        )

        4 -> {
            val change = p1 as PointerInputChange
            val dragAmount = p2 as PackedOffset
            val node = f1 as DragNode
            // Root-space position of the node's origin, compared with the last event's to detect
            // that the node itself moved.
            val position = LayoutNodes.requireCoordinates(node).localToRoot(0L)
            val lastPosition = f2 as Ref.LongRef
            // Compensates for the node itself having moved since the last event.
            if (!PackedOffset.equal(position, lastPosition.element)) {
                // Example: the origin goes from (100,200) to (100,180), so (0,-20) is added to
                // dragOffset.
                val moved = PackedOffset.minus(position, lastPosition.element)
                node.dragOffset = PackedOffset.plus(node.dragOffset, moved)
            }
            // Stored after the comparison so the next event measures movement from this one.
            lastPosition.element = position
            VelocityTracking.addChange(f3 as DragVelocityTracker, change, node.dragOffset)
            // trySend does not suspend; with no channel, or a full or closed one, the delta is
            // dropped, though velocity tracking above has already seen it.
            node.channel?.trySend(DragDelta(dragAmount.packedValue))
            Unit
        }

        5 -> {
            // Scroll-by animation frame: p1 is the animated total distance and f1 holds the part
            // already applied.
            val value = p1 as Float
            p2 as Float
            val previous = f1 as Ref.FloatRef
            val delta = value - previous.element
            val controller = f2 as ScrollController
            val offset = controller.toOffset(controller.reverseIfNeeded(delta))
            val target = (f3 as ScrollHandle).controller
            // reverseIfNeeded is applied on the way in and again on the way out, so the consumed
            // amount is recorded in the animation's own sign.
            val consumed = controller.reverseIfNeeded(
                controller.toFloat(target.dispatchScroll(target.scrollScope, offset, 1))
            )
            // Only what the target consumed is recorded, so an unconsumed remainder is offered
            // again next frame: values 10 then 15, with 6 consumed the first time, give deltas 10
            // then 9.
            previous.element += consumed
            Unit
        }

        6 -> {
            val rowScope = p1 as MessageActionRowScope
            val action = p2 as MessageAction
            // A null row state draws nothing.
            val state = f1 as MessageRowState?
            if (state != null) {
                val agentMessage = state.agentMessage
                // Without an agent message no button is drawn; the error goes to each registered
                // logger whose level is at or below Error.
                if (agentMessage == null) {
                    val message = "Agent message is null, cannot handle action: $action"
                    val error = LoggedThrowable(Logs.format(message, null), null)
                    Logs.loggers.values
                        .filter { it.level() <= LogLevel.Error }
                        .forEach { it.log(message, error, null) }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val onAction = f3 as (Any?) -> Unit
                    // A non-menu action gets a plain button whose click handler also receives f2
                    // cast to String.
                    if (action !is MenuAction) {
                        rowScope.actionButton(action, ActionClickHandler(action, state, f2 as String, onAction))
                    } else {
                        // Copy is offered only when the message has neither sources nor citations;
                        // otherwise Sources takes its place. Rate becomes Rated once feedback
                        // exists, and Report is always last.
                        val options = if (agentMessage.sources.isEmpty() && agentMessage.citations.isEmpty()) {
                            if (agentMessage.hasFeedback()) {
                                listOf(CopyOption, RatedOption, ReportOption())
                            } else {
                                listOf(CopyOption, RateOption, ReportOption())
                            }
                        } else {
                            listOf(if (agentMessage.hasFeedback()) RatedOption else RateOption, SourcesOption, ReportOption())
                        }
                        val onSelect = OptionSelectHandler(onAction, state)
                        rowScope.menuButton(action) { ActionMenu(options, onSelect, action) }
                    }
                }
            }
            Unit
        }

        7 -> {
            val density = p1 as Density
            val constraints = p2 as Constraints
            // An unbounded height cannot be split into rows, so it is reported through
            // Preconditions.fail before any arithmetic.
            if (constraints.maxHeight == Constraints.Infinity) {
                Preconditions.fail("LazyHorizontalStaggeredGrid's height should be bound by parent.")
            }
            val padding = f1 as PaddingValues
            val paddingSum = padding.calculateTopPadding() + padding.calculateBottomPadding()
            // Example: with maxHeight 1000px and top and bottom padding of 16dp each at density 2,
            // the padding is 64px, leaving 936px to divide.
            val gridHeight = constraints.maxHeight - with(density) { paddingSum.roundToPx() }
            val arrangement = f3 as Arrangement.Vertical
            val spacing = with(density) { arrangement.spacing.roundToPx() }
            val sizes = (f2 as StaggeredCells).calculateSizes(gridHeight, spacing)
            val positions = IntArray(sizes.size)
            // arrange fills positions in place with each row's offset, from the sizes and the
            // arrangement's spacing.
            with(arrangement) { density.arrange(gridHeight, sizes, positions) }
            StaggeredSlots(positions, sizes)
        }

        else -> {
            val density = p1 as Density
            val constraints = p2 as Constraints
            if (constraints.maxWidth == Constraints.Infinity) {
                Preconditions.fail("LazyVerticalStaggeredGrid's width should be bound by parent.")
            }
            // Padding and arrangement are resolved left to right whatever the actual layout
            // direction.
            val layoutDirection = LayoutDirection.Ltr
            val padding = f1 as PaddingValues
            val paddingSum = padding.calculateStartPadding(layoutDirection) +
                padding.calculateEndPadding(layoutDirection)
            // Same arithmetic as the horizontal grid, applied to width with start and end padding.
            val gridWidth = constraints.maxWidth - with(density) { paddingSum.roundToPx() }
            val arrangement = f3 as Arrangement.Horizontal
            val spacing = with(density) { arrangement.spacing.roundToPx() }
            val sizes = (f2 as StaggeredCells).calculateSizes(gridWidth, spacing)
            val positions = IntArray(sizes.size)
            with(arrangement) { density.arrange(gridWidth, sizes, layoutDirection, positions) }
            StaggeredSlots(positions, sizes)
        }
    }
}
