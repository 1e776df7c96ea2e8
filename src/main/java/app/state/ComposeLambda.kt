/*
 * Turns one Function3 object into thirty different pieces of Compose UI: invoke picks a private
 * builder by kind, with one builder for each value from 0 to 28 and the dropdown builder for every
 * other value. Each builder takes the receiver scope or value, the Composer and an int of changed
 * flags, and writes straight to the Composer. capture1 and capture2 hold whatever that builder
 * needs and are cast only at their point of use, so each kind has to be created with matching
 * captures or a ClassCastException follows. Most builders test the flags against
 * composer.skipping, then emit nodes with startReusableNode/endNode pairs and cache callbacks in
 * the slot table through rememberedValue and updateRememberedValue. Kinds 1 and 16 return a
 * Modifier; all the others return Unit.
 */
package app.state

import ai.x.grok.R
import alignment.Alignments
import analysis.CodeAnalyzer
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import animated.VisibilityScope
import animation.Animatable
import appearance.AppearanceComponent
import appearance.AppearanceLambda
import attachments.PendingImage
import callbacks.CallbackLambda
import callbacks.DisposeLambda
import callbacks.RemoveLambda
import cardshapes.CardShapes
import checks.Preconditions
import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.D1_2
import composables.ComposableContent
import composables.ComposableLambdas
import container.ContainerScope
import contentui.ContentUi
import conversions.Conversions
import coroutines.CompositionScope
import coroutines.CoroutineSupport
import coroutines.CoroutineTargets
import datacontrols.DataControlsActionLambda
import datacontrols.DataControlsComponent
import datacontrols.DataControlsContent
import datacontrols.DataControlsState
import datacontrols.PreferenceToggleLambda
import designsystem.BannerHost
import designsystem.Design
import dropdown.DismissLambda
import entries.EntriesCountEffect
import entries.EntriesError
import entries.EntriesLoaded
import entries.EntriesLoading
import entries.EntriesSheet
import entries.EntriesSheetLambda
import entries.EntriesState
import errors.ErrorViews
import fonts.FontWeights
import geometry.Offset
import gestures.GestureState
import graphics.ColorValues
import graphics.Colors
import graphics.TintFilter
import handlers.FunctionReference1
import handlers.PointerInputHandler
import handlers.StateLambda
import highlight.BoldHighlight
import highlight.CodeHighlight
import highlight.CodeStructure
import highlight.ColorHighlight
import highlight.PhraseLocation
import highlight.SyntaxLanguage
import highlight.SyntaxTheme
import highlight.SyntaxThemes
import historylist.RefreshLambda
import historylist.SizeChangedEffect
import icons.IconSpec
import icons.Icons
import imagecache.CacheKey
import imagerequest.ImageRequestBuilder
import images.Images
import immutable.ImmutableItems
import kotlin.reflect.KFunction
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnContentScope
import layouts.ColumnPolicies
import layouts.ConstraintsScope
import layouts.ConstraintsScopeImpl
import layouts.LayoutSupport
import layouts.Padding
import layouts.RowContentScope
import layouts.RowPolicies
import layouts.Spacers
import listitems.ListItems
import locals.DensityLocals
import locals.InspectionLocals
import magnifier.MagnifierAnimationEffect
import magnifier.MagnifierDefaults
import markdown.MarkdownScope
import markdown.MarkdownStyle
import markdown.MarkdownStyles
import markdown.MarkdownTexts
import markdownnodes.MarkdownNode
import markdownview.MarkdownView
import material.ProgressIndicators
import material.ShapeLocals
import material.Shapes
import material.Texts
import measure.ContentScales
import menu.DropdownItems
import menuicons.RemoveIcon
import menus.MenuBuilder
import menus.MenuStyle
import node.NodeSetters
import nodeupdates.NodeUpdates
import options.OptionList
import painting.ColorPainter
import palette.ColorLocals
import palette.ColorScheme
import palette.ColorSchemeFactory
import panel.PanelItem
import panel.PanelState
import panel.WhenBranches
import panels.PanelLambda
import paywall.PaywallMode
import pointer.PointerInput
import profile.ProfileUi
import profiledata.UserProfile
import references.FunctionReference0
import resources.ResourceUi
import root.RootComponent
import rowitems.ItemsLambda
import runtime.RuntimeFunctions
import scrolling.ScrollSupport
import settingsui.SettingsUi
import shapes.RoundedShape
import sharedlinks.RemoveLinkLambda
import sharedlinks.SharedLinkItem
import sharedlinks.SharedLinksCountEffect
import sharedlinks.SharedLinksError
import sharedlinks.SharedLinksLambda
import sharedlinks.SharedLinksLoaded
import sharedlinks.SharedLinksLoading
import sharedlinks.SharedLinksState
import stack.ChildStacks
import stackcontent.StackContentLambda
import switches.SwitchRows
import syntaxrules.SyntaxRules
import taskupsert.DefaultTaskUpsertComponent
import app.task.form.TaskUpsertComponent
import taskupsert.TaskUpsertContent
import taskupsert.TaskUpsertState
import tasks.TaskUi
import text.AnnotatedText
import text.SpanStyle
import text.StyleSpec
import text.StyledRange
import textinput.TextFields
import textstyle.Decorations
import textstyle.TextAlignment
import app.theme.ThemeMode
import theme.ThemeModeLocals
import theme.ThemeSettings
import theme.TypographyFactory
import theme.TypographyLocals
import theme.TypographyTokens
import typography.MarkdownTypography
import ui.UiFunctions
import uihelpers.UiHelpers
import units.Constraints
import androidx.compose.ui.unit.Density
import upsell.UpsellUi
import userprofile.DefaultUserProfileComponent
import userprofile.UserProfileComponent
import userprofile.UserProfileState
import widgets.Widgets

/**
 * Composable content blocks selected by [kind]. Each block receives its receiver scope,
 * the composer and the changed flags, and drives the composer itself.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Routes on kind with no range check: any value outside 0 to 28, such as 29 or -1, reaches
     * renderDropdownMenu. The builder's result is returned unchanged, so callers of kinds 1 and 16
     * get a Modifier back. The captures are not validated here; a capture of the wrong type fails
     * only when the chosen builder casts it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> renderCardContent(p1, p2, p3)
        1 -> renderModifier(p1, p2, p3)
        2 -> renderBoxWithConstraints(p1, p2, p3)
        3 -> renderScaffoldContent(p1, p2, p3)
        4 -> renderDismissItem(p1, p2, p3)
        5 -> renderLazyListSection(p1, p2, p3)
        6 -> renderModalSheet(p1, p2, p3)
        7 -> renderSettingsContent(p1, p2, p3)
        28 -> renderLabel(p1, p2, p3)
        27 -> renderCodeBlock(p1, p2, p3)
        24 -> renderAnimatedContent(p1, p2, p3)
        25 -> renderAnimatedPanel(p1, p2, p3)
        26 -> renderAnimatedLabel(p1, p2, p3)
        8 -> renderStateContent(p1, p2, p3)
        9 -> renderBottomSheet(p1, p2, p3)
        10 -> renderLazyItems(p1, p2, p3)
        11 -> renderBlockQuote(p1, p2, p3)
        12 -> renderSettingsRow(p1, p2, p3)
        13 -> renderStatusContent(p1, p2, p3)
        14 -> renderConversationRow(p1, p2, p3)
        15 -> renderLazyList(p1, p2, p3)
        16 -> createTextFieldModifier(p1, p2, p3)
        17 -> renderWithStyle(p1, p2, p3)
        18 -> renderCodeLine(p1, p2, p3)
        19 -> renderUserProfile(p1, p2, p3)
        20 -> renderSettingsContainer(p1, p2, p3)
        21 -> renderVoiceSettingsSheet(p1, p2, p3)
        22 -> renderUpsell(p1, p2, p3)
        23 -> renderSheetContent(p1, p2, p3)
        else -> renderDropdownMenu(p1, p2, p3)
    }

    /**
     * Kind 0: emits a Box that holds a Row with a warning icon, a weighted markdown text and a
     * clickable close icon. capture1 must be a BannerHost, which receives the close click.
     * capture2 must be a MutableState whose value is an UnderLoadState and which supplies the
     * message.
     */
    private fun renderCardContent(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as ColumnContentScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // Skip test: (flags and 0x11) == 16 holds when bit 4 is set and bit 0 is clear, e.g. for
        // 16 or 18 but not for 17 or 0. The group is skipped only when the composer also reports
        // skipping. The early return has to come before the first startReusableNode, or the node
        // start/end pairs below would not balance.
        if ((intValue and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val f1 = 8f
        // f1 (8) feeds this call, the first icon's c_2.l call, the weighted text's modifier and
        // the close icon's c_2.k call, so changing it changes all four together.
        val modifier = c_2.m(Modifier, 0.0f, f1, 1)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
        val hashCode = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier1 = Widgets.materializeModifier(composer, modifier)
        val factory = NodeSetters.nodeFactory
        // A node is created only while the composer is inserting; on recomposition the existing
        // node is reused. The measure policy, locals and modifier are then written, while the
        // composite key hash is written only when inserting or when the remembered value differs
        // from the current hash.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        RuntimeFunctions.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
        val setLocals = NodeSetters.setLocals
        RuntimeFunctions.setNodeProperty(composer, localMap, setLocals)
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            NodeUpdates.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        RuntimeFunctions.setNodeProperty(composer, modifier1, setModifier)
        // The Row is opened as the Box's only child before any content, so the icons and the text
        // below become its children and not the Box's.
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, composer, 0)
        val hashCode1 = composer.compoundKeyHash
        val localMap1 = composer.currentCompositionLocalMap
        val modifier2 = Widgets.materializeModifier(composer, Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeFunctions.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
        RuntimeFunctions.setNodeProperty(composer, localMap1, setLocals)
        if (composer.inserting || composer.rememberedValue() != hashCode1) {
            NodeUpdates.updateCompositeKeyHash(hashCode1, composer, hashCode1, setCompositeKeyHash)
        }
        RuntimeFunctions.setNodeProperty(composer, modifier2, setModifier)
        Widgets.Icon(Icons.warning, null, d_2.l(c_2.l(12f, f1, Modifier), 24f), 0L, false, composer, 432, 24)
        // Picks the banner text: the default string is kept when the state's message is null, so
        // null and "   " both show the default, while "Busy" replaces it.
        var text = UiFunctions.stringResource(composer, R.string.grok_under_load_text)
        var message = ((capture2 as MutableState<*>).value as UnderLoadState).message
        if (message != null) {
            // A blank message falls back to the default text
            if (message.isBlank()) {
                message = text
            }
            text = message
        }
        // Colour lookup: a provided ColorScheme is used as is. If none is provided, the factory
        // builds one for the provided theme mode. If there is no mode either, inspection mode
        // gives STANDARD, and otherwise the boolean from B2_2.B chooses between LIGHTS_OUT and
        // STANDARD. The same lookup is repeated in renderBoxWithConstraints and
        // renderConversationRow, and for typography in renderVoiceSettingsSheet, so a change to
        // one copy usually belongs in all of them.
        var colors = composer.consume(ColorLocals.localColors) as ColorScheme?
        if (colors == null) {
            val colorsFactory = composer.consume(ColorLocals.localColorsFactory) as ColorSchemeFactory
            var mode = composer.consume(ThemeModeLocals.localThemeMode) as ThemeMode?
            if (mode == null) {
                // The inspection-mode read is placed in its own replace group under a fixed key;
                // every copy of this lookup in the class uses the same key, and the same key goes
                // to B2_2.B.
                composer.startReplaceGroup(1295570122)
                val inspectionMode = composer.consume(InspectionLocals.localInspectionMode) as Boolean
                composer.endReplaceGroup()
                mode = if (inspectionMode) {
                    ThemeMode.STANDARD
                } else if (B2_2.B(composer, 1295571704, composer, false)) {
                    ThemeMode.LIGHTS_OUT
                } else {
                    ThemeMode.STANDARD
                }
            }
            colors = colorsFactory.create(mode, composer)
        }
        val textColor = colors.textSecondary
        val decoration = Decorations.underline
        val fontWeight = FontWeights.medium
        // Only colour (the scheme's textSecondary), weight (medium) and decoration (underline) are
        // set on this span; every other SpanStyle argument is null or zero. The span then becomes
        // the markdown typography that styles the banner text.
        val spanStyle = SpanStyle(textColor, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61434)
        val styleSpec = StyleSpec(spanStyle, null, null, 14)
        val markdownTypography = MarkdownTypography(null, styleSpec, 127)
        val markdownStyle = MarkdownStyle(null, null, null, null, null, markdownTypography, 255)
        // The weight is the constant 1, so this check passes and coerceAtMost with Float.MAX_VALUE
        // leaves it at 1. LayoutWeightElement therefore gives the markdown text weight 1 with fill
        // set to true inside the Row.
        if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        val weight = Conversions.coerceAtMost(1.0f, Float.MAX_VALUE)
        MarkdownView.Markdown(
            c_2.m(LayoutWeightElement(true, weight), 0.0f, f1, 1),
            markdownStyle,
            ComposableLambdas.rememberLambda(2087008557, UnderLoadTextLambda(text, 0), composer),
            composer,
            384,
            0,
        )
        val closeIcon = Icons.close
        val cancelText = UiFunctions.stringResource(composer, R.string.grok_cancel)
        val modifier3 = UiFunctions.clip(
            c_2.m(Modifier, 6f, 0.0f, 2),
            (composer.consume(ShapeLocals.localShapes) as Shapes).cornerShape,
        )
        // The cancel callback CallbackLambda(1, banner) is rebuilt only when the BannerHost
        // instance changes or the slot is still empty. Recompositions with the same banner
        // therefore hand the clickable modifier the same callback object.
        composer.startReplaceGroup(5004770)
        val banner = capture1 as BannerHost
        val bannerChanged = composer.changedInstance(banner)
        var cancelValue = composer.rememberedValue()
        if (bannerChanged || cancelValue === Composer.Empty) {
            cancelValue = CallbackLambda(1, banner)
            composer.updateRememberedValue(cancelValue)
        }
        val onCancel = cancelValue as () -> Unit
        composer.endReplaceGroup()
        Widgets.Icon(
            closeIcon,
            cancelText,
            d_2.l(c_2.k(androidx.compose.foundation.a_2.f(modifier3, false, null, null, onCancel, 15), f1), 20f),
            0L,
            false,
            composer,
            0,
            24,
        )
        // Two endNode calls for two startReusableNode calls: the first closes the Row, the second
        // the Box.
        composer.endNode()
        composer.endNode()
    }

    /**
     * Kind 1: returns a pointer-input Modifier and emits no nodes. The receiver and the changed
     * flags are read but unused, and no skip test is made. capture1 must be a one-argument
     * function (the handler) and capture2 a GestureState.
     */
    private fun renderModifier(p1: Any?, p2: Any?, p3: Any?): Modifier {
        p1 as Modifier
        val composer = p2 as Composer
        (p3 as Number).toInt()
        // Everything remembered here lives in this one replace group and is read by position, in
        // this order: composition scope, nullable state, dispose lambda, pointer handler.
        // Reordering these reads or making one of them conditional would give each read another
        // value's slot.
        composer.startReplaceGroup(-102778667)
        // The scope and the nullable state are created once for this slot and never replaced,
        // because no changed check guards them; new captures do not reset them.
        var scopeValue = composer.rememberedValue()
        if (scopeValue === Composer.Empty) {
            scopeValue = RuntimeFunctions.createCompositionScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as CompositionScope
        var stateValue = composer.rememberedValue()
        if (stateValue === Composer.Empty) {
            stateValue = RuntimeFunctions.mutableStateOf(null)
            composer.updateRememberedValue(stateValue)
        }
        val state = stateValue as MutableState<Any?>
        // The handler passes through rememberUpdatedState, so the handler key below depends on the
        // holder returned here rather than on each new capture1 function.
        val updatedHandler = RuntimeFunctions.rememberUpdatedState(capture1 as (Any?) -> Any?, composer)
        val gesture = capture2 as GestureState
        val gestureChanged = composer.changed(gesture)
        var disposeValue = composer.rememberedValue()
        // DisposeLambda(3, state, gesture) is rebuilt when the gesture changes by equality.
        // disposableEffect is keyed on the same gesture, so the effect and its lambda follow the
        // same key.
        if (gestureChanged || disposeValue === Composer.Empty) {
            disposeValue = DisposeLambda(3, state, gesture)
            composer.updateRememberedValue(disposeValue)
        }
        RuntimeFunctions.disposableEffect(gesture, disposeValue as (Any?) -> Any?, composer)
        // The handler is rebuilt when the scope instance, the gesture or the updated-state holder
        // changes. The checks are joined with or, not ||, so all three changed calls run on every
        // pass and each keeps its own slot current.
        val handlerChanged = composer.changedInstance(scope) or composer.changed(gesture) or composer.changed(updatedHandler)
        var handlerValue = composer.rememberedValue()
        if (handlerChanged || handlerValue === Composer.Empty) {
            handlerValue = PointerInputHandler(scope, state, gesture, updatedHandler)
            composer.updateRememberedValue(handlerValue)
        }
        // pointerInput is applied to a fresh Modifier keyed on the gesture, not to the receiver
        // p1, so anything chained on p1 is not part of the returned modifier.
        val modifier1 = PointerInput.pointerInput(Modifier, gesture, handlerValue as PointerInputEventHandler)
        composer.endReplaceGroup()
        return modifier1
    }

    /**
     * Kind 2: p1 must be a ConstraintsScopeImpl, since its constraints are read directly. Draws a
     * tinted background image sized from the maximum width at top center and a LazyColumn at
     * bottom center. capture1 must be the list's content Padding and capture2 the MutableState
     * handed to the list content.
     */
    private fun renderBoxWithConstraints(p1: Any?, p2: Any?, p3: Any?): Unit {
        val scope = p1 as ConstraintsScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // Fills in the scope's change bits when the caller left bits 1–2 (mask 6) clear: 4 if
        // composer.changed reports a change, 2 if not; a value the caller supplied there is kept.
        // Example: 16 with an unchanged scope becomes 18, and 16 with a changed scope becomes 20.
        val changedFlags = if ((intValue and 6) == 0) intValue or (if (!composer.changed(scope)) 2 else 4) else intValue
        // (flags and 0x13) == 18 needs bits 1 and 4 set and bit 0 clear. 18 passes and may skip;
        // 20 (scope changed) and 19 (bit 0 set) always compose.
        if ((changedFlags and 0x13) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The image and its colour lookup are kept in their own replace group, closed before the
        // list is built.
        composer.startReplaceGroup(275756031)
        // imageSize is the maximum width of the constraints, converted through the current Density
        // and passed to d_2.l, so the image follows the width available to this box.
        val imageSize = (composer.consume(DensityLocals.localDensity) as Density)
            .pixelsToDp(Constraints.maxWidth((scope as ConstraintsScopeImpl).constraints))
        val painter = ResourceUi.painterResource(R.drawable.bg_grok_pro, composer, 0)
        val modifier = d_2.l(Modifier, imageSize)
        val topCenter = Alignments.topCenter
        val boxScope = b_2.a
        val modifier1 = boxScope.a(modifier, topCenter)
        var colors = composer.consume(ColorLocals.localColors) as ColorScheme?
        if (colors == null) {
            val colorsFactory = composer.consume(ColorLocals.localColorsFactory) as ColorSchemeFactory
            var mode = composer.consume(ThemeModeLocals.localThemeMode) as ThemeMode?
            if (mode == null) {
                composer.startReplaceGroup(1295570122)
                val inspectionMode = composer.consume(InspectionLocals.localInspectionMode) as Boolean
                composer.endReplaceGroup()
                mode = if (inspectionMode) {
                    ThemeMode.STANDARD
                } else if (B2_2.B(composer, 1295571704, composer, false)) {
                    ThemeMode.LIGHTS_OUT
                } else {
                    ThemeMode.STANDARD
                }
            }
            colors = colorsFactory.create(mode, composer)
        }
        val tint = colors.backgroundTint
        // The image is drawn through TintFilter with the scheme's backgroundTint, so it takes the
        // theme's tint instead of its own colours.
        UiHelpers.Image(painter, null, modifier1, null, null, 0.0f, TintFilter(tint, 17), composer, 48, 56)
        composer.endReplaceGroup()
        val modifier2 = boxScope.a(Modifier, Alignments.bottomCenter)
        val spacing = Arrangements.spacedBy(24f)
        composer.startReplaceGroup(5004770)
        // The list content StateLambda(state, 1) is rebuilt only when the state object changes by
        // equality, which keeps the same content lambda across ordinary recompositions.
        val state = capture2 as MutableState<*>
        val stateChanged = composer.changed(state)
        var contentValue = composer.rememberedValue()
        if (stateChanged || contentValue === Composer.Empty) {
            contentValue = StateLambda(state, 1)
            composer.updateRememberedValue(contentValue)
        }
        val content = contentValue as (Any?) -> Unit
        composer.endReplaceGroup()
        UiFunctions.LazyColumn(modifier2, null, capture1 as Padding, false, spacing, null, null, false, null, content, composer, 24576, 490)
    }

    /**
     * Kind 3: shows root.childStack through ChildStacks.Children with a fade-based stack
     * animation, full size inside the system-bar insets. capture1 must be the RootComponent and
     * capture2 the ThemeSettings, which, with the scaffold padding, go to each child's content.
     */
    private fun renderScaffoldContent(p1: Any?, p2: Any?, p3: Any?): Unit {
        val paddingValues = p1 as Padding
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        val changedFlags = if ((intValue and 6) == 0) intValue or (if (!composer.changed(paddingValues)) 2 else 4) else intValue
        if ((changedFlags and 0x13) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val modifier = d_2.c(Spacers.insetsPadding(Modifier, LayoutSupport.windowInsets(composer).systemBars), 1.0f)
        val root = capture1 as RootComponent
        // Nothing here is remembered: the animation and StackContentLambda are new objects on
        // every composition that is not skipped.
        val animation = ScrollSupport.stackAnimation(UpsellUi.fadeAnimator(), null, 6)
        val themeSettings = capture2 as ThemeSettings
        val content = StackContentLambda(9, themeSettings, paddingValues)
        ChildStacks.Children(root.childStack, modifier, animation, content, composer, 0)
    }

    /**
     * Kind 4: a lazy-list item showing a pending image in a rounded, clipped Box with a dismiss
     * button at top end. capture1 must be the PendingImage and capture2 a one-argument callback
     * that receives the dismissal.
     */
    private fun renderDismissItem(p1: Any?, p2: Any?, p3: Any?): Unit {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // Same change-bit fill as in renderBoxWithConstraints with the branches written the other
        // way round: 4 when the item scope changed, 2 when it did not.
        val changedFlags = if ((intValue and 6) == 0) intValue or (if (composer.changed(itemScope)) 4 else 2) else intValue
        if ((changedFlags and 0x13) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val modifier = androidx.compose.foundation.lazy.a_2.a(
            itemScope,
            d_2.l(UiFunctions.clip(Modifier, (CardShapes.rounded as Lazy<*>).value as RoundedShape), 120f),
        )
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
        val hashCode = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier1 = Widgets.materializeModifier(composer, modifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeFunctions.setNodeProperty(composer, boxPolicy, NodeSetters.setMeasurePolicy)
        RuntimeFunctions.setNodeProperty(composer, localMap, NodeSetters.setLocals)
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            NodeUpdates.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
        }
        RuntimeFunctions.setNodeProperty(composer, modifier1, NodeSetters.setModifier)
        val boxScope = b_2.a
        // The cache-key state is created once and starts at null. In this method it is passed on
        // only to StateLambda(cacheKey, 2), the image's state callback, so the request carries a
        // memory cache key only after that callback has stored one.
        composer.startReplaceGroup(1849434622)
        var keyValue = composer.rememberedValue()
        if (keyValue === Composer.Empty) {
            keyValue = RuntimeFunctions.mutableStateOf(null)
            composer.updateRememberedValue(keyValue)
        }
        val cacheKey = keyValue as MutableState<String?>
        composer.endReplaceGroup()
        // A new ImageRequestBuilder and request are built on each composition; only the cache-key
        // state and the callbacks persist between compositions.
        val context = composer.consume(LocalContext) as Context
        val builder = ImageRequestBuilder(context)
        val image = capture1 as PendingImage
        builder.data = image.source
        val key = cacheKey.value
        val memoryKey: CacheKey?
        if (key != null) {
            memoryKey = CacheKey(key, emptyMap())
        } else {
            memoryKey = null
        }
        builder.memoryCacheKey = memoryKey
        val request = builder.build()
        // The same 5%-alpha onSurface colour is used for the box background and for the
        // placeholder painter, so the placeholder blends into the empty box.
        val background = ColorValues.withAlpha(0.05f, Design.colors(composer).onSurface)
        val modifier2 = androidx.compose.foundation.a_2.b(boxScope.b(), background, Colors.rectangleShape)
        val placeholder = ColorPainter(background)
        val scale = ContentScales.imageScale
        composer.startReplaceGroup(5004770)
        // onState is remembered with no key because the cache-key state it wraps is itself created
        // once and never replaced.
        var stateValue = composer.rememberedValue()
        if (stateValue === Composer.Empty) {
            stateValue = StateLambda(cacheKey, 2)
            composer.updateRememberedValue(stateValue)
        }
        val onState = stateValue as (Any?) -> Unit
        composer.endReplaceGroup()
        Images.AsyncImage(request, null, modifier2, placeholder, null, onState, scale, null, composer, 12582960, 31600)
        val closeIcon = Icons.close
        val modifier3 = c_2.k(
            ResourceUi.border(
                androidx.compose.foundation.a_2.b(
                    d_2.l(c_2.k(Modifier, 4f), 32f),
                    ColorValues.withAlpha(0.8f, Design.colors(composer).surface),
                    Design.shapes(composer).pill,
                ),
                1f,
                Design.colors(composer).border,
                Design.shapes(composer).pill,
            ),
            8f,
        )
        // The dismiss callback RemoveLambda(9, onDismiss, image) is rebuilt when onDismiss changes
        // by equality or the image is a different instance; or keeps both checks running on every
        // pass.
        composer.startReplaceGroup(-1633490746)
        val onDismiss = capture2 as (Any?) -> Unit
        val dismissChanged = composer.changed(onDismiss) or composer.changedInstance(image)
        var clickValue = composer.rememberedValue()
        if (dismissChanged || clickValue === Composer.Empty) {
            clickValue = RemoveLambda(9, onDismiss, image)
            composer.updateRememberedValue(clickValue)
        }
        val onClick = clickValue as () -> Unit
        composer.endReplaceGroup()
        // The close icon carries the fixed content description "dismiss" and is aligned at top end
        // inside the Box through the box scope.
        Widgets.Icon(
            closeIcon,
            "dismiss",
            boxScope.a(androidx.compose.foundation.a_2.f(modifier3, false, null, null, onClick, 15), Alignments.topEnd),
            0L,
            false,
            composer,
            48,
            24,
        )
        // Closes the item's Box, the only node this method opens.
        composer.endNode()
    }

    /**
     * Kind 5: the section header for a list of items, plus an effect keyed on the item count.
     * capture1 must be ImmutableItems and capture2 the one-argument callback wrapped by
     * SizeChangedEffect.
     */
    private fun renderLazyListSection(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        SettingsUi.SectionHeader(d_2.d(Modifier, 1.0f), composer, 6)
        val size: Int = (capture1 as ImmutableItems).size
        composer.startReplaceGroup(5004770)
        val onSizeChanged = capture2 as (Any?) -> Any?
        val callbackChanged = composer.changed(onSizeChanged)
        var effectValue = composer.rememberedValue()
        if (callbackChanged || effectValue === Composer.Empty) {
            effectValue = SizeChangedEffect(onSizeChanged, null)
            composer.updateRememberedValue(effectValue)
        }
        val effect = effectValue as Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        // The item count is the effect key, so going from 3 to 4 items presents a new key. The
        // effect object is rebuilt only when the callback changes by equality.
        RuntimeFunctions.launchedEffect(composer, size, effect)
    }

    /**
     * Kind 6: the task editor. An outer full-width column holds the top bar and a vertically
     * scrolling column; inside that, a padded column holds the title field, recurrence pickers and
     * prompt field, followed by two notification switches. capture1 must be a
     * DefaultTaskUpsertComponent and capture2 a MutableState holding a TaskUpsertState.
     */
    private fun renderModalSheet(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as ColumnContentScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val modifier = d_2.d(Modifier, 1.0f)
        val top = Arrangements.top
        val start = Alignments.start
        val columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
        val hashCode = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier1 = Widgets.materializeModifier(composer, modifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        RuntimeFunctions.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
        val setLocals = NodeSetters.setLocals
        RuntimeFunctions.setNodeProperty(composer, localMap, setLocals)
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            NodeUpdates.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        RuntimeFunctions.setNodeProperty(composer, modifier1, setModifier)
        // Each field reads state.value again just before use instead of keeping one snapshot, so
        // every read goes through the MutableState.
        val state = capture2 as MutableState<*>
        val isSaveEnabled = (state.value as TaskUpsertState).isSaveEnabled
        // Every callback in this method is a function reference bound to component, created in its
        // own replace group with key 5004770 and rebuilt only when the component instance changes.
        // Each KFunction is then cast to the plain function type its widget expects. These groups
        // run in a fixed order, which has to stay the same between compositions.
        composer.startReplaceGroup(5004770)
        val component = capture1 as DefaultTaskUpsertComponent
        val dismissChanged = composer.changedInstance(component)
        var dismissValue = composer.rememberedValue()
        if (dismissChanged || dismissValue === Composer.Empty) {
            dismissValue = FunctionReference0(0, component, TaskUpsertComponent::class.java, "onDismissRequest", "onDismissRequest()V", 0, 25)
            composer.updateRememberedValue(dismissValue)
        }
        val dismissReference = dismissValue as KFunction<*>
        composer.endReplaceGroup()
        val onDismiss = dismissReference as () -> Unit
        composer.startReplaceGroup(5004770)
        val saveChanged = composer.changedInstance(component)
        var saveValue = composer.rememberedValue()
        if (saveChanged || saveValue === Composer.Empty) {
            saveValue = FunctionReference0(0, component, TaskUpsertComponent::class.java, "onSaveClick", "onSaveClick()V", 0, 26)
            composer.updateRememberedValue(saveValue)
        }
        val saveReference = saveValue as KFunction<*>
        composer.endReplaceGroup()
        // The top bar's save action is offered with isSaveEnabled from the state and is wired to
        // onSaveClick, while dismissal is wired to onDismissRequest.
        TaskUi.UpsertTopBar(isSaveEnabled, onDismiss, saveReference as () -> Unit, d_2.d(Modifier, 1.0f), composer, 3072)
        Design.SheetSpacer(composer, 0)
        // The middle column scrolls vertically with a scroll state from rememberScrollState; its
        // children are the padded field column and, after that column closes, the two switch rows.
        val modifier2 = c_2.o(
            ScrollSupport.verticalScroll(d_2.d(Modifier, 1.0f), ScrollSupport.rememberScrollState(0, composer, 0, 1), false, 14),
            0.0f,
            0.0f,
            0.0f,
            8f,
            7,
        )
        val columnPolicy1 = ColumnPolicies.columnPolicy(top, start, composer, 0)
        val hashCode1 = composer.compoundKeyHash
        val localMap1 = composer.currentCompositionLocalMap
        val modifier3 = Widgets.materializeModifier(composer, modifier2)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeFunctions.setNodeProperty(composer, columnPolicy1, setMeasurePolicy)
        RuntimeFunctions.setNodeProperty(composer, localMap1, setLocals)
        if (composer.inserting || composer.rememberedValue() != hashCode1) {
            NodeUpdates.updateCompositeKeyHash(hashCode1, composer, hashCode1, setCompositeKeyHash)
        }
        RuntimeFunctions.setNodeProperty(composer, modifier3, setModifier)
        Design.SheetSpacer(composer, 0)
        // Third and innermost column; it groups the title, recurrence and prompt inputs.
        val modifier4 = c_2.m(d_2.d(Modifier, 1.0f), 16f, 0.0f, 2)
        val columnPolicy2 = ColumnPolicies.columnPolicy(top, start, composer, 0)
        val hashCode2 = composer.compoundKeyHash
        val localMap2 = composer.currentCompositionLocalMap
        val modifier5 = Widgets.materializeModifier(composer, modifier4)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeFunctions.setNodeProperty(composer, columnPolicy2, setMeasurePolicy)
        RuntimeFunctions.setNodeProperty(composer, localMap2, setLocals)
        if (composer.inserting || composer.rememberedValue() != hashCode2) {
            NodeUpdates.updateCompositeKeyHash(hashCode2, composer, hashCode2, setCompositeKeyHash)
        }
        RuntimeFunctions.setNodeProperty(composer, modifier5, setModifier)
        val title = (state.value as TaskUpsertState).title
        composer.startReplaceGroup(5004770)
        val titleChanged = composer.changedInstance(component)
        var titleValue = composer.rememberedValue()
        if (titleChanged || titleValue === Composer.Empty) {
            titleValue = FunctionReference1(1, component, TaskUpsertComponent::class.java, "onTitleChange", "onTitleChange(Ljava/lang/String;)V", 0, 17)
            composer.updateRememberedValue(titleValue)
        }
        val titleReference = titleValue as KFunction<*>
        composer.endReplaceGroup()
        val modifier6 = d_2.d(Modifier, 1.0f)
        TextFields.TextField(
            title, titleReference as (Any?) -> Unit, modifier6, false, false, null,
            TaskUpsertContent.titleLabel, TaskUpsertContent.titlePlaceholder, null, null, 1, 0,
            null, null, null, null, composer, 14156160, 6, 64312,
        )
        Design.FieldSpacer(composer, 0)
        // The recurrence type and recurrence values are read separately from the state and each
        // goes to its own picker with its own bound reference.
        val recurrenceType = (state.value as TaskUpsertState).recurrenceType
        composer.startReplaceGroup(5004770)
        val recurrenceTypeChanged = composer.changedInstance(component)
        var recurrenceTypeValue = composer.rememberedValue()
        if (recurrenceTypeChanged || recurrenceTypeValue === Composer.Empty) {
            recurrenceTypeValue = FunctionReference1(
                1, component, TaskUpsertComponent::class.java, "onRecurrenceTypeChange",
                "onRecurrenceTypeChange(Lai/x/grok/tasks/upsert/GrokTaskUpsertComponent\$RecurrenceType;)V",
                0, 18,
            )
            composer.updateRememberedValue(recurrenceTypeValue)
        }
        val recurrenceTypeReference = recurrenceTypeValue as KFunction<*>
        composer.endReplaceGroup()
        TaskUi.RecurrenceTypePicker(recurrenceType, recurrenceTypeReference as (Any?) -> Unit, d_2.d(Modifier, 1.0f), composer, 384)
        Design.FieldSpacer(composer, 0)
        val recurrence = (state.value as TaskUpsertState).recurrence
        composer.startReplaceGroup(5004770)
        val recurrenceChanged = composer.changedInstance(component)
        var recurrenceValue = composer.rememberedValue()
        if (recurrenceChanged || recurrenceValue === Composer.Empty) {
            recurrenceValue = FunctionReference1(
                1, component, TaskUpsertComponent::class.java, "onRecurrenceChange",
                "onRecurrenceChange(Lai/x/grok/tasks/GrokTaskRecurrence;)V", 0, 19,
            )
            composer.updateRememberedValue(recurrenceValue)
        }
        val recurrenceReference = recurrenceValue as KFunction<*>
        composer.endReplaceGroup()
        TaskUi.RecurrencePicker(recurrence, recurrenceReference as (Any?) -> Unit, d_2.d(Modifier, 1.0f), composer, 384)
        Design.FieldSpacer(composer, 0)
        val prompt = (state.value as TaskUpsertState).prompt
        composer.startReplaceGroup(5004770)
        val promptChanged = composer.changedInstance(component)
        var promptValue = composer.rememberedValue()
        if (promptChanged || promptValue === Composer.Empty) {
            promptValue = FunctionReference1(1, component, TaskUpsertComponent::class.java, "onPromptChange", "onPromptChange(Ljava/lang/String;)V", 0, 20)
            composer.updateRememberedValue(promptValue)
        }
        val promptReference = promptValue as KFunction<*>
        composer.endReplaceGroup()
        val modifier7 = d_2.o(d_2.d(Modifier, 1.0f), 0.0f, 148f, 0.0f, 0.0f, 13)
        TextFields.TextField(
            prompt, promptReference as (Any?) -> Unit, modifier7, false, false, null,
            TaskUpsertContent.promptLabel, TaskUpsertContent.promptPlaceholder, null, null, 5, 1,
            null, null, null, null, composer, 14156160, 54, 62264,
        )
        Design.FieldSpacer(composer, 0)
        // This endNode closes the innermost field column, so the push and email switch rows below
        // become children of the scrolling column.
        composer.endNode()
        // Push and email switches read state.notifications and report through
        // onPushNotificationsSettingChange and onEmailNotificationsSettingChange.
        val pushEnabled = (state.value as TaskUpsertState).notifications.push
        val pushLabel = UiFunctions.stringResource(composer, R.string.grok_tasks_upsert_push_notifications_label)
        composer.startReplaceGroup(5004770)
        val pushChanged = composer.changedInstance(component)
        var pushValue = composer.rememberedValue()
        if (pushChanged || pushValue === Composer.Empty) {
            pushValue = FunctionReference1(
                1, component, TaskUpsertComponent::class.java, "onPushNotificationsSettingChange",
                "onPushNotificationsSettingChange(Z)V", 0, 21,
            )
            composer.updateRememberedValue(pushValue)
        }
        val pushReference = pushValue as KFunction<*>
        composer.endReplaceGroup()
        SwitchRows.SwitchRow(pushLabel, d_2.d(Modifier, 1.0f), null, null, pushEnabled, false, pushReference as (Any?) -> Unit, composer, 48, 44)
        val emailEnabled = (state.value as TaskUpsertState).notifications.email
        val emailLabel = UiFunctions.stringResource(composer, R.string.grok_tasks_upsert_email_notifications_label)
        composer.startReplaceGroup(5004770)
        val emailChanged = composer.changedInstance(component)
        var emailValue = composer.rememberedValue()
        if (emailChanged || emailValue === Composer.Empty) {
            emailValue = FunctionReference1(
                1, component, TaskUpsertComponent::class.java, "onEmailNotificationsSettingChange",
                "onEmailNotificationsSettingChange(Z)V", 0, 22,
            )
            composer.updateRememberedValue(emailValue)
        }
        val emailReference = emailValue as KFunction<*>
        composer.endReplaceGroup()
        SwitchRows.SwitchRow(emailLabel, d_2.d(Modifier, 1.0f), null, null, emailEnabled, false, emailReference as (Any?) -> Unit, composer, 48, 44)
        // Three nodes were opened in this method; these last two endNode calls close the scrolling
        // column and then the outer column.
        composer.endNode()
        composer.endNode()
    }

    /**
     * Kind 7: a scrolling column of preference switches followed by two clickable list rows.
     * capture1 must be a DataControlsComponent and capture2 a MutableState holding a
     * DataControlsState.
     */
    private fun renderSettingsContent(p1: Any?, p2: Any?, p3: Any?): Unit {
        val contentPadding = p1 as Padding
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        val changedFlags = if ((intValue and 6) == 0) intValue or (if (composer.changed(contentPadding)) 4 else 2) else intValue
        if ((changedFlags and 0x13) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val modifier = ScrollSupport.verticalScroll(
            c_2.j(Modifier, contentPadding),
            ScrollSupport.rememberScrollState(0, composer, 0, 1),
            false,
            14,
        )
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
        val hashCode = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier1 = Widgets.materializeModifier(composer, modifier)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeFunctions.setNodeProperty(composer, columnPolicy, NodeSetters.setMeasurePolicy)
        RuntimeFunctions.setNodeProperty(composer, localMap, NodeSetters.setLocals)
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            NodeUpdates.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
        }
        RuntimeFunctions.setNodeProperty(composer, modifier1, NodeSetters.setModifier)
        // The memory toggle is conditional, so it sits inside its own replace group. The rows
        // after it then keep the same slot positions whether the toggle is shown or hidden.
        composer.startReplaceGroup(519793964)
        val state = capture2 as MutableState<*>
        val showMemoryToggle = (state.value as DataControlsState).showMemoryToggle
        val component = capture1 as DataControlsComponent
        if (showMemoryToggle) {
            val memoryModifier = d_2.d(Modifier, 1.0f)
            val memoryTitle = UiFunctions.stringResource(composer, R.string.grok_data_controls_pref_allow_memory_personalization_title)
            val memoryDescription = UiFunctions.stringResource(composer, R.string.grok_data_controls_pref_allow_memory_personalization_description)
            val memoryChecked = (state.value as DataControlsState).preferences.allowMemoryPersonalization
            composer.startReplaceGroup(5004770)
            val memoryChanged = composer.changedInstance(component)
            var memoryValue = composer.rememberedValue()
            if (memoryChanged || memoryValue === Composer.Empty) {
                // The three switches use PreferenceToggleLambda with selectors 0, 1 and 2 and the
                // two rows use DataControlsActionLambda with 4 and 5, each rebuilt only when the
                // component instance changes.
                memoryValue = PreferenceToggleLambda(component, 0)
                composer.updateRememberedValue(memoryValue)
            }
            val onMemoryChange = memoryValue as (Any?) -> Unit
            composer.endReplaceGroup()
            SwitchRows.SwitchRow(memoryTitle, memoryModifier, memoryDescription, null, memoryChecked, false, onMemoryChange, composer, 48, 40)
        }
        composer.endReplaceGroup()
        val modifier2 = d_2.d(Modifier, 1.0f)
        val trainingTitle = UiFunctions.stringResource(composer, R.string.grok_data_controls_pref_allow_data_training_title)
        val trainingDescription = UiFunctions.stringResource(composer, R.string.grok_data_controls_pref_allow_data_training_description)
        val trainingChecked = (state.value as DataControlsState).preferences.allowDataTraining
        composer.startReplaceGroup(5004770)
        val trainingChanged = composer.changedInstance(component)
        var trainingValue = composer.rememberedValue()
        if (trainingChanged || trainingValue === Composer.Empty) {
            trainingValue = PreferenceToggleLambda(component, 1)
            composer.updateRememberedValue(trainingValue)
        }
        val onTrainingChange = trainingValue as (Any?) -> Unit
        composer.endReplaceGroup()
        SwitchRows.SwitchRow(trainingTitle, modifier2, trainingDescription, null, trainingChecked, false, onTrainingChange, composer, 48, 40)
        val modifier3 = d_2.d(Modifier, 1.0f)
        val personalizationTitle = UiFunctions.stringResource(composer, R.string.grok_data_controls_pref_allow_x_personalization_title)
        val personalizationDescription = UiFunctions.stringResource(composer, R.string.grok_data_controls_pref_allow_x_personalization_description)
        val personalizationChecked = (state.value as DataControlsState).preferences.allowXPersonalization
        composer.startReplaceGroup(5004770)
        val personalizationChanged = composer.changedInstance(component)
        var personalizationValue = composer.rememberedValue()
        if (personalizationChanged || personalizationValue === Composer.Empty) {
            personalizationValue = PreferenceToggleLambda(component, 2)
            composer.updateRememberedValue(personalizationValue)
        }
        val onPersonalizationChange = personalizationValue as (Any?) -> Unit
        composer.endReplaceGroup()
        SwitchRows.SwitchRow(
            personalizationTitle, modifier3, personalizationDescription, null, personalizationChecked, false,
            onPersonalizationChange, composer, 48, 40,
        )
        // The primary and secondary action rows are static list items made clickable with their
        // remembered callbacks; both use f1 (16) in their c_2.k call.
        val primaryRow = DataControlsContent.primaryActionRow
        composer.startReplaceGroup(5004770)
        val primaryChanged = composer.changedInstance(component)
        var primaryValue = composer.rememberedValue()
        if (primaryChanged || primaryValue === Composer.Empty) {
            primaryValue = DataControlsActionLambda(component, 4)
            composer.updateRememberedValue(primaryValue)
        }
        val onPrimaryClick = primaryValue as () -> Unit
        composer.endReplaceGroup()
        val modifier4 = androidx.compose.foundation.a_2.f(Modifier, false, null, null, onPrimaryClick, 15)
        val f1 = 16f
        ListItems.ListItem(primaryRow, c_2.k(modifier4, f1), null, false, null, null, composer, 6, 60)
        val secondaryRow = DataControlsContent.secondaryActionRow
        composer.startReplaceGroup(5004770)
        val secondaryChanged = composer.changedInstance(component)
        var secondaryValue = composer.rememberedValue()
        if (secondaryChanged || secondaryValue === Composer.Empty) {
            secondaryValue = DataControlsActionLambda(component, 5)
            composer.updateRememberedValue(secondaryValue)
        }
        val onSecondaryClick = secondaryValue as () -> Unit
        composer.endReplaceGroup()
        ListItems.ListItem(
            secondaryRow,
            c_2.k(androidx.compose.foundation.a_2.f(Modifier, false, null, null, onSecondaryClick, 15), f1),
            null, false, null, null, composer, 6, 60,
        )
        // Closes the column, the only node this method opens.
        composer.endNode()
    }

    /**
     * Kind 8: the entries screen. A centered, full-width Box shows an error, a spinner or the
     * loaded list, and the sheet and dialog are composed after the Box. capture1 must be an
     * EntriesState and capture2 the one-argument event callback.
     */
    private fun renderStateContent(p1: Any?, p2: Any?, p3: Any?): Unit {
        val contentPadding = p1 as Padding
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        val changedFlags = if ((intValue and 6) == 0) intValue or (if (composer.changed(contentPadding)) 4 else 2) else intValue
        if ((changedFlags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val center = Alignments.center
            val modifier = c_2.j(d_2.d(Modifier, 1.0f), contentPadding)
            val f1 = 12f
            val modifier1 = c_2.m(modifier, 0.0f, f1, 1)
            val boxPolicy = BoxPolicies.boxPolicy(center, false)
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier2 = Widgets.materializeModifier(composer, modifier1)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.setNodeProperty(composer, boxPolicy, NodeSetters.setMeasurePolicy)
            RuntimeFunctions.setNodeProperty(composer, localMap, NodeSetters.setLocals)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                NodeUpdates.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            RuntimeFunctions.setNodeProperty(composer, modifier2, NodeSetters.setModifier)
            val state = capture1 as EntriesState
            val content = state.content
            // Branches by content: EntriesError gives the error screen, EntriesLoading a spinner,
            // and EntriesLoaded the list. Any other value throws from WhenBranches.unmatched. Each
            // branch uses its own group key, so moving between states replaces the branch's
            // content instead of reusing its slots.
            if (content == EntriesError) {
                composer.startReplaceGroup(2083954981)
                ErrorViews.ErrorScreen(null, composer, 0)
                composer.endReplaceGroup()
            } else if (content == EntriesLoading) {
                composer.startReplaceGroup(2084065000)
                ProgressIndicators.CircularProgress(c_2.k(Modifier, f1), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                composer.endReplaceGroup()
            } else {
                if (content !is EntriesLoaded) {
                    throw WhenBranches.unmatched(-1179704468, composer, false)
                }
                composer.startReplaceGroup(2084210762)
                val isRefreshing = content.isRefreshing
                composer.startReplaceGroup(5004770)
                val onEvent = capture2 as (Any?) -> Unit
                val eventChanged = composer.changed(onEvent)
                var refreshValue = composer.rememberedValue()
                if (eventChanged || refreshValue === Composer.Empty) {
                    // The refresh callback RefreshLambda(onEvent, 12) is rebuilt only when onEvent
                    // changes by equality; the loaded content, onEvent, the refreshing flag and
                    // this callback all go to D1_2.q.
                    refreshValue = RefreshLambda(onEvent, 12)
                    composer.updateRememberedValue(refreshValue)
                }
                val onRefresh = refreshValue as () -> Unit
                composer.endReplaceGroup()
                D1_2.q(content, onEvent, isRefreshing, onRefresh, null, composer, 0)
                composer.endReplaceGroup()
            }
            // The Box is closed before the sheet and dialog, so they are not its children and are
            // composed in every content state, including loading and error.
            composer.endNode()
            val sheet = state.sheet
            val onEvent = capture2 as (Any?) -> Unit
            D1_2.n(sheet, onEvent, composer, 0)
            D1_2.b(state.dialog, onEvent, composer, 0)
        }
    }

    /**
     * Kind 9: two full-width actions from D1_2.r and D1_2.a, then a bottom spacer. capture1 must
     * be the event callback and capture2 the EntriesSheet; the two actions use EntriesSheetLambda
     * selectors 0 and 1 over the same pair.
     */
    private fun renderBottomSheet(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as ColumnContentScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1633490746)
            val onEvent = capture1 as (Any?) -> Unit
            val eventChanged = composer.changed(onEvent)
            val sheet = capture2 as EntriesSheet
            val firstChanged = eventChanged or composer.changedInstance(sheet)
            var firstValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (firstChanged || firstValue === empty) {
                firstValue = EntriesSheetLambda(onEvent, sheet, 0)
                composer.updateRememberedValue(firstValue)
            }
            val firstAction = firstValue as () -> Unit
            composer.endReplaceGroup()
            D1_2.r(48, firstAction, composer, d_2.d(Modifier, 1.0f))
            composer.startReplaceGroup(-1633490746)
            // The second group repeats the changed checks instead of reusing firstChanged, because
            // each changed call compares against the slot of its own group.
            val secondChanged = composer.changed(onEvent) or composer.changedInstance(sheet)
            var secondValue = composer.rememberedValue()
            if (secondChanged || secondValue === empty) {
                secondValue = EntriesSheetLambda(onEvent, sheet, 1)
                composer.updateRememberedValue(secondValue)
            }
            val secondAction = secondValue as () -> Unit
            composer.endReplaceGroup()
            D1_2.a(48, secondAction, composer, d_2.d(Modifier, 1.0f))
            Design.BottomSpacer(composer, 0)
        }
    }

    /**
     * Kind 10: a full-width header from D1_2.m, then an effect keyed on the number of loaded
     * entries. capture1 must be EntriesLoaded and capture2 a no-argument callback wrapped by
     * EntriesCountEffect.
     */
    private fun renderLazyItems(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            D1_2.m(d_2.d(Modifier, 1.0f), composer, 6)
            val count: Int = (capture1 as EntriesLoaded).items.size
            composer.startReplaceGroup(5004770)
            val onCountChanged = capture2 as () -> Unit
            val callbackChanged = composer.changed(onCountChanged)
            var effectValue = composer.rememberedValue()
            if (callbackChanged || effectValue === Composer.Empty) {
                effectValue = EntriesCountEffect(onCountChanged, null)
                composer.updateRememberedValue(effectValue)
            }
            val effect = effectValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            // The entry count is the effect key; the effect object itself is rebuilt only when the
            // callback changes by equality.
            RuntimeFunctions.launchedEffect(composer, count, effect)
        }
    }

    /**
     * Kind 11: the MarkdownScope receiver goes unused; capture1, a ComposableContent, renders
     * capture2, a MarkdownNode, with changed flags 0, so it gets no change information from this
     * caller.
     */
    private fun renderBlockQuote(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as MarkdownScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        (capture1 as ComposableContent).invoke(capture2 as MarkdownNode, composer, 0)
    }

    /**
     * Kind 12: theme option choices inside a row. capture1 must be an AppearanceComponent, whose
     * AppearanceLambda(component, 3) receives the selection, and capture2 the ThemeMode that is
     * currently selected.
     */
    private fun renderSettingsRow(p1: Any?, p2: Any?, p3: Any?): Unit {
        val rowScope = p1 as RowContentScope
        val composer = p2 as Composer
        var intValue = (p3 as Number).toInt()
        if ((intValue and 6) == 0) {
            intValue = intValue or (if (composer.changed(rowScope)) 4 else 2)
        }
        if ((intValue and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(5004770)
            val component = capture1 as AppearanceComponent
            val componentChanged = composer.changedInstance(component)
            var selectValue = composer.rememberedValue()
            if (componentChanged || selectValue === Composer.Empty) {
                selectValue = AppearanceLambda(component, 3)
                composer.updateRememberedValue(selectValue)
            }
            val onSelect = selectValue as (Any?) -> Unit
            composer.endReplaceGroup()
            // intValue and 0xe passes only the row scope's change bits, e.g. 18 becomes 2 and 20
            // becomes 4, so ThemeOptions learns whether its first argument changed.
            SettingsUi.ThemeOptions(rowScope, onSelect, capture2 as ThemeMode, composer, intValue and 0xe)
        }
    }

    /**
     * Kind 13: the shared-links screen, a full-size Box inside the scaffold padding holding an
     * error, a centered spinner or the links list. capture1 must be a KFunction that also works as
     * a one-argument event callback, and capture2 a MutableState holding a SharedLinksState.
     */
    private fun renderStatusContent(p1: Any?, p2: Any?, p3: Any?): Unit {
        val paddingValues = p1 as Padding
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        val changedFlags = if ((intValue and 6) == 0) intValue or (if (composer.changed(paddingValues)) 4 else 2) else intValue
        if ((changedFlags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = d_2.c(c_2.j(Modifier, paddingValues), 1.0f)
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier1 = Widgets.materializeModifier(composer, modifier)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            RuntimeFunctions.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            RuntimeFunctions.setNodeProperty(composer, localMap, setLocals)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                NodeUpdates.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            RuntimeFunctions.setNodeProperty(composer, modifier1, setModifier)
            val content = ((capture2 as MutableState<*>).value as SharedLinksState).content
            if (content == SharedLinksError) {
                composer.startReplaceGroup(1231746436)
                ErrorViews.ErrorScreen(null, composer, 0)
                composer.endReplaceGroup()
            } else if (content == SharedLinksLoading) {
                composer.startReplaceGroup(1231858532)
                val modifier2 = d_2.c(Modifier, 1.0f)
                val boxPolicy1 = BoxPolicies.boxPolicy(Alignments.center, false)
                val hashCode1 = composer.compoundKeyHash
                val localMap1 = composer.currentCompositionLocalMap
                val modifier3 = Widgets.materializeModifier(composer, modifier2)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setNodeProperty(composer, boxPolicy1, setMeasurePolicy)
                RuntimeFunctions.setNodeProperty(composer, localMap1, setLocals)
                if (composer.inserting || composer.rememberedValue() != hashCode1) {
                    NodeUpdates.updateCompositeKeyHash(hashCode1, composer, hashCode1, setCompositeKeyHash)
                }
                RuntimeFunctions.setNodeProperty(composer, modifier3, setModifier)
                ProgressIndicators.CircularProgress(c_2.k(Modifier, 12f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                if (content !is SharedLinksLoaded) {
                    // Content that is none of error, loading or loaded throws from
                    // WhenBranches.unmatched instead of showing nothing.
                    throw WhenBranches.unmatched(-2038478524, composer, false)
                }
                composer.startReplaceGroup(1232186977)
                // The same capture1 object is the list's event callback and the key for
                // SharedLinksLambda(onEventReference, 1), the refresh callback, which is rebuilt
                // only when that reference changes by equality.
                val onEventReference = capture1 as KFunction<*>
                val onEvent = onEventReference as (Any?) -> Unit
                val isRefreshing = content.isRefreshing
                composer.startReplaceGroup(5004770)
                val eventChanged = composer.changed(onEventReference)
                var refreshValue = composer.rememberedValue()
                if (eventChanged || refreshValue === Composer.Empty) {
                    refreshValue = SharedLinksLambda(onEventReference, 1)
                    composer.updateRememberedValue(refreshValue)
                }
                val onRefresh = refreshValue as () -> Unit
                composer.endReplaceGroup()
                ContentUi.LinksList(content, onEvent, isRefreshing, onRefresh, null, composer, 0)
                composer.endReplaceGroup()
            }
            // Closes the outer Box.
            composer.endNode()
        }
    }

    /**
     * Kind 14: a shared-link row's trailing slot. While capture1, a SharedLinkItem, is being
     * removed, an accent-coloured spinner is shown; otherwise a remove menu item is shown, which
     * sends the item through capture2, the event callback.
     */
    private fun renderConversationRow(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as RowContentScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This replace group is closed in both branches. In the else branch it closes before
            // the string lookup and the menu item, so only the removing branch's content sits
            // inside it.
            composer.startReplaceGroup(28107082)
            val item = capture1 as SharedLinkItem
            if (item.isRemoving) {
                var colors = composer.consume(ColorLocals.localColors) as ColorScheme?
                if (colors == null) {
                    val colorsFactory = composer.consume(ColorLocals.localColorsFactory) as ColorSchemeFactory
                    var mode = composer.consume(ThemeModeLocals.localThemeMode) as ThemeMode?
                    if (mode == null) {
                        composer.startReplaceGroup(1295570122)
                        val inspectionMode = composer.consume(InspectionLocals.localInspectionMode) as Boolean
                        composer.endReplaceGroup()
                        mode = if (inspectionMode) {
                            ThemeMode.STANDARD
                        } else if (B2_2.B(composer, 1295571704, composer, false)) {
                            ThemeMode.LIGHTS_OUT
                        } else {
                            ThemeMode.STANDARD
                        }
                    }
                    colors = colorsFactory.create(mode, composer)
                }
                val accent = colors.accent
                val f1 = 24f
                // The spinner uses f1 (24) in both of its size calls and a stroke of 2, coloured
                // with the scheme's accent.
                ProgressIndicators.CircularProgress(d_2.l(c_2.l(f1, 16f, Modifier), f1), accent, 2f, 0L, 0, 0.0f, composer, 390, 56)
                composer.endReplaceGroup()
            } else {
                composer.endReplaceGroup()
                val label = UiFunctions.stringResource(composer, R.string.grok_shared_links_remove)
                val icon = RemoveIcon
                composer.startReplaceGroup(-1633490746)
                val onEvent = capture2 as (Any?) -> Unit
                // RemoveLinkLambda(onEvent, item, 1) is rebuilt when the callback or the item
                // changes by equality, not only by instance, so an equal copy of the item keeps
                // the old lambda.
                val removeChanged = composer.changed(onEvent) or composer.changed(item)
                var removeValue = composer.rememberedValue()
                if (removeChanged || removeValue === Composer.Empty) {
                    removeValue = RemoveLinkLambda(onEvent, item, 1)
                    composer.updateRememberedValue(removeValue)
                }
                val onRemove = removeValue as () -> Unit
                composer.endReplaceGroup()
                Widgets.MenuItem(null, label, icon, null, null, null, null, null, false, onRemove, composer, 384, 505)
            }
        }
    }

    /**
     * Kind 15: the links header, then an effect keyed on the number of loaded links. capture1 must
     * be SharedLinksLoaded and capture2 a no-argument callback wrapped by SharedLinksCountEffect.
     */
    private fun renderLazyList(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ContentUi.LinksHeader(d_2.d(Modifier, 1.0f), composer, 6)
            val count: Int = (capture1 as SharedLinksLoaded).links.size
            composer.startReplaceGroup(5004770)
            val onCountChanged = capture2 as () -> Unit
            val callbackChanged = composer.changed(onCountChanged)
            var effectValue = composer.rememberedValue()
            if (callbackChanged || effectValue === Composer.Empty) {
                effectValue = SharedLinksCountEffect(onCountChanged, null)
                composer.updateRememberedValue(effectValue)
            }
            val effect = effectValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            RuntimeFunctions.launchedEffect(composer, count, effect)
        }
    }

    /**
     * Kind 16: returns a Modifier built from an animated offset. capture1 must be a no-argument
     * function that yields an Offset, and capture2 a function that turns a position lambda into a
     * Modifier. The receiver and flags are unused and there is no skip test.
     */
    private fun createTextFieldModifier(p1: Any?, p2: Any?, p3: Any?): Modifier {
        p1 as Modifier
        val composer = p2 as Composer
        (p3 as Number).toInt()
        composer.startReplaceGroup(759876635)
        var targetValue = composer.rememberedValue()
        val empty = Composer.Empty
        // The derived state is created once per slot with no key, so a later capture1 is not
        // picked up by it.
        if (targetValue === empty) {
            targetValue = RuntimeFunctions.derivedStateOf(capture1 as () -> Any?)
            composer.updateRememberedValue(targetValue)
        }
        val target = targetValue as State<*>
        // The Animatable starts at the target's current Offset, rebuilt from its packed value, and
        // uses offsetConverter and a visibility threshold built from offsetThreshold. It is
        // created once and never replaced.
        var animatableValue = composer.rememberedValue()
        if (animatableValue === empty) {
            val packedValue = (target.value as Offset).packedValue
            val initialOffset = Offset(packedValue)
            val converter = MagnifierDefaults.offsetConverter
            val threshold = MagnifierDefaults.offsetThreshold
            val visibilityThreshold = Offset(threshold)
            animatableValue = Animatable(initialOffset, converter, visibilityThreshold, 8)
            composer.updateRememberedValue(animatableValue)
        }
        val animatable = animatableValue as Animatable
        // The effect key is the constant Unit. The effect object is rebuilt only if the animatable
        // instance changes, and that instance is remembered without a key.
        val key = Unit
        val animatableChanged = composer.changedInstance(animatable)
        var effectValue = composer.rememberedValue()
        if (animatableChanged || effectValue === empty) {
            effectValue = MagnifierAnimationEffect(null, target, animatable)
            composer.updateRememberedValue(effectValue)
        }
        RuntimeFunctions.launchedEffect(composer, key, effectValue as Function2<Any?, Any?, Any?>)
        val animationState = animatable.internalState
        val stateChanged = composer.changed(animationState)
        var positionValue = composer.rememberedValue()
        // The position lambda CallbackLambda(18, animationState) is rebuilt when the animation
        // state changes by equality; capture2 receives this lambda, not an offset value.
        if (stateChanged || positionValue === empty) {
            positionValue = CallbackLambda(18, animationState)
            composer.updateRememberedValue(positionValue)
        }
        val position = positionValue as () -> Any?
        val modifier1 = (capture2 as (Any?) -> Modifier).invoke(position)
        composer.endReplaceGroup()
        return modifier1
    }

    /**
     * Kind 17: a column whose children are spaced by the current markdown block spacing. capture1
     * must be the column's Modifier and capture2 the children, called with the same scope.
     */
    private fun renderWithStyle(p1: Any?, p2: Any?, p3: Any?): Unit {
        val scope = p1 as MarkdownScope
        val composer = p2 as Composer
        var intValue = (p3 as Number).toInt()
        if ((intValue and 6) == 0) {
            intValue = intValue or (if (composer.changed(scope)) 4 else 2)
        }
        if ((intValue and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the scope's change bits (mask 0xe) are passed on to the children, e.g. 20
            // becomes 4.
            val changedMask = intValue and 0xe
            val style = MarkdownStyles.blockStyle(MarkdownStyles.currentStyle(scope, composer))
            val density = composer.consume(DensityLocals.localDensity) as Density
            // The current block style must define blockSpacing; when it is null, !! throws a
            // NullPointerException before any node is opened.
            val spacing = style.blockSpacing!!
            // The spacing is stored as a packed text size and turned into dp through the current
            // Density before spacedBy uses it.
            val columnPolicy = ColumnPolicies.columnPolicy(
                Arrangements.spacedBy(density.textSizeToDp(spacing.packedValue)),
                Alignments.start,
                composer,
                0,
            )
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = Widgets.materializeModifier(composer, capture1 as Modifier)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.setNodeProperty(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            RuntimeFunctions.setNodeProperty(composer, localMap, NodeSetters.setLocals)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                NodeUpdates.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            RuntimeFunctions.setNodeProperty(composer, modifier, NodeSetters.setModifier)
            (capture2 as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changedMask)
            composer.endNode()
        }
    }

    /**
     * Kind 18: one line of a code block, chosen by the int receiver. capture1 must be the
     * MarkdownScope used for the text and capture2 the Array of lines.
     */
    private fun renderCodeLine(p1: Any?, p2: Any?, p3: Any?): Unit {
        val index = (p1 as Number).toInt()
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        val changedFlags = if ((intValue and 6) == 0) intValue or (if (composer.changed(index)) 4 else 2) else intValue
        if ((changedFlags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val lines = capture2 as Array<String>
            val line = lines[index % lines.size]
            MarkdownTexts.Text(capture1 as MarkdownScope, line, null, null, 0, false, 0, composer, 0)
        }
    }

    /**
     * Kind 19: the user profile page. capture1 must be a DefaultUserProfileComponent, whose
     * effects are passed to h_2.m, and capture2 a MutableState holding a UserProfileState.
     */
    private fun renderUserProfile(p1: Any?, p2: Any?, p3: Any?): Unit {
        val contentPadding = p1 as Padding
        val composer = p2 as Composer
        var intValue = (p3 as Number).toInt()
        if ((intValue and 6) == 0) {
            intValue = intValue or (if (composer.changed(contentPadding)) 4 else 2)
        }
        if ((intValue and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val component = capture1 as DefaultUserProfileComponent
            com.google.android.gms.internal.play_billing.h_2.m(component.effects, composer, 0)
            val profile = ((capture2 as MutableState<*>).value as UserProfileState).profile
            composer.startReplaceGroup(5004770)
            val componentChanged = composer.changedInstance(component)
            var sendValue = composer.rememberedValue()
            if (componentChanged || sendValue === Composer.Empty) {
                // The sendEvent reference is rebuilt only when the component instance changes; it
                // is stored in the slot before it is assigned locally.
                val reference = FunctionReference1(
                    1, component, UserProfileComponent::class.java, "sendEvent",
                    "sendEvent(Lcom/x/grok/history/settings/userprofile/GrokUserProfileComponent\$Event;)V", 0, 29,
                )
                composer.updateRememberedValue(reference)
                sendValue = reference
            }
            val sendEvent = sendValue as KFunction<*>
            composer.endReplaceGroup()
            // (intValue shl 3) and 0x70 moves the padding's change bits from bits 1–3 to bits 4–6,
            // the position for ProfileContent's second argument: 4 (changed) becomes 32 and 2
            // becomes 16.
            ProfileUi.ProfileContent(profile, contentPadding, sendEvent as (Any?) -> Unit, null, composer, (intValue shl 3) and 0x70)
        }
    }

    /**
     * Kind 20: the profile header in a container scope: avatar, name fields and profile options
     * separated by spacers. capture1 must be a UserProfile and capture2 the event callback shared
     * by the name fields and the options.
     */
    private fun renderSettingsContainer(p1: Any?, p2: Any?, p3: Any?): Unit {
        val scope = p1 as ContainerScope
        val composer = p2 as Composer
        var intValue = (p3 as Number).toInt()
        if ((intValue and 6) == 0) {
            intValue = intValue or (if (composer.changed(scope)) 4 else 2)
        }
        if ((intValue and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val f1 = 32f
            Spacers.Spacer(composer, d_2.e(Modifier, f1))
            val profile = capture1 as UserProfile
            ProfileUi.Avatar(profile.avatar, null, composer, 0)
            Spacers.Spacer(composer, d_2.e(Modifier, 48f))
            val displayName = profile.displayName
            // A missing display name or username is shown as an empty string, so the name fields
            // always get non-null text.
            val name = displayName ?: ""
            val username = profile.username
            // Both ProfileUi calls get only the scope's change bits (mask 0xe) as their flags.
            val changedMask = intValue and 0xe
            ProfileUi.NameFields(scope, name, username ?: "", capture2 as (Any?) -> Unit, composer, changedMask)
            Spacers.Spacer(composer, d_2.e(Modifier, f1))
            val onEvent = capture2 as (Any?) -> Unit
            ProfileUi.ProfileOptions(scope, profile.preferences, onEvent, composer, changedMask)
        }
    }

    /**
     * Kind 21: the voice settings sheet, a column with a header title, a section spacer, the list
     * from D1_2.t and an end spacer. capture1 must be a List and capture2 the one-argument
     * callback handed to that list.
     */
    private fun renderVoiceSettingsSheet(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as ColumnContentScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = Widgets.materializeModifier(composer, Modifier)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.setNodeProperty(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            RuntimeFunctions.setNodeProperty(composer, localMap, NodeSetters.setLocals)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                NodeUpdates.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            RuntimeFunctions.setNodeProperty(composer, modifier, NodeSetters.setModifier)
            val title = UiFunctions.stringResource(composer, R.string.grok_voice_settings)
            val typographyLocal = TypographyLocals.localTypography
            // Typography lookup mirroring the colour lookup: provided tokens are used as is;
            // otherwise the factory builds them for the provided mode, or for the mode chosen by
            // inspection mode and B2_2.B when none is provided.
            var typography = composer.consume(typographyLocal) as TypographyTokens?
            if (typography == null) {
                val typographyFactory = composer.consume(TypographyLocals.localTypographyFactory) as TypographyFactory
                var mode = composer.consume(ThemeModeLocals.localThemeMode) as ThemeMode?
                if (mode == null) {
                    composer.startReplaceGroup(1295570122)
                    val inspectionMode = composer.consume(InspectionLocals.localInspectionMode) as Boolean
                    composer.endReplaceGroup()
                    mode = if (inspectionMode) {
                        ThemeMode.STANDARD
                    } else if (B2_2.B(composer, 1295571704, composer, false)) {
                        ThemeMode.LIGHTS_OUT
                    } else {
                        ThemeMode.STANDARD
                    }
                }
                typography = typographyFactory.create(mode, composer)
            }
            val headerStyle = typography.headerStyle
            Texts.Text(
                title, d_2.d(Modifier, 1.0f), 0L, null, 0L, null, null, null, 0L, null,
                TextAlignment(3), 0L, 0, false, 0, 0, null, headerStyle, composer, 48, 0, 130044,
            )
            Design.SectionSpacer(composer, 0)
            D1_2.t(capture1 as List<*>, capture2 as (Any?) -> Unit, null, composer, 0)
            Design.EndSpacer(composer, 0)
            composer.endNode()
        }
    }

    /**
     * Kind 22: the upsell screen in PaywallMode.Upsell. capture1 must be the no-argument callback
     * handed to the screen and capture2 an extra Padding that UiHelpers.plus combines with the
     * scaffold's inner padding.
     */
    private fun renderUpsell(p1: Any?, p2: Any?, p3: Any?): Unit {
        val innerPadding = p1 as Padding
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        val changedFlags = if ((intValue and 6) == 0) intValue or (if (composer.changed(innerPadding)) 4 else 2) else intValue
        if ((changedFlags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val mode = PaywallMode.Upsell
            val modifier = c_2.j(Modifier, UiHelpers.plus(innerPadding, capture2 as Padding, composer))
            UpsellUi.UpsellScreen(mode, capture1 as () -> Unit, modifier, null, composer, 6, 8)
        }
    }

    /**
     * Kind 23: a menu built by a builder. capture1 must fill a MenuBuilder and capture2 the
     * MenuStyle used to render it. Instead of the skipping test, composer.shouldExecute decides:
     * parametersChanged is false for 16 or 18 and true for 17 or 0, and bit 0 is passed alongside
     * it.
     */
    private fun renderSheetContent(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as ColumnContentScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        val parametersChanged = (intValue and 0x11) != 16
        val flags = intValue and 1
        if (composer.shouldExecute(parametersChanged, flags)) {
            var builderValue = composer.rememberedValue()
            if (builderValue === Composer.Empty) {
                // The MenuBuilder is created once per slot and reused; with the clear below, a
                // builder that capture1 fills with two items still holds two after recomposition,
                // not four.
                builderValue = MenuBuilder()
                composer.updateRememberedValue(builderValue)
            }
            val builder = builderValue as MenuBuilder
            // The remembered builder is refilled on every composition
            builder.items.clear()
            (capture1 as (MenuBuilder) -> Unit).invoke(builder)
            builder.Render(capture2 as MenuStyle, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Kind 24: the visibility scope and flags are unused and there is no skip test. The panel
     * item's primary and secondary lists are converted to immutable lists on every call and shown
     * with capture2, a two-argument content function; capture1 must be the PanelItem.
     */
    private fun renderAnimatedContent(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as VisibilityScope
        val composer = p2 as Composer
        (p3 as Number).toInt()
        val item = capture1 as PanelItem
        val primaryItems = Conversions.toImmutable(item.primaryItems)
        val secondaryItems = Conversions.toImmutable(item.secondaryItems)
        val content = capture2 as Function2<Any?, Any?, Any?>
        TaskUi.PanelItemList(primaryItems, secondaryItems, capture1 as PanelItem, content, null, composer, 0)
    }

    /**
     * Kind 25: shows the selected item's attachment, if any. capture1 must be a PanelState and
     * capture2 the event callback. With no selected item, or one without an attachment, nothing is
     * composed.
     */
    private fun renderAnimatedPanel(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as VisibilityScope
        val composer = p2 as Composer
        (p3 as Number).toInt()
        val state = capture1 as PanelState
        val selectedItem = state.selectedItem
        val attachment = if (selectedItem != null) {
            selectedItem.attachment
        } else {
            null
        }
        if (attachment != null) {
            // The callback group exists only while an attachment is shown; PanelLambda(4, onEvent,
            // state) is rebuilt when the callback changes by equality or the state is a different
            // instance.
            composer.startReplaceGroup(-1633490746)
            val onEvent = capture2 as (Any?) -> Unit
            val eventChanged = composer.changed(onEvent) or composer.changedInstance(state)
            var actionValue = composer.rememberedValue()
            if (eventChanged || actionValue === Composer.Empty) {
                actionValue = PanelLambda(4, onEvent, state)
                composer.updateRememberedValue(actionValue)
            }
            val onAction = actionValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            ContentUi.AttachmentView(attachment, onAction, null, composer, 0)
        }
    }

    /**
     * Kind 26: a horizontally scrolling row of options, spaced by f2 (12) and vertically centred,
     * with f1 (12) passed to c_2.o. capture1 must be an OptionList and capture2 a two-argument
     * selection handler.
     */
    private fun renderAnimatedLabel(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as VisibilityScope
        val composer = p2 as Composer
        (p3 as Number).toInt()
        val f1 = 12f
        val f2 = f1
        val modifier = c_2.o(Modifier, 0.0f, f1, 0.0f, 0.0f, 13)
        val verticalAlignment = Alignments.centerVertically
        val spacing = Arrangements.spacedBy(f2)
        composer.startReplaceGroup(-1633490746)
        val options = capture1 as OptionList
        val optionsChanged = composer.changedInstance(options)
        val onSelect = capture2 as Function2<Any?, Any?, Any?>
        // The row content ItemsLambda(19, options, onSelect) is rebuilt when the option list
        // instance or the handler changes; or keeps both checks running.
        val contentChanged = optionsChanged or composer.changed(onSelect)
        var contentValue = composer.rememberedValue()
        if (contentChanged || contentValue === Composer.Empty) {
            contentValue = ItemsLambda(19, options, onSelect)
            composer.updateRememberedValue(contentValue)
        }
        val content = contentValue as (Any?) -> Unit
        composer.endReplaceGroup()
        UiFunctions.LazyRow(modifier, null, null, false, spacing, verticalAlignment, null, false, null, content, composer, 221190, 462)
    }

    /**
     * Kind 27: a syntax-coloured code block. capture1 must be the code String and capture2 the
     * language name or null. Highlights are computed and remembered first, then turned into a
     * remembered AnnotatedText, which is shown last.
     */
    private fun renderCodeBlock(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as MarkdownScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val textColor = Design.codeColors(composer).foreground()
            val themeMode = Design.themeMode(composer)
            val isDarkTheme = ThemeModeLocals.isDarkTheme(composer)
            composer.startReplaceGroup(-1746271574)
            val code = capture1 as String
            val codeChanged = composer.changed(code)
            val language = capture2 as String?
            val languageChanged = codeChanged or composer.changed(language)
            // The highlight list is recomputed when the code, the language or the theme mode's
            // ordinal changes; otherwise the list from the last computation is reused, and the
            // analysis below is skipped.
            val highlightsChanged = composer.changed(themeMode.ordinal) or languageChanged
            var highlightsValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (highlightsChanged || highlightsValue === empty) {
                if (language != null) {
                    // The language must match a SyntaxLanguage entry name, ignoring case, so a
                    // name that differs from an entry only in letter case still matches. A null or
                    // unknown language gives an empty list, so the code is shown with no colour
                    // spans.
                    val syntaxLanguage = SyntaxLanguage.entries.firstOrNull { it.name.equals(language, ignoreCase = true) }
                    if (syntaxLanguage != null) {
                        // The theme map for the current dark flag must contain "darcula"; if it
                        // doesn't, !! throws a NullPointerException.
                        val syntaxTheme = SyntaxThemes.themes(isDarkTheme)["darcula"]!! as SyntaxTheme
                        // Keeps only the RGB bits of the text colour: an ARGB value of 0xFF202124
                        // becomes 0x202124. Keywords get this colour, so they appear in the base
                        // text colour rather than a theme colour.
                        val plainColor = Colors.toArgb(textColor) and 0xffffff
                        CoroutineSupport.prepare(CoroutineTargets.primary)
                        // The rule set is chosen by the language's ordinal, 0 through 17; an entry
                        // with a higher ordinal throws NoWhenBranchMatchedException, so a new
                        // SyntaxLanguage entry needs its own branch here.
                        val structure: CodeStructure = when (syntaxLanguage.ordinal) {
                            0 -> CodeAnalyzer.analyze(code, SyntaxRules.defaultRules)
                            1 -> CodeAnalyzer.analyze(code, SyntaxRules.mixedRules)
                            2 -> CodeAnalyzer.analyze(code, SyntaxRules.kotlinRules)
                            3 -> CodeAnalyzer.analyze(code, SyntaxRules.dartRules)
                            4 -> CodeAnalyzer.analyze(code, SyntaxRules.pythonRules)
                            5 -> CodeAnalyzer.analyze(code, SyntaxRules.csharpRules)
                            6 -> CodeAnalyzer.analyze(code, SyntaxRules.javaRules)
                            7 -> CodeAnalyzer.analyze(code, SyntaxRules.swiftRules)
                            8 -> CodeAnalyzer.analyze(code, SyntaxRules.goRules)
                            9 -> CodeAnalyzer.analyze(code, SyntaxRules.phpRules)
                            10 -> CodeAnalyzer.analyze(code, SyntaxRules.rustRules)
                            11 -> CodeAnalyzer.analyze(code, SyntaxRules.typescriptRules)
                            12 -> CodeAnalyzer.analyze(code, SyntaxRules.javascriptRules)
                            13 -> CodeAnalyzer.analyze(code, SyntaxRules.perlRules)
                            14 -> CodeAnalyzer.analyze(code, SyntaxRules.rubyRules)
                            15 -> CodeAnalyzer.analyze(code, SyntaxRules.shellRules)
                            16 -> CodeAnalyzer.analyze(code, SyntaxRules.cRules)
                            17 -> CodeAnalyzer.analyze(code, SyntaxRules.cppRules)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Highlights are added by category in a fixed order: marks, punctuation,
                        // keywords, strings, literals, annotations, comments and multiline
                        // comments. The span ranges built below follow this order.
                        val list = ArrayList<Any?>()
                        for (location in structure.marks as Set<PhraseLocation>) {
                            list.add(ColorHighlight(syntaxTheme.mark, location))
                        }
                        for (location in structure.punctuations as Set<PhraseLocation>) {
                            list.add(ColorHighlight(syntaxTheme.punctuation, location))
                        }
                        for (location in structure.keywords as Set<PhraseLocation>) {
                            list.add(ColorHighlight(plainColor, location))
                        }
                        for (location in structure.strings as Set<PhraseLocation>) {
                            list.add(ColorHighlight(syntaxTheme.string, location))
                        }
                        for (location in structure.literals as Set<PhraseLocation>) {
                            list.add(ColorHighlight(syntaxTheme.literal, location))
                        }
                        for (location in structure.annotations as Set<PhraseLocation>) {
                            list.add(ColorHighlight(syntaxTheme.metadata, location))
                        }
                        for (location in structure.comments as Set<PhraseLocation>) {
                            list.add(ColorHighlight(syntaxTheme.comment, location))
                        }
                        for (location in structure.multilineComments as Set<PhraseLocation>) {
                            list.add(ColorHighlight(syntaxTheme.multilineComment, location))
                        }
                        highlightsValue = list
                    } else {
                        highlightsValue = emptyList<Any?>()
                    }
                } else {
                    highlightsValue = emptyList<Any?>()
                }
                composer.updateRememberedValue(highlightsValue)
            }
            val highlights = highlightsValue as List<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1633490746)
            // The annotated text is rebuilt when the code or the highlight list changes by
            // equality, so an equal recomputed list reuses the previous text.
            val textChanged = composer.changed(code) or composer.changed(highlights)
            var textValue = composer.rememberedValue()
            if (textChanged || textValue === empty) {
                val builder = StringBuilder(16)
                ArrayList<Any?>()
                val styles = ArrayList<Any?>()
                ArrayList<Any?>()
                // The code is appended once, unchanged; highlights only add style ranges over it
                // and never change the characters.
                builder.append(code)
                for (highlight in highlights as Iterable<CodeHighlight>) {
                    val colorHighlight = if (highlight is ColorHighlight) {
                        highlight
                    } else {
                        null
                    }
                    val color = if (colorHighlight != null) {
                        // Forces full opacity onto the highlight's RGB: 0x00CC7832 and 0x7FCC7832
                        // both become 0xFFCC7832. A highlight that isn't a ColorHighlight gets an
                        // unspecified colour.
                        Colors.color((colorHighlight.rgb and 0xffffff) or 0xff000000.toInt())
                    } else {
                        ColorValues.unspecified
                    }
                    // A BoldHighlight adds bold weight; any other highlight has no weight set, so
                    // at most the colour changes.
                    val fontWeight = if ((highlight as? BoldHighlight) != null) FontWeights.bold else null
                    val spanStyle = SpanStyle(color, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530)
                    val start = highlight.location().start
                    val end = highlight.location().end
                    styles.add(StyledRange(spanStyle, start, end, null, 8))
                }
                val text = builder.toString()
                val ranges = ArrayList<Any?>(styles.size)
                val size = styles.size
                // Each styled range is turned into its final form with the full text length, so
                // every range is resolved against the whole code string.
                for (i in 0 until size) {
                    ranges.add((styles[i] as StyledRange).toRange(builder.length))
                }
                val annotated = AnnotatedText(text, ranges as List<*>)
                composer.updateRememberedValue(annotated)
                textValue = annotated
            }
            val annotatedText = textValue as AnnotatedText
            composer.endReplaceGroup()
            Texts.AnnotatedTextView(
                annotatedText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, null, composer, 0, 0, 524286,
            )
        }
    }

    /**
     * Kind 28: a row label with an optional leading icon. When capture1, a nullable IconSpec, is
     * present, it is drawn with the test tag "label-icon"; capture2 must be the label String.
     */
    private fun renderLabel(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as RowContentScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The icon is conditional, so it sits in its own replace group, and the text after it
            // keeps its slot position whether or not an icon is shown.
            composer.startReplaceGroup(1680174376)
            if (capture1 as IconSpec? != null) {
                val modifier = androidx.compose.ui.platform.a_2.a(d_2.b, "label-icon")
                Widgets.Icon(capture1 as IconSpec, null, modifier, 0L, false, composer, 432, 24)
            }
            composer.endReplaceGroup()
            // The label text gets 1 in the argument slot after false; every other styling argument
            // is left at its default value.
            Texts.Text(
                (capture2 as String).toString(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 1, 0, null, null, composer, 0, 24576, 245758,
            )
        }
    }

    /**
     * Kind for every value outside 0 to 28: a dropdown menu's items in a column scope. capture1
     * must be an OptionList and capture2 the MutableState wrapped by the dismiss lambda.
     */
    private fun renderDropdownMenu(p1: Any?, p2: Any?, p3: Any?): Unit {
        val scope = p1 as ColumnContentScope
        val composer = p2 as Composer
        var intValue = (p3 as Number).toInt()
        if ((6 and intValue) == 0) {
            intValue = intValue or (if (composer.changed(scope)) 4 else 2)
        }
        if ((intValue and 0x13) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val items = DropdownItems
        composer.startReplaceGroup(5004770)
        var dismissValue = composer.rememberedValue()
        // The dismiss lambda DismissLambda(expanded, 13) is built only when the slot is empty, so
        // later compositions keep the first instance even if capture2 is replaced.
        if (dismissValue === Composer.Empty) {
            val expanded = capture2 as MutableState<*>
            dismissValue = DismissLambda(expanded, 13)
            composer.updateRememberedValue(dismissValue)
        }
        val onDismiss = dismissValue as () -> Unit
        composer.endReplaceGroup()
        // The flags passed on are the scope's change bits (mask 0xe) ORed with the constant 0xd80,
        // e.g. 18 becomes 0xd82.
        items.Content(scope, capture1 as OptionList, onDismiss, composer, (intValue and 0xe) or 0xd80)
    }
}
