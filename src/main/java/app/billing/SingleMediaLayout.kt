/*
 * Packs sixteen composable bodies into one three-argument function object: kinds 0 through 14 each
 * have a branch, and every other kind uses a list-entry fallback. The chosen branch casts captured
 * to the type it needs. invoke takes a scope, modifier or color as first, the Composer as second
 * and the changed-bit mask as third. Kinds 7, 8, 10, 12, 13 and 14 return a Modifier or node; the
 * rest emit UI and return UnitValue. Every branch reads remembered slots in a fixed order inside
 * startGroup/endGroup pairs, and rebuilds a remembered value only when its key changes or the slot
 * still holds the EMPTY marker.
 */
package app.billing

import actions.ActionLambda
import actions.ActionPairLambda
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import animation.ColorAnimations
import animation.VisibilityScope
import callbacks.Action
import com.google.android.gms.internal.measurement.D1_2
import compat.InsetsCompat
import composition.ComposerMarkers
import composition.MutableValue
import composition.SlotComposer
import composition.StateFactory
import core.Couple
import core.MissingBranchException
import core.UnitValue
import cornermath.CornerMath
import corners.CornerRadii
import corners.DisplayCorners
import corners.DisplayGeometry
import corners.ShapeModifiers
import decor.CornerModifierFactory
import entries.EntryRow
import geometry.Bounds
import geometry.PackedOffset
import glow.EffectsState
import gradients.MeshGradient
import graphics.ColorValue
import graphics.Shapes
import groups.GroupHelpers
import handles.FieldSelection
import handles.HandleDefaults
import handles.HandlePositionCallback
import handles.TextSelection
import headers.Header
import hooks.ModifierHooks
import horizon.AppBarScope
import horizon.HorizonBackdrop
import horizon.HorizonBox
import horizon.PaddingInsets
import horizon.PaddingModifier
import icons.PlatformIcons
import icons.TintedIcon
import iconspec.IconSpec
import indication.IndicationSpec
import items.ListEntry
import lambdas.ComposableLambdas
import lists.ListOps
import lists.Lists
import locals.Locals
import material.Components
import media.MediaFilter
import media.PickerLambda
import opacity.Opacity
import palettes.GlowPalettes
import picker.PickerState
import pickerui.PickerButtons
import positioning.BoundsCallback
import proportions.Proportions
import randomness.RandomSource
import ripple.RippleDefaults
import ripple.RippleFactory
import ripple.RippleNode
import screens.PairLambda
import sectionui.SectionCards
import sections.Section
import tokens.MotionToken
import toolbar.ToolbarContent
import toolbar.ToolbarModel
import transitions.AnimatedColor
import transitions.Converters
import transitions.StateTransition
import transitions.TransitionAnimations
import ui.Alignments
import ui.ModifierBase
import units.Direction
import units.DpValue
import units.IntExtent
import units.ScreenDensity

/**
 * kind selects the branch of invoke and is fixed for the object's lifetime. captured is the one
 * value that branch casts, so it must have the exact type that branch expects, or invoke fails
 * with ClassCastException.
 */
class SingleMediaLayout(@JvmField val kind: Int, @JvmField val captured: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes kind 12 and stores the factory as captured; the spec argument is not stored anywhere.
     */
    constructor(factory: RippleFactory?, spec: IndicationSpec?) : this(12, factory)

    /**
     * All three arguments are untyped. Each branch casts second to Composer and third to Number
     * before any slot work, so a mismatched call fails immediately and does not leave a group half
     * open.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val base = ModifierBase.empty
        // rememberedValue returns EMPTY for a slot that was never written. Comparing against it
        // with === is how each branch detects first composition and creates its value exactly
        // once.
        val empty = ComposerMarkers.EMPTY
        val done = UnitValue.INSTANCE
        val target = captured
        return when (kind) {
            0 -> {
                val padding = first as PaddingInsets
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // Bits 1 and 2 hold the padding's change state, and 0 there means unknown, so the
                // composer is asked. For example, changed = 16 with unchanged padding gives dirty
                // = 16 or 2 = 18, and changed padding gives 16 or 4 = 20.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as SlotComposer).changed(padding)) 4 else 2) else changed
                // The mask 0x13 keeps the force bit 0, the padding's "same" bit 1 and bit 4.
                // Tracing the example: 18 and 0x13 = 18, so the body may be skipped; 20 and 0x13 =
                // 16, so it recomposes.
                if ((dirty and 0x13) == 18) {
                    val slots = composer as SlotComposer
                    if (slots.canSkip()) {
                        slots.skipToGroupEnd()
                        return done
                    }
                }
                val alignment = Alignments.boxAlignment
                val state = target as MutableValue
                // The content lambda is created under the fixed key 1935480327 so the composer
                // matches it across recompositions. It carries both the padding and the captured
                // state into the inner body.
                HorizonBox.show(null, alignment, false, ComposableLambdas.create(1935480327, PairLambda(2, padding, state), composer), composer, 3120, 5)
                done
            }
            1 -> {
                first as AppBarScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // Only bit 4 and the force bit 0 are tested, because the AppBarScope argument is
                // never compared. changed = 16 allows a skip, while 17 always runs the body.
                if ((changed and 0x11) == 16) {
                    val slots = composer as SlotComposer
                    if (slots.canSkip()) {
                        slots.skipToGroupEnd()
                        return done
                    }
                }
                val slots = composer as SlotComposer
                slots.startGroup(5004770)
                val model = target as ToolbarModel
                // The click action is remembered per model instance. Without the changedInstance
                // key, a new ToolbarModel would keep the action built for the old one.
                val changedModel = slots.changedInstance(model)
                var remembered = slots.rememberedValue()
                if (changedModel || remembered === empty) {
                    remembered = ActionLambda(8, model)
                    slots.updateRememberedValue(remembered)
                }
                val onClick = remembered as Action
                // The group must close before iconButton runs, so the button's own slots sit
                // outside the remembered-action group.
                slots.endGroup(false)
                Components.iconButton(onClick, null, false, null, null, null, ToolbarContent.icon, slots, 1572864, 62)
                done
            }
            2 -> {
                val color = (first as ColorValue).value
                val composer = second as Composer
                var changed = (third as Number).toInt()
                // Same unknown-state probe as kind 0, applied to the color value.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as SlotComposer).changed(color)) 4 else 2)
                }
                val notSkippable = (changed and 0x13) != 18
                val slots = composer as SlotComposer
                // shouldExecute receives the force bit and whether the mask shows a change. For
                // example, changed = 18 gives notSkippable false, so the composer may skip unless
                // bit 0 is set.
                if (slots.shouldExecute(changed and 1, notSkippable)) {
                    // The color's change bits move from slots 1–3 to slots 4–6, the
                    // second-parameter position of TintedIcon.draw. For example, changed = 4 gives
                    // 4 shl 3 = 32, and 32 and 0x70 = 32, so "different" is forwarded.
                    TintedIcon.draw((target as IconSpec).image, color, slots, (changed shl 3) and 0x70)
                } else {
                    slots.skipToGroupEnd()
                }
                done
            }
            3 -> {
                (first as ColorValue).value
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // The color argument is cast but not forwarded, so only bit 4 and the force bit
                // decide whether the drawable is redrawn.
                val notSkippable = (changed and 0x11) != 16
                val slots = composer as SlotComposer
                if (slots.shouldExecute(changed and 1, notSkippable)) {
                    PlatformIcons.shared.drawable(target as Drawable, slots, 48)
                } else {
                    slots.skipToGroupEnd()
                }
                done
            }
            4 -> {
                (first as ColorValue).value
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // Same decision as kind 3. The captured value must be a RemoteAction, and its
                // platform icon is drawn with the fixed flags 48.
                val notSkippable = (changed and 0x11) != 16
                val slots = composer as SlotComposer
                if (slots.shouldExecute(changed and 1, notSkippable)) {
                    PlatformIcons.shared.icon((target as RemoteAction).icon, slots, 48)
                } else {
                    slots.skipToGroupEnd()
                }
                done
            }
            5 -> {
                first as androidx.compose.foundation.lazy.a_2
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // This skip test matches kind 1. Kinds 5 and 6 differ only in the captured type
                // (Header or Section) and the call they make with flags 0.
                if ((changed and 0x11) == 16) {
                    val slots = composer as SlotComposer
                    if (slots.canSkip()) {
                        slots.skipToGroupEnd()
                        return done
                    }
                }
                D1_2.c(target as Header, composer, 0)
                done
            }
            6 -> {
                first as androidx.compose.foundation.lazy.a_2
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val slots = composer as SlotComposer
                    if (slots.canSkip()) {
                        slots.skipToGroupEnd()
                        return done
                    }
                }
                SectionCards.card(target as Section, composer, 0)
                done
            }
            7 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                (third as Number).toInt()
                val slots = composer as SlotComposer
                // Three slots are read in this order: the size state, the action keyed on the
                // selection instance, and the callback keyed on density. Reordering them would
                // hand each read the wrong stored object on recomposition.
                slots.startGroup(-1914520728)
                val density = slots.consume(Locals.density) as ScreenDensity
                var remembered = slots.rememberedValue()
                if (remembered === empty) {
                    // The size state starts at IntExtent(0L) and is created once per group. The
                    // same MutableValue is handed to both the action and the position callback, so
                    // both work on one shared size.
                    remembered = StateFactory.mutableOf(IntExtent(0L))
                    slots.updateRememberedValue(remembered)
                }
                val size = remembered as MutableValue
                val selection = target as FieldSelection
                val changedSelection = slots.changedInstance(selection)
                var rememberedAction = slots.rememberedValue()
                if (changedSelection || rememberedAction === empty) {
                    rememberedAction = ActionPairLambda(25, selection, size)
                    slots.updateRememberedValue(rememberedAction)
                }
                val action = rememberedAction as Action
                val changedDensity = slots.changed(density)
                var rememberedCallback = slots.rememberedValue()
                // The callback captures density, so it is rebuilt when the density local changes;
                // a stale density would keep converting with the old scale.
                if (changedDensity || rememberedCallback === empty) {
                    rememberedCallback = HandlePositionCallback(density, size, 0)
                    slots.updateRememberedValue(rememberedCallback)
                }
                val callback = rememberedCallback as Function1<*, *>
                HandleDefaults.token
                // The action and callback travel together as PairLambda kind 16 into
                // ModifierHooks.attach. The returned modifier is the branch's result, not
                // UnitValue.
                val result = ModifierHooks.attach(modifier, PairLambda(16, action, callback))
                slots.endGroup(false)
                result
            }
            8 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                (third as Number).toInt()
                val slots = composer as SlotComposer
                // Mirrors kind 7 with a TextSelection, lambda kind 26, callback variant 2 and its
                // own group key. Any change to one branch's slot order should be matched here.
                slots.startGroup(1980580247)
                val density = slots.consume(Locals.density) as ScreenDensity
                var remembered = slots.rememberedValue()
                if (remembered === empty) {
                    remembered = StateFactory.mutableOf(IntExtent(0L))
                    slots.updateRememberedValue(remembered)
                }
                val size = remembered as MutableValue
                val selection = target as TextSelection
                val changedSelection = slots.changedInstance(selection)
                var rememberedAction = slots.rememberedValue()
                if (changedSelection || rememberedAction === empty) {
                    rememberedAction = ActionPairLambda(26, selection, size)
                    slots.updateRememberedValue(rememberedAction)
                }
                val action = rememberedAction as Action
                val changedDensity = slots.changed(density)
                var rememberedCallback = slots.rememberedValue()
                if (changedDensity || rememberedCallback === empty) {
                    rememberedCallback = HandlePositionCallback(density, size, 2)
                    slots.updateRememberedValue(rememberedCallback)
                }
                val callback = rememberedCallback as Function1<*, *>
                HandleDefaults.token
                val result = ModifierHooks.attach(modifier, PairLambda(16, action, callback))
                slots.endGroup(false)
                result
            }
            9 -> {
                first as VisibilityScope
                val composer = second as Composer
                (third as Number).toInt()
                // API 31 and above gets the stronger 0.4 alpha; older releases get 0.1.
                val alpha = if (Build.VERSION.SDK_INT >= 31) 0.4f else 0.1f
                val palette = if ((target as EffectsState).highlighted) {
                    GlowPalettes.primary
                } else {
                    GlowPalettes.secondary
                }
                val slots = composer as SlotComposer
                slots.startGroup(1849434622)
                var rememberedFirst = slots.rememberedValue()
                if (rememberedFirst === empty) {
                    // Each color is seeded from a random palette entry only on first composition.
                    // Later recompositions reuse the same AnimatedColor, so the glow does not jump
                    // to a new random color every frame.
                    rememberedFirst = ColorAnimations.animatable((ListOps.pickRandom(palette, RandomSource.DEFAULT) as ColorValue).value)
                    slots.updateRememberedValue(rememberedFirst)
                }
                val firstColor = rememberedFirst as AnimatedColor
                // The second and third colors are read through GroupHelpers.nextRemembered with
                // the same group key. Each is seeded only when that read returns the EMPTY marker.
                var rememberedSecond = GroupHelpers.nextRemembered(1849434622, slots, false)
                if (rememberedSecond === empty) {
                    rememberedSecond = ColorAnimations.animatable((ListOps.pickRandom(palette, RandomSource.DEFAULT) as ColorValue).value)
                    slots.updateRememberedValue(rememberedSecond)
                }
                val secondColor = rememberedSecond as AnimatedColor
                var rememberedThird = GroupHelpers.nextRemembered(1849434622, slots, false)
                if (rememberedThird === empty) {
                    rememberedThird = ColorAnimations.animatable((ListOps.pickRandom(palette, RandomSource.DEFAULT) as ColorValue).value)
                    slots.updateRememberedValue(rememberedThird)
                }
                val bottomStops = arrayOfNulls<Couple>(3)
                val thirdColor = rememberedThird as AnimatedColor
                slots.endGroup(false)
                // The group is already closed, so the modifier chain built here holds no
                // remembered slots. Its opacity is the API-dependent alpha chosen above.
                val modifier = Opacity.withAlpha(androidx.compose.foundation.layout.c_2.i(Proportions.sized(1.0f, 0.5f,
                        ShapeModifiers.shaped(base, 24, Shapes.base)), 0.0f, 48, 1), alpha)
                // Offsets are packed as (x bits << 32) | y bits
                val topStops = arrayOfNulls<Couple>(3)
                // Tracing (0.0, 0.5): the bits of 0.0f are 0 and the bits of 0.5f are 0x3F000000,
                // so the packed value is 0x000000003F000000. Masking with 0xffffffffL stops a
                // sign-extended y from overwriting the x half.
                val topLeftOffset = (0.0f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)
                val transparent = ColorValue.transparent
                topStops[0] = Couple(PackedOffset(topLeftOffset), ColorValue(transparent))
                val middleX = 0.5f.toRawBits().toLong()
                val middleY = 0.6f.toRawBits()
                // The top row fades from transparent at both ends to the second color at (0.5,
                // 0.6), slightly below the row's edge stops at y 0.5.
                topStops[1] = Couple(PackedOffset((middleY.toLong() and 0xffffffffL) or (middleX shl 32)), secondColor.current())
                val rightX = 1.0f.toRawBits().toLong()
                val rightY = 0.5f.toRawBits()
                topStops[2] = Couple(PackedOffset((rightY.toLong() and 0xffffffffL) or (rightX shl 32)), ColorValue(transparent))
                val topRow = Lists.of(topStops)
                // The bottom row sits at y 1.0 and carries all three animated colors left to
                // right. The second color therefore appears in both rows at x 0.5.
                val bottomLeftOffset = (0.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                bottomStops[0] = Couple(PackedOffset(bottomLeftOffset), firstColor.current())
                val bottomMiddleOffset = (0.5f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                bottomStops[1] = Couple(PackedOffset(bottomMiddleOffset), secondColor.current())
                val bottomRightOffset = (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                bottomStops[2] = Couple(PackedOffset(bottomRightOffset), thirdColor.current())
                // The two three-stop rows form the mesh: a two-by-three grid in row order, top
                // first.
                HorizonBackdrop.draw(MeshGradient.apply(modifier, Lists.of(arrayOf<List<*>>(topRow, Lists.of(bottomStops))), slots), slots, 0)
                done
            }
            10 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                (third as Number).toInt()
                val slots = composer as SlotComposer
                slots.startGroup(-1498516085)
                // Scale and fade use different motion tokens, FastSpatial and FastEffects, so they
                // animate with separate timing on the same transition.
                val spatialSpec = Components.motionSpec(MotionToken.FastSpatial, slots)
                val effectsSpec = Components.motionSpec(MotionToken.FastEffects, slots)
                val converter = Converters.floats
                val transition = target as StateTransition
                // current and target are mapped separately into start and end values. Each mapping
                // sits in its own empty-keyed group so the composer's group structure stays the
                // same whichever value is read.
                val currentVisible = transition.current.read() as Boolean
                slots.startGroup(-1553362193)
                // Hidden content starts at 0.8 scale. For example, going from hidden to visible
                // animates 0.8 to 1.0, and going the other way animates 1.0 to 0.8.
                val currentScale = if (currentVisible) 1.0f else 0.8f
                slots.endGroup(false)
                val targetState = transition.target
                val targetVisible = targetState.value as Boolean
                slots.startGroup(-1553362193)
                val targetScale = if (targetVisible) 1.0f else 0.8f
                slots.endGroup(false)
                transition.isSeeking()
                slots.startGroup(386845748)
                slots.endGroup(false)
                val scale = TransitionAnimations.animate(transition, currentScale, targetScale, spatialSpec, converter, slots, 196608)
                val currentShown = transition.current.read() as Boolean
                slots.startGroup(2073045083)
                // Alpha is 1.0 when shown and 0.0 when hidden, so the content fades fully out
                // while the scale shrinks only to 0.8.
                val currentAlpha = if (currentShown) 1.0f else 0.0f
                slots.endGroup(false)
                val targetShown = targetState.value as Boolean
                slots.startGroup(2073045083)
                val targetAlpha = if (targetShown) 1.0f else 0.0f
                slots.endGroup(false)
                transition.isSeeking()
                slots.startGroup(-281714272)
                slots.endGroup(false)
                val fade = TransitionAnimations.animate(transition, currentAlpha, targetAlpha, effectsSpec, converter, slots, 196608)
                // The scale value fills both of the first two float positions and the fade fills
                // the third. All three are read from valueState during composition, so this branch
                // runs again as the animation ticks.
                val result = androidx.compose.ui.graphics.a_2.b(modifier,
                        (scale.valueState.value as Number).toFloat(), (scale.valueState.value as Number).toFloat(),
                        (fade.valueState.value as Number).toFloat(), 0.0f, null, 131064)
                slots.endGroup(false)
                result
            }
            11 -> {
                first as VisibilityScope
                val composer = second as Composer
                (third as Number).toInt()
                val filter = MediaFilter.IMAGES
                val slots = composer as SlotComposer
                slots.startGroup(5004770)
                val pickerState = target as PickerState
                val changedState = slots.changedInstance(pickerState)
                var remembered = slots.rememberedValue()
                // PickerLambda variant 2 is remembered per PickerState instance, so the button
                // keeps calling the current picker state.
                if (changedState || remembered === empty) {
                    remembered = PickerLambda(pickerState, 2)
                    slots.updateRememberedValue(remembered)
                }
                val onClick = remembered as Action
                slots.endGroup(false)
                // The button is fixed to the IMAGES filter. The modifier chain starts from the
                // empty base and uses the constants 1.0f and 12.
                PickerButtons.filterButton(filter, onClick,
                        androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.d_2.d(base, 1.0f),
                        12), slots, 390)
                done
            }
            12 -> {
                first as Modifier
                val composer = second as Composer
                (third as Number).toInt()
                val slots = composer as SlotComposer
                slots.startGroup(-353972293)
                target as RippleFactory
                slots.startGroup(1257603829)
                slots.endGroup(false)
                // The node is keyed on RippleDefaults.config. A change there produces a fresh
                // RippleNode, while otherwise the same node is returned on every recomposition.
                // The captured factory is only cast.
                val changedConfig = slots.changed(RippleDefaults.config)
                var remembered = slots.rememberedValue()
                if (changedConfig || remembered === empty) {
                    remembered = RippleNode()
                    slots.updateRememberedValue(remembered)
                }
                val node = remembered as RippleNode
                slots.endGroup(false)
                node
            }
            13 -> {
                first as Modifier
                val composer = second as Composer
                (third as Number).toInt()
                val slots = composer as SlotComposer
                slots.startGroup(114694318)
                val padding = target as PaddingInsets
                // The PaddingModifier is rebuilt only when the composer reports the captured
                // padding as changed, so repeated compositions with the same insets return the
                // same modifier object.
                val changedPadding = slots.changed(padding)
                var remembered = slots.rememberedValue()
                if (changedPadding || remembered === empty) {
                    remembered = PaddingModifier(padding)
                    slots.updateRememberedValue(remembered)
                }
                val paddingModifier = remembered as PaddingModifier
                slots.endGroup(false)
                paddingModifier
            }
            14 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                (third as Number).toInt()
                val slots = composer as SlotComposer
                slots.startGroup(400376964)
                val context = slots.consume(LocalContext) as Context
                val density = slots.consume(Locals.density) as ScreenDensity
                slots.startGroup(-564715838)
                // Display geometry is remembered per Context. A new context, for example after a
                // configuration change, recomputes the corner radii and window size.
                val changedContext = slots.changed(context)
                var remembered = slots.rememberedValue()
                if (changedContext || remembered === empty) {
                    // Display corner radii are only available from API 31
                    val windowManager = if (Build.VERSION.SDK_INT >= 31) context.getSystemService(WindowManager::class.java) else null
                    // Below API 31 the window manager is null, so metrics is null and the
                    // remembered geometry becomes null, which leads to the flat-corner path
                    // further down.
                    val metrics = windowManager?.maximumWindowMetrics
                    remembered = if (metrics != null) {
                        val windowInsets = metrics.windowInsets
                        val topLeftCorner = InsetsCompat.topLeftCorner(windowInsets)
                        val topLeftRadius = if (topLeftCorner != null) {
                            // Corner radii arrive in pixels and are converted to dp through the
                            // current density. A corner the insets do not report stays null
                            // instead of becoming zero.
                            DpValue(density.toDp(topLeftCorner.radius))
                        } else {
                            null
                        }
                        val topRightCorner = InsetsCompat.topRightCorner(windowInsets)
                        val topRightRadius = if (topRightCorner != null) {
                            DpValue(density.toDp(topRightCorner.radius))
                        } else {
                            null
                        }
                        val bottomRightCorner = InsetsCompat.bottomRightCorner(windowInsets)
                        val bottomRightRadius = if (bottomRightCorner != null) {
                            DpValue(density.toDp(bottomRightCorner.radius))
                        } else {
                            null
                        }
                        val bottomLeftCorner = InsetsCompat.bottomLeftCorner(windowInsets)
                        val bottomLeftRadius = if (bottomLeftCorner != null) {
                            DpValue(density.toDp(bottomLeftCorner.radius))
                        } else {
                            null
                        }
                        // Radii are listed clockwise from top-left, and DisplayGeometry pairs them
                        // with the window bounds' pixel width and height.
                        val corners = DisplayCorners(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                        val width = metrics.bounds.width()
                        val height = metrics.bounds.height()
                        DisplayGeometry(corners, width, height)
                    } else {
                        null
                    }
                    slots.updateRememberedValue(remembered)
                }
                // The cast is nullable because the remembered value is legitimately null on older
                // APIs or without metrics.
                val geometry = remembered as DisplayGeometry?
                slots.endGroup(false)
                val factory = target as CornerModifierFactory
                val result: Modifier
                if (geometry != null) {
                    val view = slots.consume(LocalView) as View
                    val direction = slots.consume(Locals.layoutDirection) as Direction
                    slots.startGroup(-564708426)
                    var rememberedBounds = slots.rememberedValue()
                    if (rememberedBounds === empty) {
                        // The bounds state starts null and is written by the positioning callback,
                        // so the first composition has no layout bounds yet.
                        rememberedBounds = StateFactory.mutableOf(null)
                        slots.updateRememberedValue(rememberedBounds)
                    }
                    val boundsState = rememberedBounds as MutableValue
                    slots.endGroup(false)
                    val bounds = boundsState.value as Bounds?
                    val radii: CornerRadii
                    if (bounds == null) {
                        // Until layout reports bounds, all corners use the default CornerRadii.
                        radii = CornerRadii()
                    } else {
                        // A corner is rounded only when the content touches that display corner
                        val corners = geometry.corners
                        val left = bounds.left
                        val top = bounds.top
                        // For example, bounds (0, 0, 1080, 600) on a 1080 × 2400 window touch the
                        // top-left and top-right display corners. Those two resolve with true, and
                        // both bottom corners resolve with false.
                        val atTopLeft = left <= 0.0f && top <= 0.0f
                        val topLeft = CornerMath.resolve(corners.topLeft, atTopLeft)
                        val width = geometry.width.toFloat()
                        val right = bounds.right
                        val atTopRight = right >= width && top <= 0.0f
                        val topRight = CornerMath.resolve(corners.topRight, atTopRight)
                        val height = geometry.height
                        val bottom = bounds.bottom
                        // Width is compared as a float and height as an int. Right and bottom are
                        // tested with >= so content that overshoots the window edge still counts
                        // as touching.
                        val atBottomRight = right >= width && bottom >= height
                        val bottomRight = CornerMath.resolve(corners.bottomRight, atBottomRight)
                        val atBottomLeft = left <= 0.0f && bottom >= height
                        val bottomLeft = CornerMath.resolve(corners.bottomLeft, atBottomLeft)
                        // Radii are computed in physical left/right terms. Ordinal 1 swaps left
                        // and right so the modifier receives start/end radii that match the layout
                        // direction, and any other ordinal throws.
                        radii = when (direction.ordinal) {
                            0 -> CornerRadii(topLeft, topRight, bottomRight, bottomLeft)
                            1 -> CornerRadii(topRight, topLeft, bottomLeft, bottomRight)
                            else -> throw MissingBranchException()
                        }
                    }
                    slots.startGroup(-564703049)
                    val changedView = slots.changedInstance(view)
                    var rememberedCallback = slots.rememberedValue()
                    if (changedView || rememberedCallback === empty) {
                        // The callback is keyed on the View instance and writes into boundsState.
                        // That write triggers recomposition with real bounds, which then picks the
                        // rounded corners.
                        rememberedCallback = BoundsCallback(view, boundsState, 1)
                        slots.updateRememberedValue(rememberedCallback)
                    }
                    val onPositioned = rememberedCallback as Function1<*, *>
                    slots.endGroup(false)
                    // The positioning modifier is applied before the factory's corner modifier, so
                    // the factory wraps a chain that already reports its bounds.
                    result = factory.invoke(androidx.compose.ui.layout.a_2.d(modifier, onPositioned), radii) as Modifier
                } else {
                    // Without display geometry, no bounds are tracked and the factory always gets
                    // default radii.
                    result = factory.invoke(modifier, CornerRadii()) as Modifier
                }
                slots.endGroup(false)
                result
            }
            else -> {
                // Handles every kind not matched above, including any negative or larger kind, so
                // captured must be a ListEntry whenever kind falls outside 0 through 14.
                val itemScope = first as androidx.compose.foundation.lazy.a_2
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // The item scope is probed like the padding in kind 0. Skipping then follows the
                // same 0x13 == 18 rule, and the row is shown with flags 0.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as SlotComposer).changed(itemScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18) {
                    val slots = composer as SlotComposer
                    if (slots.canSkip()) {
                        slots.skipToGroupEnd()
                        return done
                    }
                }
                val modifier = androidx.compose.animation.b_2.b(androidx.compose.foundation.lazy.a_2.a(itemScope, base),
                        null, 3)
                EntryRow.show(target as ListEntry, modifier, composer, 0)
                done
            }
        }
    }
}
