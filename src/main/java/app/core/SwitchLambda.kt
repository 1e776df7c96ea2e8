/*
 * Packs many small callbacks into one Function1 whose behaviour is chosen by the integer selector,
 * with two captured values, first and second, that each branch casts back to the types it expects.
 * A caller builds an instance with a selector and its captured values, and the host later invokes
 * it with one argument p1. The branch decides how p1, first and second are combined and what comes
 * back, which is usually Unit. Because all three properties are vals, one instance always runs the
 * same branch on the same captured objects. Branch 19 creates a nested instance with selector 20,
 * so the outline it computes is drawn later by that nested callback.
 */
package app.core

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.accessibility.ReplaceBaseState
import app.accessibility.TouchExplorationHolder
import app.accessibility.api.ServicesListenerApi
import app.accessibility.listeners.ListenerAdapters
import app.actions.ActionSource
import app.callbacks.ContextMenuItem
import app.callbacks.DisposeCallback
import app.callbacks.KeyLambda
import app.chat.ui.PlaceableItem
import app.chat.ui.PlacementContext
import app.chat.ui2.LazyItemsScope
import app.chat.ui2.LazyRowScope
import app.clipboard.ClipboardHolder
import androidx.compose.runtime.internal.ComposableLambda
import app.controllers.FeedbackController
import app.dimens.SizeSpec
import app.drawing.CanvasBuilder
import app.drawing.DrawScaledScope
import app.drawing.cache.CacheScope
import app.effects.DisposableSubject
import app.errors.ExceptionHelper
import app.settings2.FeedbackSender
import app.feedback.FeedbackViewModel
import app.focus.FocusStateHolder
import app.focus.FocusStateValue
import app.geometry.Offset
import app.geometry.OffsetMath
import app.graphics.DrawHolder2
import app.graphics.ImageAsset
import app.graphics.OutlineProvider
import app.graphics.PaintSource
import app.graphics.Path
import app.graphics.SizeHolder
import app.graphics.TextColorHolder
import app.host.HostState
import app.host.VideoModeHolder
import app.image.feed.FeedbackAction
import app.image.feed.FeedbackSheetState
import app.image.feed.ImageAction
import app.image.feed.MainMedia
import app.image.feed.SubmitFeedback
import app.image.feed.VideoGenerationState
import app.imagefeed.events.ActionHandler
import app.imagefeed.events.FeedbackSubmitted
import app.imagefeed.events.OnImageActionClicked
import app.images.ImageHolder
import app.layout.CanvasScope
import app.list.items.IndexedItemLambda
import app.ui.ItemGetter
import app.menu.CanvasBuilderHolder
import app.modifier.DrawWithCacheHolder
import app.navigation.HistoryEventHolder
import app.navigation.graph.DestinationHierarchy
import app.navigation.start.StartDestination
import app.ranges.YearRange
import app.runtime.AnimatedFloat
import app.runtime.ChannelState
import app.runtime.ComposeBridge
import app.runtime.LockHolder
import androidx.compose.runtime.MutableState
import app.scale.ScaleState
import app.selection.MenuItemLambda
import app.selection.ObserverEffect
import app.selection.SelectableText
import app.selection.TextMeasureOptions
import app.selection.ToolbarHost
import app.selection.ToolbarHostAction
import app.shadow.DrawHolder
import app.dorvotra.ContentState
import app.sizes.GeometryUtils
import app.text.edit.EditProcessor
import app.text.input.CommitTextCommand
import app.text.input.ComposingRegionCommand
import app.text.input.DeleteAllCommand
import app.text.input.DeleteCodePointsCommand
import app.text.input.DeleteSurroundingCommand
import app.text.input.EditCommand
import app.text.input.FinishComposingTextCommand
import app.text.input.SelectionCommand
import app.text.input.SetComposingTextCommand
import app.text.input.TextRangeSpanHolder
import app.theme.SharedElementScope
import app.ui.compose2.DateRangeState
import app.ui.compose2.FlexibleInputHolder2
import app.ui.compose2.RefreshController
import app.ui.compose2.ScaleHost
import app.ui.compose2.SharedElementOwner
import app.ui.compose2.SizeHolder2
import app.ui.compose2.SizeHolder3
import app.ui.compose2.SliderGeometry
import app.ui.compose2.TextState
import app.ui.text.TextContent
import app.ui.util.ComposeUtils
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.unit.DpOffsetMath
import app.unit.DpValue
import app.core.ElementSequence
import app.upload2.TaskItemLambda
import task.overlay.TaskOverlayState
import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.D1_2
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** One-argument function whose behaviour is picked by [selector]. */
class SwitchLambda(
    val selector: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Puts owner in first and input in second, the slot order that branch 6 reads them back in.
     */
    constructor(input: FlexibleInput, owner: LifecycleOwner) : this(6, owner, input)

    /**
     * The host argument is not stored; only the scale state (first) and the position state
     * (second) are kept for branch 18.
     */
    constructor(host: ScaleHost?, scaleState: ScaleState, position: MutableState<*>) : this(18, scaleState, position)

    /**
     * No branch checks its casts, so a selector paired with the wrong captured types throws
     * ClassCastException only when invoked, not at construction. Any selector outside 0 to 28,
     * including negative values, runs the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val it = p1 as NavigationOptionsBuilder
                // Both animation ids are zeroed on every call, before and regardless of the
                // hierarchy check below.
                val anim = it.anim
                anim.enter = 0
                anim.exit = 0
                // first may be null or another subtype, and then only the zeroed animations are
                // applied. Only a DataMissingState reaches the hierarchy walk.
                val chunkZero = first as ConversationDefaultsContinuation?
                if (chunkZero is DataMissingState) {
                    val iterator = DestinationHierarchy.hierarchy(chunkZero).iterator()
                    // Pops up to the start destination unless the current parent is in this hierarchy
                    while (true) {
                        val input = second as FlexibleInput
                        // Running off the end of the hierarchy means no element equals the current
                        // destination's parent. The options then pop back to the graph's start
                        // destination, keep it (inclusive false), and set saveState.
                        if (!iterator.hasNext()) {
                            it.popUpToId = StartDestination.find(input.controller.graph()).info.id
                            it.inclusive = false
                            it.saveState = true
                            break
                        }
                        val job = iterator.next()
                        // A match leaves popUpToId, inclusive and saveState untouched. When there
                        // is no current destination or it has no parent, the left side is null and
                        // equals only a null element.
                        if (job == input.controller.currentDestination()?.parent) {
                            break
                        }
                    }
                }
                return Unit
            }

            1 -> {
                val state = p1 as LazyRowScope
                val chunk = first as ContentState
                // Example with three items: indices 0 and 1 are rendered with message actions
                // shown, and index 2 is last, so isLast is true and actions are hidden. An empty
                // list renders nothing.
                for ((index, item) in chunk.items.withIndex()) {
                    val isLast = index == chunk.items.lastIndex
                    ComposeUtils.messageItem(
                        state,
                        item,
                        chunk.animate,
                        isLast,
                        second as SharedElementScope,
                        showMessageActions = !isLast,
                    )
                }
                return Unit
            }

            2 -> {
                val currentState = p1 as TextRangeSpanHolder
                val previousState = first as TextRangeSpanHolder?
                if (previousState != currentState) {
                    val onSelectionChange =
                        second as Function1<TextRangeSpanHolder, Unit>
                    onSelectionChange(currentState)
                }
                return Unit
            }

            3 -> {
                // p1 is ignored. The branch returns a fresh DisposeCallback built from the
                // captured state and subject, rather than Unit.
                return DisposeCallback(
                    0,
                    first as MutableState<*>,
                    second as DisposableSubject,
                )
            }

            4 -> {
                val parent = p1 as PlacementContext
                // All eagerly positioned items are placed before any lazily positioned ones. A
                // null list is skipped.
                val placed = first as ArrayList<Pair<PlaceableItem, ElementSequence>>?
                placed?.let { edges ->
                    for (edge in edges) {
                        PlacementContext.place(parent, edge.first, edge.second.packedValue)
                    }
                }
                val placedLazily = second as ArrayList<Pair<PlaceableItem, (() -> ElementSequence)?>>?
                placedLazily?.let { edges ->
                    for (edge in edges) {
                        val position = edge.second
                        PlacementContext.place(
                            parent,
                            edge.first,
                            if (position != null) position().packedValue else 0L,
                        )
                    }
                }
                return Unit
            }

            5 -> {
                // Like branch 3, this ignores p1 and returns a new DisposeCallback, here built
                // around the animated float and host state.
                return DisposeCallback(
                    2,
                    first as AnimatedFloat,
                    second as HostState,
                )
            }

            6 -> {
                val scope = second as FlexibleInput
                val activityOwner = first as LifecycleOwner
                val view = scope.controller
                // The observer moves only when the owner actually changes. It is removed from the
                // old lifecycle before it is added to the new one, so it never stays registered on
                // both. When there is no old owner, the removal is skipped and the observer is
                // only added.
                if (activityOwner != view.lifecycleOwner) {
                    val observer = view.lifecycleObserver
                    view.lifecycleOwner?.lifecycle?.removeObserver(observer)
                    view.lifecycleOwner = activityOwner
                    activityOwner.lifecycle.addObserver(observer)
                }
                // Each invocation returns a new VideoModeHolder, whether or not the owner changed.
                return VideoModeHolder()
            }

            7 -> {
                val overlayState = p1 as LazyRowScope
                val tasks = (first as TaskOverlayState).tasks
                val lambdaContentType = HistoryEventHolder(12)
                // The item count is read once here, so the lazy list declares exactly as many
                // items as the task list held at this call. Key, content type and content are all
                // built from the same tasks list.
                val count = tasks.size
                val key = KeyLambda(3, lambdaContentType, tasks)
                val contentType = ItemGetter(3, tasks)
                val itemContent = TaskItemLambda(tasks, 0, second as Function1<*, *>)
                (overlayState as LazyItemsScope).items(
                    count,
                    key,
                    contentType,
                    ComposableLambda(802480018, itemContent, true),
                )
                return Unit
            }

            8 -> {
                val scope = p1 as DrawScaledScope
                val shadow = first as DrawHolder
                // The shadow brush rectangle is drawn first with its own blend mode, and the
                // second holder's rectangle is drawn over it.
                scope.drawRect(shadow.brush, blendMode = shadow.blendMode)
                scope.drawRect(second as DrawHolder2, blendMode = 6)
                return Unit
            }

            9 -> {
                val feedback = p1 as String
                val viewModel = first as FeedbackViewModel
                val sender = FeedbackSender(viewModel, feedback, null)
                // The send is launched in the view model's scope and not awaited, so the state
                // below is set to false straight away, before sending finishes.
                viewModel.scope.launch(block = sender)
                (second as MutableState<Boolean?>).setValue(false)
                return Unit
            }

            10 -> {
                val state = p1 as TextContent
                val clipboardHolder = second as ClipboardHolder
                val effect = ObserverEffect(clipboardHolder, state, null)
                (first as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = effect,
                )
                return Unit
            }

            11 -> {
                val options = p1 as TextMeasureOptions?
                (first as ToolbarHost).updateSelection(options)
                val contentCallback = (second as Function1<TextMeasureOptions?, Unit>)
                contentCallback.invoke(options)
                return Unit
            }

            12 -> {
                val contentCallback = p1 as CanvasBuilderHolder
                // The menu is built as a separator, an optional Copy item, an optional Select All
                // item, and a closing separator.
                contentCallback.addSeparator()
                val copyItem = ContextMenuItem.Copy
                val toolbarHost = first as ToolbarHost
                val hasSelection = toolbarHost.hasSelection()
                val copyAction = ToolbarHostAction(toolbarHost, 5)
                val context = second as Context
                val resources = context.resources
                val onCopy = MenuItemLambda(copyAction, null, 0)
                // Copy is offered only while the toolbar reports a selection.
                if (hasSelection) {
                    D1_2.S(contentCallback, copyItem.key(), copyItem.label(resources), copyItem.icon(), onCopy)
                }
                val selectAllItem = ContextMenuItem.SelectAll
                val coordinates = toolbarHost.containerCoordinates()
                val registry = toolbarHost.registry
                val selectables = registry.sortedSelectables(coordinates)
                // Starts as true and turns false at the first selectable with text whose
                // subselection is missing or shorter than its text. Selectables with empty text
                // never affect it, and an empty selectables list leaves it true.
                var isEntireContainerSelected = true
                if (!selectables.isEmpty()) {
                    for (index in 0 until selectables.size) {
                        val selectable = selectables[index] as SelectableText
                        val text = selectable.getText()
                        if (text.text.length != 0) {
                            val selection =
                                registry.subselections().get(selectable.selectableId) as TextMeasureOptions?
                            if (selection == null ||
                                abs(selection.start.offset - selection.end.offset) != text.text.length
                            ) {
                                isEntireContainerSelected = false
                                break
                            }
                        }
                    }
                }
                val selectAllSecondary = ToolbarHostAction(toolbarHost, 6)
                val selectAllPrimary = ToolbarHostAction(toolbarHost, 7)
                val resources2 = context.resources
                val onSelectAll = MenuItemLambda(selectAllPrimary, selectAllSecondary, 0)
                // Select All is offered only when some non-empty selectable is not entirely
                // selected.
                if (!isEntireContainerSelected) {
                    D1_2.S(
                        contentCallback,
                        selectAllItem.key(),
                        selectAllItem.label(resources2),
                        selectAllItem.icon(),
                        onSelectAll,
                    )
                }
                contentCallback.addSeparator()
                return Unit
            }

            13 -> {
                // The list must hold at least five entries, in order: start, end, the two
                // YearRange bounds, and the display mode. A shorter list throws, and an entry of
                // another type fails its cast.
                val info = p1 as List<*>
                val start = info[0] as Long?
                val end = info[1] as Long?
                val yearRange = YearRange(info[2] as Int, info[3] as Int, 1)
                val displayMode = info[4] as Int
                return DateRangeState(
                    start,
                    end,
                    yearRange,
                    displayMode,
                    first as TextState,
                    second as Locale,
                )
            }

            14 -> {
                val scope = (p1 as CanvasBuilder) as CanvasScope
                // The content is drawn first, so the tinted image is painted on top of it.
                scope.drawContent()
                // The holder's tintState must be non-null, or the !! throws NullPointerException.
                // The tint colour is read at draw time, so the image follows its current value.
                val tint = (second as FlexibleInputHolder2).tintState!!
                val drawColor = (tint.currentValue() as TextColorHolder).value
                scope.drawPath(first as ImageAsset, SizeHolder(drawColor))
                return Unit
            }

            15 -> {
                val builder = p1 as CanvasBuilder
                val sharedElementOwner = first as SharedElementOwner
                val centerXDp = DpOffsetMath.x(SliderGeometry.centerOffset(sharedElementOwner))
                val scope = builder as CanvasScope
                // The centre offset is converted from dp to pixels one axis at a time, then packed
                // with x in the high 32 bits and y in the low 32 bits.
                val centerXPx = scope.toPx(centerXDp)
                val centerYPx = scope.toPx(DpOffsetMath.y(SliderGeometry.centerOffset(sharedElementOwner)))
                // x in the high 32 bits, y in the low 32 bits
                val center = (centerXPx.toRawBits().toLong() shl 32) or
                    (centerYPx.toRawBits().toLong() and 0xFFFFFFFFL)
                val halfTrack = scope.toPx(SizeSpec.trackSize) / 2.0f
                val thumbSize = sharedElementOwner.thumbSize()
                val drawScope = scope.drawScope
                // The radius scales half the track by the ratio of the thumb size to the base
                // size, both rounded to whole pixels. Example: a half track of 40 px with thumb
                // and base both 48 px gives 40 px, and a 24 px thumb gives 20 px.
                val canvasRadius =
                    halfTrack * drawScope.roundToPx(thumbSize) / drawScope.roundToPx(SizeSpec.baseSize)
                val canvasSize = second as SizeHolder2
                val activeColor = canvasSize.activeColor
                // Drawing order: a circle in the default colour, the content, an active-colour
                // circle, the hand line, the centre dot, and finally the ring. Each later draw
                // lands on top of the earlier ones.
                scope.drawCircle(TextColorHolder.DEFAULT_VALUE, canvasRadius, center, blendMode = 0)
                scope.drawContent()
                scope.drawCircle(activeColor, canvasRadius, center, blendMode = 11)
                val strokeWidth = scope.toPx(SizeSpec.strokeWidth)
                // The angle is used in radians. Example: angle 0 gives dx equal to the radius and
                // dy equal to 0, so the line ends one radius to the right of the centre.
                val dx = Math.cos(
                    (sharedElementOwner.angle.currentValue() as Number).toFloat().toDouble(),
                ).toFloat() * canvasRadius
                val dy = Math.sin(
                    (sharedElementOwner.angle.currentValue() as Number).toFloat().toDouble(),
                ).toFloat() * canvasRadius
                val lineEnd = OffsetMath.plus(
                    center,
                    (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL),
                )
                // The line starts at the canvas centre, while lineEnd is offset from the computed
                // slider centre.
                scope.drawLine(
                    activeColor,
                    GeometryUtils.center(drawScope.size()),
                    lineEnd,
                    strokeWidth,
                    blendMode = 3,
                )
                scope.drawCircle(
                    activeColor,
                    scope.toPx(SizeSpec.dotSize) / 2,
                    GeometryUtils.center(drawScope.size()),
                )
                scope.drawCircle(canvasSize.ringColor, canvasRadius, center, blendMode = 4)
                return Unit
            }

            16 -> {
                // Only ON_RESUME does anything; every other lifecycle event returns Unit without
                // touching the manager.
                if (p1 == Lifecycle.Event.ON_RESUME) {
                    val accessibilityManagerHolder = first as TouchExplorationHolder
                    val accessibilityManager = second as AccessibilityManager
                    // Each state is seeded from the manager before its listener is registered, so
                    // the value is already current before any change callback arrives.
                    accessibilityManagerHolder.enabledState.setValue(accessibilityManager.isEnabled)
                    accessibilityManager.addAccessibilityStateChangeListener(
                        accessibilityManagerHolder,
                    )
                    // The touch exploration listener is optional, and without it only the general
                    // enabled state is tracked.
                    accessibilityManagerHolder.touchExplorationListener?.let { listener ->
                        listener.enabledState.setValue(accessibilityManager.isTouchExplorationEnabled)
                        accessibilityManager.addTouchExplorationStateChangeListener(
                            listener,
                        )
                    }
                    // The services listener and its two flags are set up only on API level 33 and
                    // above. On earlier levels they are skipped, even when a listener exists.
                    if (Build.VERSION.SDK_INT >= 33) {
                        accessibilityManagerHolder.servicesListener?.let { listener ->
                            listener.primaryFlag.setValue(
                                TouchExplorationHolder.isPrimaryFlagSet(accessibilityManager),
                            )
                            listener.secondaryFlag.setValue(
                                TouchExplorationHolder.isSecondaryFlagSet(accessibilityManager),
                            )
                            ServicesListenerApi.addListener(
                                accessibilityManager,
                                ListenerAdapters.asServicesListener(listener),
                            )
                        }
                    }
                }
                return Unit
            }

            17 -> {
                val component = p1 as FocusStateHolder
                val refreshController = second as RefreshController
                val replaceBaseState = ReplaceBaseState(component, refreshController, null)
                (first as CoroutineScope).launch(block = replaceBaseState)
                return Unit
            }

            18 -> {
                val it = p1 as Offset
                val scale = ((first as ScaleState).scale.getValue() as Number).toFloat()
                // The x and y floats are unpacked from the high and low 32 bits of the packed
                // value and multiplied by the current scale. Example: offset (10, 4) at scale 2
                // becomes (20, 8).
                val positionX = Float.fromBits((it.packedValue shr 32).toInt()) * scale
                val positionY = Float.fromBits((it.packedValue and 0xFFFFFFFFL).toInt()) * scale
                val knobPosition = second as MutableState<Offset>
                // The state is written only when a coordinate differs. If the knob is already at
                // (20, 8), nothing is written, and observers of the state are not notified.
                if (Float.fromBits(((knobPosition.getValue() as Offset).packedValue shr 32).toInt()) != positionX ||
                    Float.fromBits(((knobPosition.getValue() as Offset).packedValue and 0xFFFFFFFFL).toInt()) !=
                    positionY
                ) {
                    knobPosition.setValue(
                        Offset(
                            (positionX.toRawBits().toLong() shl 32) or
                                (positionY.toRawBits().toLong() and 0xFFFFFFFFL),
                        ),
                    )
                }
                return Unit
            }

            19 -> {
                val cacheScope = p1 as CacheScope
                val size = cacheScope.params.size()
                val layoutDirection = cacheScope.params.layoutDirection
                // The outline is computed once, here, from the cache scope's current size and
                // layout direction. The returned handler only draws it.
                val outline = (first as OutlineProvider).createOutline_Pq9zytI(size, layoutDirection, cacheScope)
                val colorHolder = second as SizeHolder3
                return cacheScope.onDrawBehind(
                    DrawWithCacheHolder(SwitchLambda(20, outline, colorHolder), 2),
                )
            }

            20 -> {
                val scope = p1 as DrawScaledScope
                // The colour is read on every draw, so a colour change shows without rebuilding
                // the outline from branch 19.
                val color = (second as SizeHolder3).color()
                PaintSource.drawOutline(scope, first as Path, color)
                return Unit
            }

            21 -> {
                val lockHolder = first as LockHolder
                val exception = second as Throwable?
                val cancelException = p1 as Throwable?
                synchronized(lockHolder.stateLock) {
                    // The cancel cause is attached as suppressed only when both throwables exist
                    // and it is not a CancellationException. A null exception still shuts the
                    // channel down, with a null closeCause.
                    if (exception != null && cancelException != null &&
                        cancelException !is CancellationException
                    ) {
                        ExceptionHelper.addSuppressed(exception, cancelException)
                    }
                    lockHolder.closeCause = exception
                    lockHolder.state.updateState(null, ChannelState.ShutDown)
                }
                return Unit
            }

            22 -> {
                val command = p1 as EditCommand
                // The prefix depends on reference identity: only the very object captured in first
                // is marked differently, and every other command gets the three-space prefix.
                val builder = B2_2.r(if (first as EditCommand? === command) " > " else "   ")
                second as EditProcessor
                val description: String
                // Commit and set-composing commands are described by text length and cursor
                // position only, so the text itself is never put into the line.
                if (command is CommitTextCommand) {
                    val details = StringBuilder("CommitTextCommand(text.length=")
                    details.append(command.text.text.length)
                    details.append(", newCursorPosition=")
                    description = B2_2.p(details, command.newCursorPosition, ')')
                } else if (command !is SetComposingTextCommand) {
                    if (command is ComposingRegionCommand) {
                        description = command.toString()
                    } else if (command is DeleteSurroundingCommand) {
                        description = command.toString()
                    } else if (command is DeleteCodePointsCommand) {
                        description = command.toString()
                    } else if (command is SelectionCommand) {
                        description = command.toString()
                    } else if (command is FinishComposingTextCommand) {
                        description = "FinishComposingTextCommand()"
                    } else if (command is DeleteAllCommand) {
                        description = "DeleteAllCommand()"
                    } else {
                        val simpleName = command::class.simpleName
                        // An anonymous command class has no simple name, so the placeholder text
                        // is used instead.
                        description = "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                    }
                } else {
                    val details = StringBuilder("SetComposingTextCommand(text.length=")
                    details.append(command.text.text.length)
                    details.append(", newCursorPosition=")
                    description = B2_2.p(details, command.newCursorPosition, ')')
                }
                return builder.append(description).toString()
            }

            23 -> {
                val scope = p1 as LazyRowScope
                val list = first as List<*>
                // The size is taken once, so the lazy scope declares exactly one item per list
                // element at this moment.
                val size = list.size
                val itemContent = IndexedItemLambda(3, list, second as ComposeBridge)
                scope.items(size, ComposableLambda(236747101, itemContent, true))
                return Unit
            }

            24 -> {
                val action = p1 as ImageAction
                val media = second as MainMedia
                val asset = media.asset
                val source = ActionSource.Lightbox
                val provider = media.generationProvider
                var generation: VideoGenerationState? = null
                // The generation state is looked up only when the media has a provider; otherwise
                // the event carries null.
                if (provider != null) {
                    generation = provider.get() as VideoGenerationState
                }
                // This path always reports the Lightbox source, unlike branch 25, which copies the
                // source from the sheet state.
                val event = OnImageActionClicked(action, asset, source, generation)
                (first as Function1<OnImageActionClicked, Unit>).invoke(event)
                return Unit
            }

            25 -> {
                val submitFeedback = p1 as SubmitFeedback
                val state = second as FeedbackSheetState
                // The submitted feedback and the sheet state are wrapped together as the action.
                // Asset, source and generation all come from the same sheet state.
                val action = FeedbackAction(submitFeedback, state)
                val generation = state.generation
                val asset = state.asset
                val source = state.source
                val event = OnImageActionClicked(action, asset, source, generation)
                ((first as ActionHandler) as FeedbackController).onAction(event)
                return Unit
            }

            26 -> {
                // The low 32 bits of the packed value are read as a plain Int, not as float bits.
                // Density.toDp then divides that pixel count by the density, so 250 at density 2.5
                // gives 100 dp.
                val height = ((p1 as Dp).packedValue and 0xFFFFFFFFL).toInt()
                val value = (first as Density).toDp(height)
                (second as Function1<DpValue, Unit>).invoke(DpValue(value))
                return Unit
            }

            27 -> {
                val submitFeedback = p1 as SubmitFeedback
                val state = second as FeedbackSheetState
                val asset = state.asset
                val action = FeedbackAction(submitFeedback, state)
                val generation = state.generation
                // Unlike branch 25, this event carries no source; it is built from the asset, the
                // action and the generation.
                val event = FeedbackSubmitted(asset, action, generation)
                (first as Function1<FeedbackSubmitted, Unit>).invoke(event)
                return Unit
            }

            28 -> {
                // p1 must still be an Int for the cast to pass, but its value plays no part in the
                // read.
                val ignored = p1 as Int
                // readValue reads from the parcel's current position and advances it, so repeated
                // invocations return successive values.
                return (first as Parcel).readValue(second as ClassLoader?)
            }

            else -> {
                val saveableStateHolder = p1 as FocusStateHolder
                // The image holder is passed on only while the focus state reports focused;
                // otherwise the callback receives null.
                val content = if ((saveableStateHolder as FocusStateValue).isFocused()) {
                    second as ImageHolder?
                } else {
                    null
                }
                (first as Function1<ImageHolder?, Unit>).invoke(content)
                return Unit
            }
        }
    }
}
