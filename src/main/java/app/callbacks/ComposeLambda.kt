/*
 * Renders six different pieces of Compose UI through one three-argument function object, choosing
 * the piece by `kind` and casting the four captured values to whatever that piece needs. In each
 * case `p1` is the lambda's own first argument, `p2` is the composer and `p3` carries change
 * flags. Each branch uses the same remember pattern: it asks whether its inputs changed, reads the
 * next remembered slot, and rebuilds and stores the value only on a change or when the slot is
 * `ComposerEmpty.Empty`. Several branches also emit a layout node by hand. They create or reuse
 * the node, set its measure policy, composition locals, key hash and modifier in that order, and
 * then close it with `end(true)`. Replace groups must open and close in the same order on every
 * composition, so that remembered slots line up between passes.
 */
@file:Suppress("UNCHECKED_CAST")

package app.callbacks

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.actions.ActionLambda
import app.animation.AnimatableValue
import app.animation.Animatables
import app.buttons.CloseButton
import app.clip.ClipModifiers
import app.controls.MediaControls
import app.core2.OffsetMapping
import app.core2.TextFieldValue
import app.cursor.CursorAnimationState
import app.decoration.TextFieldDecoration
import app.events.ComponentEventLambda
import app.imagefeed.events.LikedPostsState
import app.feedscreen.FeedScreen
import app.upload2.ImageFeedComponent2
import app.functions.Action
import app.graphics.PaintOptions
import app.graphics.SolidBrush
import app.image.RemoteImage
import app.inline.InlineContent
import app.items.ItemScope
import app.lambdas.ItemSemanticsLambda
import app.layout.BoxMeasurePolicies
import app.layout.ContentPadding
import app.layout.MenuColumnScope
import app.layout.WindowInsetsModifiers
import app.materialize.ModifierMaterializer
import app.measure.ComposeLayoutResult
import app.measure.ContentScales
import app.image.feed.MainMedia
import app.menu.MenuItems
import app.motion.MotionToken
import app.node.ComposeNodeFactories
import app.platform.CompositionLocals
import app.platform.WindowInfoImpl
import app.reconcile.ComposeNodeReconciler
import app.runtime.ComposerEmpty
import app.runtime.ComposerImpl
import app.runtime.ComposerUtils
import app.runtime.ValueState
import app.semantics.SemanticsModifiers
import app.shapes.Shapes
import app.support.ContextChecks
import app.text.TextRangeUtils
import app.toolbar.AlphaAnimationEffect
import app.toolbar.MotionSchemes
import app.toolbar.ScaleAnimationEffect
import app.toolbar.SelectItemAction
import app.toolbar.ToolbarController
import app.toolbar.ToolbarItem
import app.theme.SharedElementScope
import app.ui.ActionDispatcher
import app.uicore.Alignments
import app.uicore.ModifierBuilder
import app.visibility.VisibilityScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * The four captured values have no fixed type, and each kind casts them differently: kind 0 reads
 * `first` as `PaintOptions` and `fourth` as `OffsetMapping`, while kind 4 reads `first` and
 * `second` as `ToolbarItem`. Any `kind` outside 0 to 5 falls into the last branch, so an instance
 * must be built with values that fit the casts of its branch, or the first cast throws
 * `ClassCastException`.
 */
class ComposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * `p2` must be a `ComposerImpl` and `p3` a `Number` in every branch. Kinds 0 and 5 return a
     * value from the composition; the others return `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl

                // This outer group spans the whole cursor branch. It is closed by the last
                // `end(false)` just before `result` is returned, after whichever inner group ran
                // has been closed.
                composerImpl.startReplaceGroup(-84507373)
                val blinkEnabled = composerImpl.consume(CompositionLocals.LocalCursorBlinkEnabled) as Boolean
                val changed = composerImpl.changed(blinkEnabled)
                var nextSlot = composerImpl.rememberedValue()
                // The cursor state is keyed only on the blink setting. When that setting flips, a
                // fresh `CursorAnimationState` replaces the old one, and anything keyed on its
                // identity below is rebuilt as well.
                if (changed || nextSlot === ComposerEmpty.Empty) {
                    nextSlot = CursorAnimationState(blinkEnabled)
                    composerImpl.updateRememberedValue(nextSlot)
                }

                val layoutState = nextSlot as CursorAnimationState
                val textStyle = first as PaintOptions
                // A solid brush holding the unspecified color value (16) draws nothing.
                val showSelection = !(textStyle is SolidBrush && textStyle.value == 16L)
                // Window focus is read through a composition local. A change in focus therefore
                // reaches this code through the composition system, with no extra key needed here.
                val hasSelectionState = (composerImpl.consume(CompositionLocals.LocalWindowInfo) as WindowInfoImpl).isWindowFocused()

                val result: Modifier
                // The cursor is drawn only when all four conditions hold: the window is focused,
                // the field has focus, the selection is collapsed and the brush is visible. For
                // example, a selection spanning two characters fails the collapsed check, so the
                // else branch runs and no cursor is drawn.
                if (hasSelectionState && (second as VoiceOption).hasFocus() &&
                    TextRangeUtils.isCollapsed((third as TextFieldValue).selection) && showSelection
                ) {
                    // The two branches open groups with different keys. This keeps their
                    // remembered slots apart when the condition flips between compositions.
                    composerImpl.startReplaceGroup(-707487962)
                    val textFieldState = second as VoiceOption
                    val value = third as TextFieldValue

                    val selectionRange = TextRangeUtils(value.selection)
                    val layoutChanged = composerImpl.changedInstance(layoutState)
                    var selectionLambda = composerImpl.rememberedValue()
                    if (layoutChanged || selectionLambda === ComposerEmpty.Empty) {
                        // The blink lambda is rebuilt only when the layout state instance changes.
                        // A new text or selection alone keeps the same lambda.
                        selectionLambda = CursorBlinkEffect(layoutState, null)
                        composerImpl.updateRememberedValue(selectionLambda)
                    }

                    val function = selectionLambda as Function2<Any?, Any?, Any?>
                    // The text and the selection range are passed in along with the remembered
                    // blink lambda.
                    ComposerUtils.launchedEffectWithKeys(value.text, selectionRange, function, composerImpl)

                    // Non-short-circuit `or` is required here. Every `changed` call reads its own
                    // slot, so stopping after the first true result would skip slot reads and
                    // misalign later remembered values.
                    val invalidate = composerImpl.changedInstance(layoutState) or
                        composerImpl.changedInstance(fourth as OffsetMapping) or
                        composerImpl.changed(value) or
                        composerImpl.changedInstance(textFieldState)
                    val changedTheme = composerImpl.changed(textStyle) or invalidate
                    var drawLambda = composerImpl.rememberedValue()
                    if (changedTheme || drawLambda === ComposerEmpty.Empty) {
                        // The draw lambda captures the layout state, offset mapping, text value,
                        // field state and brush. It is rebuilt when any of them changes, including
                        // the brush checked just above.
                        drawLambda = CursorDrawLambda(layoutState, fourth as OffsetMapping, third as TextFieldValue, textFieldState, first as PaintOptions, 0)
                        composerImpl.updateRememberedValue(drawLambda)
                    }

                    val function3 = drawLambda as Function1<Any?, Unit>
                    result = androidx.compose.ui.draw.a_2.c(modifier, function3)
                    composerImpl.end(false)
                } else {
                    // The empty group keeps the slot structure balanced when no cursor is drawn.
                    composerImpl.startReplaceGroup(-705473241)
                    composerImpl.end(false)
                    result = ModifierBuilder.Default
                }

                composerImpl.end(false)
                result
            }

            1 -> {
                val emptyText = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                // Bits 1 and 2 hold the change state of `emptyText`. If both are zero the caller
                // gave no information, so the change is computed here: 4 means it differs and 2
                // means it is the same. For example, flags 0 with an unchanged instance becomes 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composerImpl.changedInstance(emptyText)) 4 else 2)
                }

                // The work is skipped only if the masked flags equal 18 and the composer is
                // skipping. Flags 18 gives 18 and can skip, while flags 19 has the low force bit
                // set, gives 19, and always runs.
                if ((flags and 19) == 18 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // An empty `second` string is what marks the field as empty for the
                    // decoration.
                    val isEmpty = (second as String).length == 0
                    val sendTrackedClick = third as Function2<Composer, Int, Unit>
                    val reaction = fourth as Function2<Composer, Int, Unit>
                    // `flags and 14` passes on only bits 1 to 3, which are the change bits of the
                    // first parameter.
                    TextFieldDecoration.decorationBox(emptyText, first as String, isEmpty, sendTrackedClick, reaction, composer, flags and 14)
                }

                Unit
            }

            2 -> {
                p1 as MenuColumnScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl

                // The first argument's change bits are not checked here. Only the low bit and bit
                // 4 decide, so flags 16 skips when the composer is skipping and flags 17 always
                // runs.
                if ((flags and 17) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val context = composerImpl.consume(LocalContext) as Context
                    composerImpl.startReplaceGroup(1849434622)
                    var verticalState = composerImpl.rememberedValue()
                    // The support check is remembered without a key. It runs on the first
                    // composition only, and a later change of context does not re-run it.
                    if (verticalState === ComposerEmpty.Empty) {
                        verticalState = ContextChecks.isSupported(context)
                        composerImpl.updateRememberedValue(verticalState)
                    }

                    val isOpen = verticalState as Boolean
                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(1731110358)
                    val selectorState = fourth as ValueState

                    // The first menu item is emitted only when the support check passed. The
                    // surrounding group keeps the slots of the two following items stable whether
                    // or not it appears.
                    if (isOpen) {
                        composerImpl.startReplaceGroup(-1633490746)

                        val selection = first as Action
                        val layoutStateLambda = composerImpl.changed(selection)
                        var drawLambda = composerImpl.rememberedValue()
                        if (layoutStateLambda || drawLambda === ComposerEmpty.Empty) {
                            // The three dispatchers share `selectorState` and differ only in their
                            // action and their index 0, 1 or 2. Each one is rebuilt only when its
                            // own action changes.
                            drawLambda = ActionDispatcher(selection, selectorState, 0)
                            composerImpl.updateRememberedValue(drawLambda)
                        }

                        val selectionLambda = drawLambda as Action
                        composerImpl.end(false)
                        MenuItems.conditionalItem(selectionLambda, composerImpl, 0)
                    }

                    composerImpl.end(false)
                    composerImpl.startReplaceGroup(-1633490746)

                    val reaction = second as Action
                    val layoutStateLambda = composerImpl.changed(reaction)
                    var drawLambda = composerImpl.rememberedValue()
                    if (layoutStateLambda || drawLambda === ComposerEmpty.Empty) {
                        drawLambda = ActionDispatcher(reaction, selectorState, 1)
                        composerImpl.updateRememberedValue(drawLambda)
                    }

                    var selectionLambda = drawLambda as Action
                    composerImpl.end(false)
                    MenuItems.middleItem(selectionLambda, composerImpl, 0)
                    composerImpl.startReplaceGroup(-1633490746)

                    val sendTrackedClick = third as Action
                    val animatedState = composerImpl.changed(sendTrackedClick)
                    var selectionState = composerImpl.rememberedValue()
                    if (animatedState || selectionState === ComposerEmpty.Empty) {
                        selectionState = ActionDispatcher(sendTrackedClick, selectorState, 2)
                        composerImpl.updateRememberedValue(selectionState)
                    }

                    selectionLambda = selectionState as Action
                    composerImpl.end(false)
                    MenuItems.lastItem(selectionLambda, composerImpl, 0)
                }

                Unit
            }

            3 -> {
                val text = p1 as String
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                if ((flags and 6) == 0) {
                    // The text's change state is filled in the same way as kind 1: 4 if
                    // `changed(text)` is true, otherwise 2.
                    flags = flags or (if (composerImpl.changed(text)) 4 else 2)
                }

                if ((flags and 19) == 18 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    composerImpl.startReplaceGroup(978354545)
                    val layoutState = first as ValueState
                    val composition = composerImpl.changed(layoutState)
                    var measurable = composerImpl.rememberedValue()
                    if (composition || measurable === ComposerEmpty.Empty) {
                        // The measure policy is keyed on `first` only. A new `fourth` state on its
                        // own does not rebuild it.
                        measurable = StateMeasurePolicy(1, layoutState, fourth as ValueState)
                        composerImpl.updateRememberedValue(measurable)
                    }

                    val ruler = measurable as ComposeLayoutResult
                    composerImpl.end(false)

                    // Emits a layout node for the inline content.
                    val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val nextLayoutState = ModifierMaterializer.materialize(composerImpl, ModifierBuilder.Default)
                    val measurableSlot = ComposeNodeFactories.Constructor

                    // On the first composition a node is created with the constructor factory.
                    // Later compositions reuse the existing node, and the setters that follow then
                    // update it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(measurableSlot)
                    } else {
                        composerImpl.useNode()
                    }

                    ComposerUtils.updateNode(composerImpl, ruler, ComposeNodeFactories.SetMeasurePolicy)
                    ComposerUtils.updateNode(composerImpl, localMap, ComposeNodeFactories.SetCompositionLocals)
                    val setKeyHash = ComposeNodeFactories.SetCompositeKeyHash
                    // The key hash is written only on insert, or when the remembered hash differs
                    // from the current one. This avoids touching the node on every pass.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        ComposeNodeReconciler.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }

                    ComposerUtils.updateNode(composerImpl, nextLayoutState, ComposeNodeFactories.SetModifier)
                    val uiComponent = second as InlineContent
                    // This moves the text's change bits from bits 1 to 3 into bits 4 to 6, the
                    // slot of the second argument of `children`. For example, 4 becomes 32, and 32
                    // and 112 stays 32.
                    flags = (flags shl 3) and 112
                    val scope = third as ItemScope
                    uiComponent.children.invoke(scope, text, composerImpl, flags)
                    // `end(true)` closes the node that was opened with `startReusableNode`.
                    composerImpl.end(true)
                }

                Unit
            }

            4 -> {
                val function = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                if ((flags and 6) == 0) {
                    flags = flags or (if (composerImpl.changedInstance(function)) 4 else 2)
                }

                val changedFlags = (flags and 19) != 18
                // The low force bit and whether the masked flags differ from 18 together decide
                // whether the body runs. Otherwise the group is skipped.
                if (composerImpl.shouldExecute(flags and 1, changedFlags)) {
                    val item = second as ToolbarItem
                    val uiComponent = first as ToolbarItem
                    // Selection is decided by equality between the item shown and the toolbar's
                    // current item.
                    val selected = uiComponent == item
                    val mode = MotionSchemes.specFor(MotionToken.FastEffects, composerImpl)

                    val itemReady = composerImpl.changed(uiComponent)
                    val controller = third as ToolbarController
                    val controllerChanged = itemReady or composerImpl.changedInstance(controller)
                    var animationState = composerImpl.rememberedValue()
                    if (controllerChanged || animationState === ComposerEmpty.Empty) {
                        // The select action is rebuilt when the item changes or a different
                        // controller instance arrives.
                        animationState = SelectItemAction(0, uiComponent, controller)
                        composerImpl.updateRememberedValue(animationState)
                    }

                    val animation = animationState as Action
                    var myAnimation = composerImpl.rememberedValue()
                    if (myAnimation === ComposerEmpty.Empty) {
                        // This animatable is remembered without a key, so its start value is fixed
                        // once: 1.0 when not selected and 0.0 when selected. Later changes of
                        // `selected` reach it only through the effect launched below.
                        myAnimation = Animatables.create(if (!selected) 1.0f else 0.0f)
                        composerImpl.updateRememberedValue(myAnimation)
                    }

                    val state = myAnimation as AnimatableValue
                    val spatialSpec = composerImpl.changedInstance(state) or composerImpl.changed(selected) or
                        composerImpl.changedInstance(mode) or composerImpl.changed(animation)
                    var animationAction = composerImpl.rememberedValue()
                    if (spatialSpec || animationAction === ComposerEmpty.Empty) {
                        // The alpha effect is rebuilt when the animatable, the selection, the
                        // motion spec or the select action changes. It is then launched with
                        // `selected` alongside it.
                        animationAction = AlphaAnimationEffect(state, selected, mode, animation, null)
                        composerImpl.updateRememberedValue(animationAction)
                    }

                    val coroutine = animationAction as Function2<Any?, Any?, Any?>
                    ComposerUtils.launchedEffect(composerImpl, selected, coroutine)
                    val animation2 = state.internalState
                    val action2 = MotionSchemes.specFor(MotionToken.FastSpatial, composerImpl)
                    var listener2 = composerImpl.rememberedValue()
                    if (listener2 === ComposerEmpty.Empty) {
                        // The second animatable starts at 1.0 when not selected and 0.8 when
                        // selected. Like the first, it is created once.
                        listener2 = Animatables.create(if (!selected) 1.0f else 0.8f)
                        composerImpl.updateRememberedValue(listener2)
                    }

                    val state2 = listener2 as AnimatableValue
                    val spatialSpec2 = composerImpl.changedInstance(state2) or composerImpl.changed(selected) or
                        composerImpl.changedInstance(action2)
                    var observer = composerImpl.rememberedValue()
                    if (spatialSpec2 || observer === ComposerEmpty.Empty) {
                        observer = ScaleAnimationEffect(state2, selected, action2, null)
                        composerImpl.updateRememberedValue(observer)
                    }

                    val flow = observer as Function2<Any?, Any?, Any?>
                    ComposerUtils.launchedEffect(composerImpl, selected, flow)
                    val animation3 = state2.internalState
                    // Both animated values are read on every composition, so the modifier built
                    // from them picks up their current numbers.
                    val scaleFactor = (animation3.valueState.value as Number).toFloat()
                    val alpha = (animation2.valueState.value as Number).toFloat()
                    val measurable2 = androidx.compose.ui.graphics.a_2.b(
                        ModifierBuilder.Default, scaleFactor, scaleFactor, alpha, 0.0f, null, 131064
                    )

                    val label = fourth as String
                    val semanticsChanged = composerImpl.changed(selected) or composerImpl.changed(uiComponent) or
                        composerImpl.changed(label)
                    var nextScope = composerImpl.rememberedValue()
                    if (semanticsChanged || nextScope === ComposerEmpty.Empty) {
                        // The semantics lambda captures the selection, the label and the item, and
                        // is rebuilt when any of the three changes.
                        nextScope = ItemSemanticsLambda(selected, label, uiComponent, 4)
                        composerImpl.updateRememberedValue(nextScope)
                    }

                    val recomposer2 = nextScope as Function1<Any?, Unit>
                    val draw = SemanticsModifiers.semantics(measurable2, false, recomposer2)

                    // Emits a box node around the content.
                    val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.TopStart, false)
                    val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val rawModifier = ModifierMaterializer.materialize(composerImpl, draw)
                    val factory2 = ComposeNodeFactories.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory2)
                    } else {
                        composerImpl.useNode()
                    }

                    ComposerUtils.updateNode(composerImpl, boxPolicy, ComposeNodeFactories.SetMeasurePolicy)
                    ComposerUtils.updateNode(composerImpl, localMap, ComposeNodeFactories.SetCompositionLocals)
                    val setKeyHash = ComposeNodeFactories.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        ComposeNodeReconciler.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }

                    ComposerUtils.updateNode(composerImpl, rawModifier, ComposeNodeFactories.SetModifier)
                    // The content gets only its own change bits, which are bits 1 to 3 of the
                    // adjusted flags.
                    function.invoke(composerImpl, flags and 14)
                    composerImpl.end(true)
                } else {
                    // The skip path still has to step over the emitted box group so that the slots
                    // stay aligned.
                    composerImpl.skipToGroupEnd()
                }

                Unit
            }

            5 -> {
                p1 as ContentPadding
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                if ((flags and 17) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The liked-posts state is read during composition, so a new value in `third`
                    // recomposes this branch.
                    val state = (third as ValueState).value as LikedPostsState
                    composerImpl.startReplaceGroup(5004770)
                    val component = second as ImageFeedComponent2
                    val hasAction = composerImpl.changedInstance(component)
                    var action = composerImpl.rememberedValue()
                    // The event callback is rebuilt only when a different component instance
                    // arrives.
                    if (hasAction || action === ComposerEmpty.Empty) {
                        action = ComponentEventLambda(4, component)
                        composerImpl.updateRememberedValue(action)
                    }

                    val callback = action as Function1<Any?, Unit>
                    // The returned value is treated as the remembered slot of a new group with the
                    // same key, and that group is closed after the update lambda is stored.
                    var myDispatcher = ComposeNodeReconciler.endGroupAndStartNext(5004770, composerImpl, false)
                    if (myDispatcher === ComposerEmpty.Empty) {
                        // The update lambda is created once with no key. A different `fourth`
                        // state passed later is not picked up.
                        myDispatcher = StateUpdateLambda(fourth as ValueState, 11)
                        composerImpl.updateRememberedValue(myDispatcher)
                    }

                    val callbackWrapper = myDispatcher as Function1<Any?, Unit>
                    composerImpl.end(false)
                    val procManagerScope = first as SharedElementScope
                    FeedScreen.content(procManagerScope, state, callback, callbackWrapper, composerImpl, 3136)
                }

                Unit
            }

            else -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()

                val modifierDefault = ModifierBuilder.Default
                val modifier = androidx.compose.foundation.layout.c_2.k(
                    WindowInsetsModifiers.insetsPadding(androidx.compose.foundation.layout.d_2.c(modifierDefault, 1.0f)),
                    12f
                )

                // Emits the box node that holds the close button, image and controls.
                val factory = BoxMeasurePolicies.boxMeasurePolicy(Alignments.TopStart, false)
                val composerImpl = composer as ComposerImpl
                val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
                val rememberedValue = composerImpl.currentCompositionLocalMap()
                val measurable2 = ModifierMaterializer.materialize(composer, modifier)
                val measurableSlot = ComposeNodeFactories.Constructor

                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(measurableSlot)
                } else {
                    composerImpl.useNode()
                }

                ComposerUtils.updateNode(composer, factory, ComposeNodeFactories.SetMeasurePolicy)
                ComposerUtils.updateNode(composer, rememberedValue, ComposeNodeFactories.SetCompositionLocals)
                val setKeyHash = ComposeNodeFactories.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeNodeReconciler.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }

                ComposerUtils.updateNode(composer, measurable2, ComposeNodeFactories.SetModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val closeButton = CloseButton.INSTANCE
                // The close button, the image and the controls each get a modifier from `boxScope`
                // paired with `TopEnd`, `Center` and `BottomCenter` respectively.
                val youDidntRing = boxScope.a(modifierDefault, Alignments.TopEnd)
                composerImpl.startReplaceGroup(5004770)
                val items = first as Action
                val hasChange = composerImpl.changed(items)
                var callbackSlot = composerImpl.rememberedValue()
                if (hasChange || callbackSlot === ComposerEmpty.Empty) {
                    // The close callback wraps `first` and is rebuilt only when that action
                    // changes.
                    callbackSlot = ActionLambda(24, items)
                    composerImpl.updateRememberedValue(callbackSlot)
                }

                val dispatcher = callbackSlot as Action
                composerImpl.end(false)
                closeButton.show(null, dispatcher, youDidntRing, composer, 0, 2)

                val media = second as MainMedia
                val layoutState = media.content.image
                val layoutState2 = layoutState.source
                // Both groups are opened and then closed right after the shared-element modifier
                // is built, which keeps the slot layout fixed around it.
                composerImpl.startReplaceGroup(240360805)
                composerImpl.startReplaceGroup(240361833)
                val composeNode = fourth as SharedElementScope
                // The shared-element state is remembered from the image's `sharedKey`, so two
                // images with the same key share it.
                val composeView = SharedElementScope.sharedElement(
                    composeNode, modifierDefault, composeNode.rememberState(layoutState.sharedKey, composer, 0), 126
                )
                composerImpl.end(false)
                composerImpl.end(false)

                // The image source is drawn with `ContentScales.Fit` inside a clip with rounded
                // corners of 8.
                RemoteImage.show(
                    layoutState2,
                    null,
                    androidx.compose.foundation.layout.a_2.a(
                        ClipModifiers.clip(boxScope.a(composeView, Alignments.Center), Shapes.rounded(8f)),
                        1.0f
                    ),
                    null,
                    ContentScales.Fit,
                    null,
                    composer,
                    24624,
                    40
                )

                val layoutState9 = boxScope.a(modifierDefault, Alignments.BottomCenter)
                // The controls get the media's state and the `third` callback.
                MediaControls.show(media.state, third as Function1<Any?, Unit>, layoutState9, composer, 0)

                // This closes the box node opened above, which holds all three children.
                composerImpl.end(true)
                Unit
            }
        }
    }
}
