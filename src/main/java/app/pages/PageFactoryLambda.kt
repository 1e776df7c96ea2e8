/*
 * Bundles eight unrelated two-argument callbacks, each receiving untyped arguments that it casts
 * to the types its branch expects. Branch 0 builds the task overlay page for PagesComponent.
 * Branch 1 shows a text field's context menu. Branches 2, 3 and the default branch apply gesture
 * or transform values. Branch 4 wraps a survey answer in an event. Branch 5 subcomposes and
 * measures content. Branch 6 draws a message action button. Branch 7 computes lazy grid cell sizes
 * and offsets. The captured target and extra values carry each branch's dependencies, so a wrong
 * arity for the captured objects fails with a ClassCastException.
 */
package app.pages

import android.content.Context
import kotlinx.coroutines.CoroutineScope as AsyncScope
import app.checks.Preconditions
import app.compose.FloatProvider
import app.component.ComponentEnvironment
import app.core2.TaggedPair
import app.coroutines.WorkContext
import app.foundation.ConstrainedBoxScope
import app.foundation.ConstrainedContentLambda
import app.foundation.SpacedArrangement
import app.gestures.DeltaConsumer
import app.grid.GridColumns
import app.handlers.MessageActionClick
import app.layout.LayoutMeasurer
import androidx.compose.ui.layout.SubcomposeMeasureScope as SubcomposeScope
import app.media.TransformInput as ImageFeedInput
import contextmenu.MenuScope as ContextMenuScope
import app.messages.MessageActionRowScope
import app.messages.MessageSwipeState
import app.chat2.MessageAction
import app.messages.actions.MessageActionButtons
import app.messages.actions.PrimaryMessageAction
import app.runtime.ComposableBlock
import app.survey.GrokSurveyElement as SurveyElement
import app.chat2.ChatUiItem as SurveyState
import app.chat2.SurveyValueSubmitted
import app.tasks.actions.TaskActionBinding
import app.tasks.data.TaskRepository
import task.overlay.TaskOverlayComponent
import tasks.TasksComponentFactoryImpl as TaskOverlayComponentFactory
import app.tasks.store.TaskStoreFactory
import text.TextRange as TextSpan
import selection.SelectionMenus as TextContextMenu
import app.textfield.TextFieldStateHolder
import menu.MenuItemAction as TextMenuAction
import app.units.DensityScope
import androidx.compose.ui.unit.LayoutDirection as Direction
import app.units.LayoutConstraints
import app.data.CollectionUtils
import app.util.LongPacking
import kotlin.jvm.internal.Ref

// Several two-argument lambdas share this class; [arity] selects the body.
class PageFactoryLambda(val arity: Int, val target: Any?, val extra: Any?) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return when (arity) {
            // PagesComponent creates this branch as PageFactoryLambda(0, factory, this), so target
            // is the overlay factory and extra is the owning PagesComponent.
            0 -> {
                obj as PageConfig
                val componentContext = obj2 as ComponentEnvironment
                val component = extra as PagesComponent
                // New-task clicks inside the overlay are routed back to
                // PagesComponent.onNewTaskClick, which runs config.onNewTask.
                val actions = TaskActionBinding(8, component.config.taskSource, component::onNewTaskClick)
                val dependencies = (target as TaskOverlayComponentFactory).dependencies
                // The three providers are queried on every invocation, so each created page
                // receives whatever the providers return at that moment; the work context is
                // allowed to be null.
                val repository = dependencies.repositoryProvider.get() as TaskRepository
                val workContext = dependencies.contextProvider.get() as WorkContext?
                val storeFactory = dependencies.storeFactory.get() as TaskStoreFactory
                TaskOverlayComponent(componentContext, actions, repository, workContext, storeFactory)
            }
            1 -> {
                val menuScope = obj as ContextMenuScope
                val context = obj2 as Context
                val holder = target as TextFieldStateHolder
                // The state value is cast to a non-null Boolean, so the menu-visible state must
                // already hold a value when the menu opens.
                val menuVisible = holder.menuVisibleState.value as Boolean
                val selected = holder.selectedText()
                val str = selected?.text
                val selection = holder.selection
                val textRange: TextSpan?
                if (selection != null) {
                    val mapper = holder.offsetMapper
                    // The selection packs its start offset in the high 32 bits and its end offset
                    // in the low 32 bits.
                    val packed = selection.packedValue
                    // Map both ends of the packed range through the offset mapper.
                    val mapped = LongPacking.packInts(
                        mapper.mapOffset((packed shr 32).toInt()),
                        mapper.mapOffset((packed and 0xffffffffL).toInt())
                    )
                    // For example, packed = (3L shl 32) or 7 splits into offsets 3 and 7, each is
                    // mapped through mapOffset, and the two results are packed back in the same
                    // order.
                    textRange = TextSpan(mapped)
                } else {
                    // With no selection, the menu receives a null range alongside the possibly
                    // null selected text.
                    textRange = null
                }
                TextContextMenu.show(
                    menuScope,
                    context,
                    menuVisible,
                    str,
                    textRange,
                    holder.toolbarState,
                    TextMenuAction(holder, extra as AsyncScope, context, 16)
                )
                Unit
            }
            2 -> {
                // The two floats are applied as the horizontal and vertical transform values.
                val floatVal = obj as Float
                val floatVal2 = obj2 as Float
                val transform = (target as ImageFeedInput).transform
                (transform.horizontal as FloatProvider).setValue(floatVal)
                (transform.vertical as FloatProvider).setValue(floatVal2)
                (extra as Ref.FloatRef).element = floatVal
                Unit
            }
            // The FloatRef keeps the position the consumer has accepted so far, and the second
            // float is cast but not read.
            3 -> {
                val value = obj as Float
                obj2 as Float
                val floatRef = target as Ref.FloatRef
                val current = floatRef.element
                // Only the delta since the last accepted position is offered. For example, value
                // 10 with current 4 offers 6; if the consumer returns 5, the ref becomes 9 and the
                // next delta is measured from 9.
                floatRef.element = (extra as DeltaConsumer).consume(value - current) + current
                Unit
            }
            4 -> {
                val element = obj as SurveyElement
                val value = obj2 as String
                // The submitted string, its element and the state object from extra are wrapped in
                // a single event, which is handed to the callback in target.
                val event = SurveyValueSubmitted(extra as SurveyState, element, value)
                (target as (Any?) -> Any?).invoke(event)
                Unit
            }
            5 -> {
                val scope = obj as SubcomposeScope
                val constraints = obj2 as LayoutConstraints
                // The box scope receives the packed constraints, so the content lambda can read
                // the incoming size bounds.
                val boxScope = ConstrainedBoxScope(scope, constraints.packed)
                // Unit is used as the slot id, so every measure pass subcomposes into the same
                // slot and reuses it.
                val slotId = Unit
                val content = ConstrainedContentLambda(0, extra as ComposableBlock, boxScope)
                val measurables = scope.subcompose(slotId, ComposableBlock(-431986394, content, true))
                (target as LayoutMeasurer).measure(scope, measurables, constraints.packed)
            }
            6 -> {
                val rowScope = obj as MessageActionRowScope
                val action = obj2 as MessageAction
                MessageActionButtons.actionButton(
                    rowScope,
                    action,
                    MessageActionClick(action, target as () -> Any?, extra as () -> Any?, 25),
                    action == PrimaryMessageAction.INSTANCE,
                    4
                )
                Unit
            }
            7 -> {
                val density = obj as DensityScope
                val constraints = obj2 as LayoutConstraints
                // An unbounded maximum width is reported as Int.MAX_VALUE, and column sizes cannot
                // be split from it.
                if (LayoutConstraints.maxWidth(constraints.packed) == Int.MAX_VALUE) {
                    Preconditions.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = LayoutConstraints.maxWidth(constraints.packed)
                val arrangement = extra as SpacedArrangement
                // Spacing is rounded to whole pixels before being passed to cellSizes, so column
                // sizes are computed in pixels.
                val spacing = density.roundToPx(arrangement.spacing)
                val sizes = CollectionUtils.toIntArray((target as GridColumns).cellSizes(density, width, spacing))
                // Positions start zeroed and have the same length as sizes, and arrange fills them
                // in place.
                val positions = IntArray(sizes.size)
                // The direction is fixed to Ltr regardless of the actual layout direction.
                arrangement.arrange(density, width, sizes, Direction.Ltr, positions)
                // The result pairs the per-column sizes with their start offsets, index for index.
                TaggedPair(13, sizes, positions)
            }
            else -> {
                val value = obj as Float
                obj2 as Float
                val floatRef = target as Ref.FloatRef
                // Like branch 3, the delta is measured from the last accepted position, and the
                // second float is ignored.
                val delta = value - floatRef.element
                val consumed = (extra as MessageSwipeState).dragState.applyDelta(delta)
                // Only the part accepted by the drag state is added. For example, value 20 with
                // ref 12 gives delta 8; if applyDelta returns 3, the ref becomes 15.
                floatRef.element += consumed
                Unit
            }
        }
    }
}
