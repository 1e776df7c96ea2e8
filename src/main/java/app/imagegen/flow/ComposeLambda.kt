/*
 * Implements a composable body as one Function2<Composer, Int, Unit> that branches on caseIndex to
 * one of thirty UI fragments, each built from the untyped fields first and second. The fragments
 * cover navigation content, a subscription panel, a tooltip, a context menu popup, text selection
 * handles, a time input row, gallery and upload controls, and several labelled rows. Each branch
 * casts first and second to the types it needs, so the creator must pair a case index with
 * matching values, or a ClassCastException is thrown. Most branches follow the same order: run the
 * skip check on the changed flags, cache callbacks with rememberedValue, emit layout nodes between
 * startReusableNode and endNode, and balance every replace group.
 */
package app.imagegen.flow

import ai.x.grok.R
import android.app.Activity
import androidx.compose.material3.DatePickerColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.AnimatedScope
import buttons.ButtonSize
import buttons.OutlinedStyle
import app.ui.tile.PrimaryFilled
import buttonsizes.ButtonSizes
import callbacks.HandleInvoker
import cardactions.CardCallbacks
import cards.CardRenderer
import cardstate.CardState
import clicks.ClickLambda
import composeruntime.ComposeOps
import composeruntime.MutableValueState
import composeruntime.ValueState
import contextmenu.MenuDataSource
import effects.EffectModifiers
import fades.AlphaModifiers
import feed.FeedEntry
import fonts.FontWeights
import functions.FunctionHandle
import gallery.GalleryState
import gallery.OverlayModel
import gradients.GradientModifiers
import graphics.ColorValue
import graphics.LinearBrush
import handles.HandleMetrics
import handleui.SelectionHandle
import hosts.HostState
import icons.IconSpec
import inputs.InputField
import inspection.InspectionLocals
import kit.UiKit
import labelicons.IconLabel
import app.ui.LabelContent
import lambdas.ComposableFn
import lambdas.ComposableFnFactory
import layouthelpers.LayoutNodes
import layouts.Arrangements
import layouts.Boxes
import layouts.ColumnAligner
import layouts.ColumnPolicies
import layouts.InsetModifiers
import layouts.PaddingSpec
import layouts.RowPolicies
import layouts.RowScopeObject
import legal.LegalFooter
import material.ActionLambda
import material.ButtonMinimums
import material.ClockState
import material.IconRenderer
import material.MaterialPaddings
import material.PickerState
import material.ProgressIndicators
import material.SlotData
import material.TextRenderer
import material.TimeColors
import material.TimeInputs
import material.TooltipCaret
import material.TooltipHost
import material.TooltipMetrics
import material.Tooltips
import media.MediaItem
import media.SheetModel
import menudata.MenuData
import menudata.MenuSession
import menuui.ContextMenuPopup
import navigation.BackStackEntry
import navigation.IndexedLambda
import navigation.PairLambda
import overlay.OverlayKit
import palette.Corners
import palette.Palette
import app.theme.ThemeMode
import palette.ThemeModeLocals
import picker.GalleryPicker
import pointer.PointerModifiers
import refs.MemberReference
import reskit.ResourceKit
import reveal.RevealContent
import scopes.ContentScope
import selection.SelectionDragObserver
import selection.StateLambda
import selectionmodel.SelectionModel
import semanticlambdas.SemanticsSetter
import semantics.SemanticsModifiers
import shapes.RoundShapes
import singletons.PickerSingletons
import strokes.SolidStroke
import strokes.StrokeSpec
import subscription.PlanSelector
import subscription.SubscriptionAction
import subscription.SubscriptionSingletons
import subscription.SubscriptionUiState
import subscription.SubscriptionViewModel
import textinput.InputValue
import textlayout.TextLayout
import textselection.HandleDragHandler
import textselection.HandleDragObserver
import textselection.HandleOffsetProvider
import textselection.HandlePosition
import textselection.SelectionState
import theme.AppTheme
import themecolors.ColorLocals
import themecolors.LoadingBar
import timetokens.TimeInputTokens
import toggles.ToggleModel
import ui.Alignments
import uinode.UiNode
import app.support.SizeModifiers
import vectors.VectorImage
import visibility.VisibilityAnimations

import java.util.Arrays

/**
 * Holds one case index and two payload values and dispatches on the index each time the composer
 * calls invoke. first and second have no fixed meaning: the branch chosen by caseIndex decides how
 * each is cast and used. For example, case 2 treats first as an AnimatedScope and second as a
 * BackStackEntry, while case 9 treats first as a function from FeedEntry to Modifier. Any index
 * outside 0 to 28, including a negative one, falls through to the card renderer in the else
 * branch.
 */
@OptIn(InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Builds a case-2 instance with the scope in first and the entry in second, the same order
     * that case 2 casts them in, so callers cannot swap the two.
     */
    constructor(entry: BackStackEntry, scope: AnimatedScope) : this(2, scope, entry)

    /**
     * The changed argument carries the composer's change flags for this call. Many branches skip
     * their body only when the low two bits equal 0b10 and composer.skipping is true. Other
     * branches pass the same test plus the low bit to composer.shouldExecute. When the body is
     * skipped, skipToGroupEnd keeps the output of the last run, so any return path must either
     * emit or skip.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Takes the skip path only when both conditions hold: the low two bits are exactly
                // 0b10 and the composer reports skipping. For example, changed = 2 with skipping
                // true skips, while changed = 0 or changed = 3 always runs the body.
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val node = first as DialogDestination
                    // Passes the entry to the destination's content with changed flags 0, so the
                    // content cannot skip on the strength of this call's flags.
                    node.content.invoke(second as BackStackEntry, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    // Passes the HostState from first and the ComposableFn from second straight
                    // through, with changed flags 0.
                    com.google.android.gms.internal.play_billing.h_2.w(
                        first as HostState, second as ComposableFn, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val entry = second as BackStackEntry
                    // Reads the destination from the entry itself, not from first, so the entry
                    // must hold a ComposeDestination or the cast fails here.
                    val cd = entry.destination as ComposeDestination

                    cd.content.invoke(
                        first as AnimatedScope, entry, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    // Builds the modifier for the subscription column before the node is started,
                    // because UiKit.materialize must resolve it against the current composer
                    // before the node that uses it is emitted.
                    val m = InsetModifiers.applyInsets(
                        androidx.compose.foundation.layout.c_2.m(Modifier, 32f, 0.0f, 2)
                    )
                    // Column layout with children stacked from the top and aligned to the start
                    // edge. It is computed for each run and then written into the node below.
                    val policy = ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    // Caches the composite key hash and the composition local map for the node
                    // setters. The key hash is written to the node only when it changes.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = UiKit.materialize(composer, m)
                    val factory = UiNode.Factory
                    // Starts a reusable layout node. On the first composition (inserting) the node
                    // is created from UiNode.Factory, and on later ones the existing node is
                    // reused. Every startReusableNode must be matched by the endNode at the end of
                    // this branch, or the slot table is left unbalanced.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Writes the measure policy, locals and modifier into the node. ComposeOps.set
                    // is called on every run with the current values.
                    ComposeOps.set(composer, policy, UiNode.SetMeasurePolicy)
                    ComposeOps.set(composer, localMap, UiNode.SetLocals)
                    val setKeyHash = UiNode.SetKeyHash
                    // The key hash is reapplied only on insertion or when the remembered hash
                    // differs, so an unchanged key costs no node write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutNodes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.set(composer, nodeModifier, UiNode.SetModifier)

                    AppTheme.spacer(composer, 0)
                    val st = second as MutableValueState<*>
                    // Reads primary and secondary options from the same state snapshot. Each read
                    // of st.value is a state read, so this branch recomposes when the subscription
                    // UI state changes.
                    val primary = (st.value as SubscriptionUiState).primaryOption
                    val secondary = (st.value as SubscriptionUiState).secondaryOption
                    // The replace group brackets one remembered value so it keeps its own slot.
                    // Removing the group would shift slot positions for the later remember calls
                    // in this branch.
                    composer.startReplaceGroup(5004770)
                    val viewModel = first as SubscriptionViewModel
                    // Cache rule used throughout this class: the stored callback is rebuilt only
                    // when its key input changed or nothing has been stored yet (Composer.Empty).
                    // Otherwise the same instance is returned, so the child sees an equal lambda
                    // and can skip. Here the key is the view model's identity, compared with
                    // changedInstance.
                    val changedViewModel = composer.changedInstance(viewModel)
                    var onSelect = composer.rememberedValue()
                    if (changedViewModel || onSelect === Composer.Empty) {
                        onSelect = IndexedLambda(4, viewModel)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    // The plan selector receives the cached IndexedLambda, which is bound to the
                    // view model, as its selection callback.
                    PlanSelector.render(onSelect as (Any?) -> Unit, null, primary, secondary, composer, 0)

                    AppTheme.spacer(composer, 0)
                    // The button is disabled while the state reports loading. For example,
                    // isLoading = true gives enabled = false.
                    val enabled = !(st.value as SubscriptionUiState).isLoading
                    val style = PrimaryFilled
                    val buttonModifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    val size = ButtonSize()
                    composer.startReplaceGroup(5004770)
                    val changedViewModel2 = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    // The same view-model key is checked a second time because this remember call
                    // has its own slot and must decide independently whether to rebuild its
                    // SubscriptionAction.
                    if (changedViewModel2 || onClick === Composer.Empty) {
                        onClick = SubscriptionAction(viewModel, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // The purchase button takes its content from the shared
                    // SubscriptionSingletons.buttonContent, so every instance renders the same
                    // label composable.
                    UiKit.button(
                        onClick as () -> Unit,
                        buttonModifier,
                        style,
                        size,
                        null,
                        null,
                        enabled,
                        null,
                        null,
                        SubscriptionSingletons.buttonContent,
                        composer,
                        805306800,
                        432
                    )

                    // This group wraps the conditional loading bar, so the slots after it keep
                    // stable positions whether or not the bar is emitted.
                    composer.startReplaceGroup(124329958)
                    if ((st.value as SubscriptionUiState).isLoading) {
                        // Horizontal gradient: transparent at both ends, black in the middle
                        val transparent = ColorValue.Transparent
                        val black = ColorValue.Black
                        // Four stops at 0, 0.25, 0.75 and 1.0. The two middle stops are equal, so
                        // the centre half of the bar is solid and the colour fades over the outer
                        // quarters.
                        val stops = arrayOf(
                            Pair(0.0f, ColorValue(transparent)),
                            Pair(0.25f, ColorValue(black)),
                            Pair(0.75f, ColorValue(black)),
                            Pair(1.0f, ColorValue(transparent)),
                        )
                        // The copy has the same length as stops, so both loops below read exactly
                        // four pairs.
                        val stopsCopy = Arrays.copyOf(stops, 4)
                        // Packs two floats into one Long, with the first float in the upper 32
                        // bits and the second in the lower 32 bits. Both are 0.0f here, whose raw
                        // bits are 0, so start is 0L.
                        val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
                        // The upper half holds the raw bits of positive infinity and the lower
                        // half holds 0.0f. The second float therefore stays 0 at both ends, and
                        // only the first float changes between start and end.
                        val end = (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
                        val length = stopsCopy.size
                        val colorList = ArrayList<ColorValue>(length)
                        // Splits the pairs into parallel lists, colours here and positions in the
                        // next loop. Index i of each list describes the same stop.
                        for (i in 0 until length) {
                            val colorValue = stopsCopy[i].second.value
                            colorList.add(ColorValue(colorValue))
                        }
                        val length1 = stopsCopy.size
                        val positionList = ArrayList<Float>(length1)
                        for (i in 0 until length1) {
                            positionList.add(stopsCopy[i].first.toFloat())
                        }
                        // Builds the brush from the two lists and the packed endpoints. The last
                        // argument is passed as 0.
                        val brush = LinearBrush(colorList, positionList, start, end, 0)

                        // Theme colour lookup: uses the provided colours if present. Otherwise it
                        // picks a mode and asks the colour factory for that mode's colours.
                        var colors = composer.consume(ColorLocals.LocalColors)
                        if (colors == null) {
                            val colorFactory = composer.consume(ColorLocals.LocalColorFactory)
                            var mode = composer.consume(ThemeModeLocals.LocalThemeMode)
                            // When no theme mode is provided, inspection mode always gives
                            // STANDARD. Otherwise the boolean returned by the call on the next
                            // branch chooses LIGHTS_OUT when true and STANDARD when false.
                            if (mode == null) {
                                // Only the inspection read sits inside this replace group, keeping
                                // that read in its own group.
                                composer.startReplaceGroup(1295570122)
                                val inspectionMode = composer.consume(InspectionLocals.LocalInspection)
                                composer.endReplaceGroup()
                                mode = if (inspectionMode) {
                                    ThemeMode.STANDARD
                                } else if (com.google.android.gms.internal.measurement.B2_2.B(composer, 1295571704, composer, false)) {
                                    ThemeMode.LIGHTS_OUT
                                } else {
                                    ThemeMode.STANDARD
                                }
                            }
                            colors = colorFactory.colorsFor(mode, composer)
                        }
                        val accent = colors.accent
                        // Modifier chain from the inside out: the base modifier, a second wrapper
                        // with -4f, the gradient brush, another wrapper with 1.0f, and finally 60%
                        // alpha. The loading bar is drawn in the theme accent colour.
                        LoadingBar.render(
                            AlphaModifiers.withAlpha(
                                androidx.compose.foundation.layout.d_2.d(
                                    GradientModifiers.withBrush(
                                        androidx.compose.foundation.layout.c_2.i(
                                            androidx.compose.foundation.layout.c_2.m(Modifier, 28f, 0.0f, 2),
                                            0.0f,
                                            -4f,
                                            1
                                        ),
                                        brush
                                    ),
                                    1.0f
                                ),
                                0.6f
                            ),
                            accent,
                            0L,
                            composer,
                            0
                        )
                    }
                    // Closes the loading-bar group on both paths, whether or not isLoading was
                    // true.
                    composer.endReplaceGroup()
                    AppTheme.spacer(composer, 0)
                    // Legal text footer below the loading bar. Its modifier is built here, and
                    // true is passed as the last argument.
                    LegalFooter.render(
                        R.string.super_grok_legal_text,
                        54,
                        0,
                        composer,
                        androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                        true
                    )
                    // Closes the column node opened above. Every child emitted since
                    // startReusableNode belongs to this column.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    // Tooltip fragment: first must be a TooltipHost and second a String, which is
                    // wrapped as label content.
                    val tooltipSpacing = TooltipMetrics.caretHeight
                    val caretSize = com.google.android.gms.internal.measurement.M1_2.a(16f, 8f)
                    val caret = TooltipCaret(caretSize)
                    // The tooltip uses a rounded shape with the medium corner size and the caret
                    // built from caretSize.
                    val shape = RoundShapes.rounded(Corners.medium)

                    // Same colour resolution as in case 3. The only value used from it is the
                    // tooltip container colour.
                    var colors = composer.consume(ColorLocals.LocalColors)
                    if (colors == null) {
                        val colorFactory = composer.consume(ColorLocals.LocalColorFactory)
                        var mode = composer.consume(ThemeModeLocals.LocalThemeMode)
                        if (mode == null) {
                            composer.startReplaceGroup(1295570122)
                            val inspectionMode = composer.consume(InspectionLocals.LocalInspection)
                            composer.endReplaceGroup()
                            mode = if (inspectionMode) {
                                ThemeMode.STANDARD
                            } else if (com.google.android.gms.internal.measurement.B2_2.B(composer, 1295571704, composer, false)) {
                                ThemeMode.LIGHTS_OUT
                            } else {
                                ThemeMode.STANDARD
                            }
                        }
                        colors = colorFactory.colorsFor(mode, composer)
                    }
                    val container = colors.tooltipContainer
                    // The label composable is stored under a fixed key through
                    // ComposableFnFactory.remember, so the same wrapper is reused from one run to
                    // the next.
                    val content = ComposableFnFactory.remember(904853922, LabelContent(second as String, 1), composer)

                    Tooltips.plainTooltip(
                        first as TooltipHost, null, caret, 0.0f, shape, 0L, container, 0.0f, 0.0f, content, composer,
                        805306368, 213
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val addr = first as String

                    // The content is visible only when the string is not blank. For example, ""
                    // and "   " both hide it and "a" shows it. Visibility changes go through
                    // VisibilityAnimations.animatedVisibility.
                    VisibilityAnimations.animatedVisibility(
                        !addr.isBlank(),
                        null,
                        androidx.compose.animation.c_2.e(null, 0.0f, 3),
                        androidx.compose.animation.c_2.f(null, 3),
                        null,
                        ComposableFnFactory.remember(-179390035, RevealContent(0, second as () -> Unit), composer),
                        composer,
                        200064,
                        18
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                // Instead of the inline skip test, this branch passes the low-bit check and the
                // lowest bit of changed to composer.shouldExecute, and that call decides whether
                // the body runs.
                if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 1)) {
                    val source = first as MenuDataSource
                    // The derived state is keyed on the source with changed (an equality check),
                    // not changedInstance. An equal source therefore keeps the existing derived
                    // state.
                    val changedSource = composer.changed(source)
                    var activeState = composer.rememberedValue()
                    if (changedSource || activeState === Composer.Empty) {
                        // Wraps a reference to the source's data getter in a derived state.
                        // Reading its value below subscribes this branch, so the popup recomposes
                        // when the data it derives from changes.
                        activeState = ComposeOps.derived(
                            MemberReference(
                                0, source, MenuDataSource::class.java, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                20
                            )
                        )
                        composer.updateRememberedValue(activeState)
                    }
                    val value = (activeState as ValueState<*>).value as MenuData

                    // The popup receives the current menu data and the MenuSession from second.
                    ContextMenuPopup.render(
                        second as MenuSession, value, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    // This group holds a single callback keyed on two inputs.
                    composer.startReplaceGroup(-1633490746)
                    val onTap = first as (Any?) -> Unit
                    val changedTap = composer.changed(onTap)
                    val ts = second as PickerState
                    // Rebuilds the callback if either the tap function changed by equality or the
                    // PickerState changed by identity. A change in either one alone is enough to
                    // rebuild it.
                    val changedAny = changedTap or composer.changedInstance(ts)
                    var callback = composer.rememberedValue()
                    if (changedAny || callback === Composer.Empty) {
                        callback = PairLambda(17, onTap, ts)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endReplaceGroup()

                    // The confirm content comes from PickerSingletons.confirmContent, and the
                    // cached callback is passed as the first argument.
                    com.google.android.gms.internal.play_billing.h_2.x(
                        callback as () -> Unit, null, false, null, null, null, null, null, null,
                        PickerSingletons.confirmContent, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 1)) {
                    val result = first as ComposableFn

                    // Renders the wrapped content first, so the selection handles are emitted
                    // after it.
                    result.invoke(composer, 0)

                    val host = second as SelectionState
                    // Handles are drawn only while the host has focus, showHandles is true, and a
                    // selection exists with start different from end. A null selection, or a
                    // collapsed one such as start == end, leads to the empty group after this
                    // block.
                    if (host.hasFocus() && host.showHandles.value as Boolean) {
                        val drawerState = host.selection()
                        if (if (drawerState == null) false else drawerState.start != drawerState.end) {
                            // Replace group for the handles branch. It is opened only when the
                            // conditions above hold, and is closed by the endReplaceGroup just
                            // before the return.
                            composer.startReplaceGroup(-1736225307)

                            // Reads the selection again. A null result here opens an empty group
                            // with a different key, which is then closed, so the slot layout
                            // differs between the null and non-null paths.
                            val cs = host.selection()

                            if (cs == null) {
                                composer.startReplaceGroup(2011629175)
                            } else {
                                composer.startReplaceGroup(2011629176)

                                composer.startReplaceGroup(-1736222526)

                                // One handle for the selection start, one for its end
                                val s = listOf(true, false)
                                val size = s.size
                                // Runs once for the start handle (true) and once for the end
                                // handle (false). Each pass stores its own remembered values.
                                for (i in 0 until size) {
                                    val selected = s[i]

                                    // The drag observer is keyed on the handle flag and bound to
                                    // the host, so start and end keep separate observers.
                                    val changedSelected = composer.changed(selected)
                                    var observer = composer.rememberedValue()
                                    if (changedSelected || observer === Composer.Empty) {
                                        observer = HandleDragObserver(selected, host)
                                        composer.updateRememberedValue(observer)
                                    }
                                    val dragObserver = observer as SelectionDragObserver

                                    val changedSelected1 = composer.changed(selected)
                                    var onDragStart = composer.rememberedValue()
                                    if (changedSelected1 || onDragStart === Composer.Empty) {
                                        // Start and end handles get position providers that differ
                                        // only in their second argument, 0 for start and 1 for
                                        // end.
                                        onDragStart = if (selected) HandlePosition(host, 0) else HandlePosition(host, 1)
                                        composer.updateRememberedValue(onDragStart)
                                    }
                                    val position = onDragStart as () -> Any?

                                    val direction = if (selected) cs.start.direction else cs.end.direction

                                    // pr is the value HandleMetrics.lineHeightForOffset returns
                                    // for the anchor's layout and offset. It falls back to 0.0f
                                    // when there is no current selection, no selectable for the
                                    // anchor, or no layout.
                                    val pr: Float
                                    if (selected) {
                                        // Reads the selection again here instead of reusing cs, so
                                        // pr uses the latest selection while direction uses cs.
                                        val current = host.selection()
                                        if (current != null) {
                                            val anchor = current.start
                                            val selectable = host.selectableFor(anchor)
                                            val layout = if (selectable != null) selectable.layoutProvider.invoke() as TextLayout? else null
                                            pr = if (layout != null) {
                                                HandleMetrics.lineHeightForOffset(layout, anchor.offset)
                                            } else {
                                                0.0f
                                            }
                                        } else {
                                            pr = 0.0f
                                        }
                                    } else {
                                        val current = host.selection()
                                        if (current != null) {
                                            val anchor = current.end
                                            val selectable = host.selectableFor(anchor)
                                            val layout = if (selectable != null) selectable.layoutProvider.invoke() as TextLayout? else null
                                            pr = if (layout != null) {
                                                HandleMetrics.lineHeightForOffset(layout, anchor.offset)
                                            } else {
                                                0.0f
                                            }
                                        } else {
                                            pr = 0.0f
                                        }
                                    }

                                    // Wraps the position provider so the handle can read its
                                    // offset when it needs it rather than at composition time.
                                    val offsetProvider = HandleOffsetProvider(position)

                                    // The pointer handler is keyed on the observer instance, so it
                                    // is rebuilt exactly when the observer from the slot above is
                                    // replaced.
                                    val changedObserver = composer.changedInstance(dragObserver)
                                    var rs = composer.rememberedValue()
                                    if (changedObserver || rs === Composer.Empty) {
                                        rs = HandleDragHandler(dragObserver, 0)
                                        composer.updateRememberedValue(rs)
                                    }

                                    // Attaches pointer input to the handle, with the drag observer
                                    // as the key and the cached handler as the event handler.
                                    val m = PointerModifiers.pointerInput(
                                        Modifier,
                                        dragObserver,
                                        rs as PointerInputEventHandler
                                    )

                                    // cs.crossed is passed to both handles, so each handle is
                                    // drawn knowing whether the selection is reversed.
                                    SelectionHandle.render(
                                        offsetProvider, selected, direction, cs.crossed, 0L, pr, m, composer, 0, 16
                                    )
                                }

                                // Closes, in order, the inner loop group, then the null/non-null
                                // group, then the outer handles group. This keeps all three
                                // balanced before the early return.
                                composer.endReplaceGroup()
                            }

                            composer.endReplaceGroup()

                            composer.endReplaceGroup()
                            // Returns right after drawing handles so the empty group below is not
                            // also emitted on this path.
                            return
                        }
                    }
                    // Empty group emitted whenever handles are not shown. It gives the no-handles
                    // state its own slot key distinct from the handles branch.
                    composer.startReplaceGroup(2013602667)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val s = second as FeedEntry
                    val f = first as (FeedEntry) -> Modifier

                    // The modifier is computed from the FeedEntry on each run, and the box has no
                    // content.
                    val m = f.invoke(s)

                    Boxes.emptyBox(
                        m, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 1)) {
                    val padded = androidx.compose.foundation.layout.c_2.j(Modifier, MaterialPaddings.content)
                    // first is only checked for null here. null gives start alignment, and any
                    // other value gives centred horizontal alignment.
                    val alignment = if (first == null) Alignments.Start else Alignments.CenterHorizontally
                    val aligned = ColumnAligner.align(padded, alignment)
                    // Box layout aligned top-start. The content lambda in second is invoked inside
                    // the node, after all node setters have run.
                    val policy = Boxes.measurePolicy(Alignments.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = UiKit.materialize(composer, aligned)
                    val factory = UiNode.Factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(composer, policy, UiNode.SetMeasurePolicy)
                    ComposeOps.set(composer, localMap, UiNode.SetLocals)
                    val setKeyHash = UiNode.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutNodes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.set(composer, nodeModifier, UiNode.SetModifier)
                    (second as (Composer, Int) -> Unit).invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 1)) {
                    // The node gets a minimum width and height from ButtonMinimums, combined with
                    // the PaddingSpec held in first.
                    val m = androidx.compose.foundation.layout.c_2.j(
                        androidx.compose.foundation.layout.d_2.a(ButtonMinimums.minWidth, ButtonMinimums.minHeight, Modifier),
                        first as PaddingSpec
                    )
                    // Row layout, centred horizontally and vertically.
                    val policy = RowPolicies.measurePolicy(Arrangements.Center, Alignments.CenterVertically, composer, 54)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = UiKit.materialize(composer, m)
                    val factory = UiNode.Factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(composer, policy, UiNode.SetMeasurePolicy)
                    ComposeOps.set(composer, localMap, UiNode.SetLocals)
                    val setKeyHash = UiNode.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutNodes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.set(composer, nodeModifier, UiNode.SetModifier)

                    val fn = second as (Any?, Composer, Int) -> Unit

                    // The content lambda is given the shared RowScopeObject as its receiver.
                    fn.invoke(
                        RowScopeObject, composer, 0b110
                    )

                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 1)) {
                    // Draws the VectorImage from first with the String from second.
                    IconRenderer.icon(
                        first as VectorImage,
                        second as String,
                        null,
                        0L,
                        composer,
                        0,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            13 -> {
                if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 1)) {
                    val line = first as String
                    // The semantics setter is rebuilt only when the line text changes, so an
                    // unchanged line reuses the same setter.
                    val changedLine = composer.changed(line)
                    var l = composer.rememberedValue()
                    if (changedLine || l === Composer.Empty) {
                        l = SemanticsSetter(line, 8)
                        composer.updateRememberedValue(l)
                    }

                    // Renders the line and attaches the cached semantics setter to its modifier.
                    TextRenderer.text(
                        line,
                        SemanticsModifiers.semantics(Modifier, false, l as (Any?) -> Unit),
                        (second as DatePickerColors).f,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262136
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            14 -> {
                if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 1)) {
                    val s = second as SlotData?
                    val fn = first as (SlotData, Composer, Int) -> Unit

                    // second must not be null: the !! throws a NullPointerException if it is,
                    // before the slot function is called.
                    fn.invoke(
                        s!!, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            15 -> {
                if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 1)) {
                    // Row with start arrangement and top alignment. It holds the hour field, the
                    // separator and the minute field in that order.
                    val policy = RowPolicies.measurePolicy(Arrangements.Start, Alignments.Top, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = UiKit.materialize(composer, Modifier)
                    val factory = UiNode.Factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(composer, policy, UiNode.SetMeasurePolicy)
                    ComposeOps.set(composer, localMap, UiNode.SetLocals)
                    val setKeyHash = UiNode.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutNodes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.set(composer, nodeModifier, UiNode.SetModifier)

                    val fieldWidth = TimeInputTokens.fieldWidth
                    val fieldHeight = TimeInputTokens.fieldHeight
                    val fieldModifier = androidx.compose.foundation.layout.d_2.m(fieldWidth, fieldHeight, Modifier)
                    val t = first as ClockState
                    // is24Hour is read from the clock's time each run, so the hour shown follows
                    // the clock format.
                    val is24Hour = t.time.is24Hour()
                    val time = t.time

                    // Hour shown in the field: 0-23, or 1-12 on a 12-hour clock
                    val v = if (is24Hour) {
                        // Worked examples: on a 24-hour clock, hour 13 shows 13. On a 12-hour
                        // clock, hours 0 and 12 both show 12, hour 15 in the afternoon shows 3,
                        // and hour 9 shows 9.
                        time.hour() % 24
                    } else if (time.hour() % 12 == 0) {
                        12
                    } else if (TimeInputs.isAfternoon(t)) {
                        time.hour() - 12
                    } else time.hour()

                    val d = second as TimeColors
                    // The hour field is passed index 0 and the minute field below is passed index
                    // 1, along with the same ClockState and TimeColors.
                    TimeInputs.timeField(fieldModifier, v, t, 0, d, composer, 3078)
                    TimeInputs.separator(
                        androidx.compose.foundation.layout.d_2.m(TimeInputs.separatorWidth, TimeInputTokens.separatorHeight, Modifier),
                        composer,
                        6
                    )
                    TimeInputs.timeField(
                        androidx.compose.foundation.layout.d_2.m(fieldWidth, fieldHeight, Modifier),
                        time.minute(),
                        t,
                        1,
                        d,
                        composer,
                        3078
                    )

                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            16 -> {
                if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 1)) {
                    // This remembered value has no key, so the StateLambda is built on the first
                    // composition only. Later runs keep it even if first refers to another state.
                    var r = composer.rememberedValue()
                    if (r === Composer.Empty) {
                        r = StateLambda(first as MutableValueState<*>, 10)
                        composer.updateRememberedValue(r)
                    }
                    // The modifier is built from the cached lambda. The box then renders the
                    // ComposableFn in second as its only content.
                    val m = androidx.compose.ui.layout.a_2.d(Modifier, r as (Any?) -> Unit)
                    val policy = Boxes.measurePolicy(Alignments.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = UiKit.materialize(composer, m)
                    val factory = UiNode.Factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(composer, policy, UiNode.SetMeasurePolicy)
                    ComposeOps.set(composer, localMap, UiNode.SetLocals)
                    val setKeyHash = UiNode.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutNodes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.set(composer, nodeModifier, UiNode.SetModifier)

                    val fn = second as ComposableFn

                    fn.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            17 -> {
                if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 1)) {
                    val id = first as String
                    // The semantics setter is keyed on the id string by equality and applied to
                    // the box modifier, so the box's semantics follow the id.
                    val changedId = composer.changed(id)
                    var l = composer.rememberedValue()
                    if (changedId || l === Composer.Empty) {
                        l = SemanticsSetter(id, 14)
                        composer.updateRememberedValue(l)
                    }
                    val m = SemanticsModifiers.semantics(Modifier, false, l as (Any?) -> Unit)
                    val policy = Boxes.measurePolicy(Alignments.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = UiKit.materialize(composer, m)
                    val factory = UiNode.Factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(composer, policy, UiNode.SetMeasurePolicy)
                    ComposeOps.set(composer, localMap, UiNode.SetLocals)
                    val setKeyHash = UiNode.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutNodes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.set(composer, nodeModifier, UiNode.SetModifier)

                    val fn = second as ComposableFn

                    fn.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            18 -> {
                if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 1)) {
                    val eo = second as ContentScope
                    val fn = first as ComposableFn

                    // Calls the function with the ContentScope as its first argument.
                    fn.invoke(
                        eo, composer, 0b110
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            19 -> {
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    val s = first as GalleryState

                    // When the gallery config is disabled, nothing is emitted and no group is
                    // opened, so the branch produces no output.
                    if (s.config.enabled) {
                        composer.startReplaceGroup(5004770)

                        val function = second as (Any?) -> Unit
                        // The wrapping CallbackLambda is rebuilt only when the caller's function
                        // changes by equality.
                        val changedFunction = composer.changed(function)
                        var callback = composer.rememberedValue()
                        if (changedFunction || callback === Composer.Empty) {
                            callback = CallbackLambda(function, 20)
                            composer.updateRememberedValue(callback)
                        }

                        composer.endReplaceGroup()

                        val itemCompanion = MediaItem.Companion
                        // The grid reads the gallery's feed state and reports picks through the
                        // cached callback.
                        GalleryPicker.renderGrid(
                            s.feedState,
                            callback as (Any?) -> Unit,
                            composer,
                            0
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    composer.startReplaceGroup(5004770)

                    val f0 = first as FunctionHandle
                    // The invoker is keyed on the FunctionHandle, and the field text is read from
                    // the state in second on each run.
                    val changedHandle = composer.changed(f0)
                    var callback = composer.rememberedValue()
                    if (changedHandle || callback === Composer.Empty) {
                        callback = HandleInvoker(f0, 2)
                        composer.updateRememberedValue(callback)
                    }
                    composer.endReplaceGroup()

                    // Reading the state value here subscribes this branch, so the field recomposes
                    // when the input text changes.
                    InputField.render(
                        callback as () -> Unit,
                        ((second as MutableValueState<*>).value as InputValue).text,
                        composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            21 -> {
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    // Upload button: an icon spec, the default size, the outlined style and a
                    // label string looked up for the current composer.
                    val icon = IconSpec(R.drawable.ic_upload_image, false)
                    val size = ButtonSizes.defaultSize(composer)
                    val style = OutlinedStyle
                    val label = ResourceKit.string(composer, R.string.grok_image_feed_input_upload_image_label)
                    val m = ResourceKit.clip(Modifier, RoundShapes.Circle)
                    val surface = AppTheme.colors(composer).surface
                    // The border stroke uses the theme border colour at 75% alpha, and the button
                    // surface uses the theme surface colour.
                    val stroke = SolidStroke(ColorValue.withAlpha(0.75f, AppTheme.colors(composer).border))
                    UiKit.labelButton(
                        EffectModifiers.highlight(m, first as StrokeSpec, surface, stroke, 0.0f, false, 0.0f, null, 120),
                        null,
                        style,
                        size,
                        null,
                        icon,
                        label,
                        null,
                        false,
                        second as () -> Unit,
                        composer,
                        384,
                        402
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            22 -> {
                // Cases 22 to 28 delegate to private methods that read first and second in the
                // same way as the inline branches.
                renderList(composer, changed)
            }

            23 -> {
                renderIfVisible(composer, changed)
            }

            24 -> {
                renderLabelWithIcon(composer, changed)
            }

            25 -> {
                renderSheet(composer, changed)
            }

            26 -> {
                renderToggle(composer, changed)
            }

            27 -> {
                renderFooter(composer, changed)
            }

            28 -> {
                renderPermissionButton(composer, changed)
            }

            else -> {
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    // Fallback for every other index. second must be a state holding a CardState,
                    // and first must be the CardCallbacks.
                    val value = (second as MutableValueState<*>).value as CardState

                    CardRenderer.render(
                        value,
                        first as CardCallbacks,
                        null,
                        composer,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }

            }
        }
    }

    /**
     * Renders the List in first under a modifier built around a cached click callback. The
     * callback wraps the function in second and is rebuilt only when that function changes.
     */
    private fun renderList(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0b11) != 0b10 || !composer.skipping) {
            composer.startReplaceGroup(5004770)
            val function = second as (Any?) -> Unit
            val changedFunction = composer.changed(function)
            var onClick = composer.rememberedValue()
            if (changedFunction || onClick === Composer.Empty) {
                onClick = ClickLambda(function, 21)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // Builds the modifier from the cached click callback inward and then applies 4f and
            // 42f.
            val m = androidx.compose.foundation.layout.d_2.l(
                androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.a_2.f(Modifier, false, null, null, onClick as () -> Unit, 15),
                    4f
                ),
                42f
            )
            com.google.android.gms.internal.play_billing.h_2.o(first as List<*>, m, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the overlay from first only while the boolean state in second is true. A false value
     * emits nothing.
     */
    private fun renderIfVisible(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0b11) != 0b10 || !composer.skipping) {
            val isVisible = (second as ValueState<*>).value as Boolean

            if (isVisible) {
                OverlayKit.render(
                    first as OverlayModel,
                    composer,
                    0
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Row spaced by 8f and centred vertically. It draws the icon from first and then, only if
     * second is a non-null String, a text label.
     */
    private fun renderLabelWithIcon(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0b11) != 0b10 || !composer.skipping) {
            val policy = RowPolicies.measurePolicy(Arrangements.spacedBy(8f), Alignments.CenterVertically, composer, 54)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val nodeModifier = UiKit.materialize(composer, Modifier)
            val factory = UiNode.Factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(composer, policy, UiNode.SetMeasurePolicy)
            ComposeOps.set(composer, localMap, UiNode.SetLocals)
            val setKeyHash = UiNode.SetKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                LayoutNodes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(composer, nodeModifier, UiNode.SetModifier)

            val iconLabel = first as IconLabel
            // The icon takes its painter, description and size from the IconLabel.
            UiKit.icon(
                iconLabel.painter,
                iconLabel.description(),
                SizeModifiers.withSize(Modifier, iconLabel.size),
                0L,
                false,
                composer,
                0,
                24,
            )

            // This group wraps the optional text, so the slots after it do not shift between the
            // with-text and without-text cases.
            composer.startReplaceGroup(1182097820)
            (second as String?)?.let {
                TextRenderer.text(
                    it,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders the gallery sheet from first. The picker callback wraps the function in second and
     * is rebuilt only when that function changes.
     */
    private fun renderSheet(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0b11) != 0b10 || !composer.skipping) {
            composer.startReplaceGroup(5004770)
            val function = second as (Any?) -> Unit
            val changedFunction = composer.changed(function)
            var callback = composer.rememberedValue()
            if (changedFunction || callback === Composer.Empty) {
                callback = CallbackLambda(function, 28)
                composer.updateRememberedValue(callback)
            }
            composer.endReplaceGroup()
            GalleryPicker.renderSheet(
                first as SheetModel,
                callback as (Any?) -> Unit,
                null,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Reads the toggle's checked state as a Boolean each run, so the picker toggle recomposes when
     * that state changes.
     */
    private fun renderToggle(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0b11) != 0b10 || !composer.skipping) {
            val checked = (second as ToggleModel).checked.value as Boolean
            GalleryPicker.renderToggle(
                first as SelectionModel,
                checked,
                null,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Footer row built on the Modifier passed in first. It adds a background of the overlay base
     * colour at 80% alpha with 8f rounded corners, then 16f.
     */
    private fun renderFooter(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0b11) != 0b10 || !composer.skipping) {
            val background = ColorValue.withAlpha(0.8f, Palette.overlayBase)
            val shape = RoundShapes.rounded(8f)
            val m = androidx.compose.foundation.layout.c_2.k(
                androidx.compose.foundation.a_2.b(first as Modifier, background, shape),
                16f
            )
            // Row spaced by 12f and centred vertically. It holds a 20f spinner followed by the
            // String from second.
            val policy = RowPolicies.measurePolicy(Arrangements.spacedBy(12f), Alignments.CenterVertically, composer, 54)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val nodeModifier = UiKit.materialize(composer, m)
            val factory = UiNode.Factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(composer, policy, UiNode.SetMeasurePolicy)
            ComposeOps.set(composer, localMap, UiNode.SetLocals)
            val setKeyHash = UiNode.SetKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                LayoutNodes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(composer, nodeModifier, UiNode.SetModifier)

            // The spinner and the text both use the theme's primary text colour. The spinner is
            // drawn with a 3f stroke.
            val spinnerColor = AppTheme.colors(composer).textPrimary
            ProgressIndicators.spinner(
                androidx.compose.foundation.layout.d_2.l(Modifier, 20f),
                spinnerColor,
                3f,
                0L,
                0,
                0.0f,
                composer,
                390,
                56,
            )
            val textColor = AppTheme.colors(composer).textPrimary
            val style = AppTheme.typography(composer).body
            val weight = FontWeights.medium
            // The text uses the theme body style with a medium font weight.
            TextRenderer.text(
                second as String,
                null,
                textColor,
                null,
                0L,
                null,
                weight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                1572864,
                0,
                131002,
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Confirm button labelled from a string resource. Its click callback is bound to the Activity
     * in first and the dismiss function in second.
     */
    private fun renderPermissionButton(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0b11) != 0b10 || !composer.skipping) {
            val label = ResourceKit.string(composer, R.string.grok_image_gallery_permission_dialog_confirm)
            val style = PrimaryFilled
            composer.startReplaceGroup(-1633490746)
            val activity = first as Activity
            val changedActivity = composer.changedInstance(activity)
            val onDismiss = second as () -> Unit
            // Rebuilds the click action if the activity changed by identity or the dismiss
            // function changed by equality.
            val changedAny = changedActivity or composer.changed(onDismiss)
            var onClick = composer.rememberedValue()
            if (changedAny || onClick === Composer.Empty) {
                onClick = ActionLambda(24, activity, onDismiss)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            UiKit.labelButton(
                null,
                label,
                style,
                null,
                null,
                null,
                null,
                null,
                false,
                onClick as () -> Unit,
                composer,
                384,
                505,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

}
