/*
 * Runs one Compose slot lambda that takes an argument, a Composer and change flags, with the body
 * picked by kind: 0 returns a scroll Modifier, 1 renders a panel inside a menu surface, 2 emits
 * menu items, 3 draws a chip row, and any other value shows error banners for a poster state. The
 * fields state, callback and enabled are cast to a different type in each branch, so a caller must
 * pass what the chosen branch expects or a ClassCastException follows. Each branch uses the
 * Compose remember pattern: it reads composer.rememberedValue(), rebuilds the object when its
 * inputs changed or the slot holds Composer.Empty, then stores it. This keeps handler identity
 * across recompositions. The reads happen in a fixed order that must stay stable between
 * compositions.
 */
package app.callbacks

import ai.x.grok.R
import androidx.compose.foundation.gestures.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.InactiveToggleAction
import app.actions.PrimaryAction
import app.actions.SecondaryAction
import app.actions.TargetAction
import app.actions.TertiaryAction
import app.actions.ToggleOnAction
import app.banner.BannerLambda
import app.compose.ComposeHelpers
import app.dimens.Dimens
import app.functions.UiAction
import app.gestures.DeltaScrollable
import app.gestures.ScrollAxis
import app.gestures.ScrollableSource
import app.handlers.PosterHandler
import app.hosting.HostScope
import app.icons.AppIcons
import app.icons.IconAsset
import app.interaction.InteractionTracker
import app.material.MenuSurface
import app.material.PanelColors
import app.material.PanelState
import app.menu.MenuClickHandler
import app.menuitems.MenuItems
import app.panels.PanelContent
import app.platform.UiLocals
import app.poster.PosterAction
import app.poster.PosterState
import app.props.PropertiesLambda
import app.runtime.RuntimeHelpers
import app.scrolling.OffsetLambda
import app.semantics.Semantics
import app.slots.Slots
import app.styles.ChipStyles
import app.theme.Palette
import app.ui.UiHelpers
import app.uikit.UiKit
import app.units.TextDirection

/**
 * Lambda Compose `(T, Composer, Int) -> Any?` ; `kind` choisit le cas exécuté.
 */
@Suppress("UNCHECKED_CAST")
class ComposeSlotLambda(
    val state: Any?,
    val callback: Any?,
    val enabled: Boolean,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only swaps the order of callback and enabled, then delegates to the primary constructor with
     * the same kind.
     */
    constructor(state: Any?, enabled: Boolean, callback: Any?, kind: Int) : this(state, callback, enabled, kind)

    /**
     * Only kind 2 uses p3; the other branches cast it to Number, which fails on a non-number, and
     * discard the value.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Expects p1 to be a Modifier, state a ScrollHost and callback an InteractionTracker,
            // and returns the combined Modifier instead of Unit.
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceGroup(805428266)
                // Reading the direction through consume makes this group recompose when the layout
                // direction changes.
                val isRtl = composer.consume(UiLocals.layoutDirection) == TextDirection.Rtl
                val host = state as ScrollHost
                val axis = host.orientation
                // False only for a non-vertical axis in right-to-left layout. For example, a
                // horizontal axis with Rtl gives false; a vertical axis with Rtl gives true.
                val userScroll = axis.value as ScrollAxis == ScrollAxis.Vertical || !isRtl
                val hasLambdaRemember = composer.changed(host)

                var scrollAction = composer.rememberedValue()
                // OffsetLambda captures host, so it is rebuilt whenever host changes to avoid
                // keeping an old host.
                if (hasLambdaRemember || scrollAction == Composer.Empty) {
                    scrollAction = OffsetLambda(2, host)
                    composer.updateRememberedValue(scrollAction)
                }
                // rememberLatest gives a stable handle to the newest scroll action, which the
                // once-created DeltaScrollable below relies on.
                val scrollHandle = RuntimeHelpers.rememberLatest(scrollAction as Function1<Any?, Any?>, composer)

                var flingBehavior = composer.rememberedValue()
                // No changed check here: the scrollable is built once and reaches the current
                // action through scrollHandle.
                if (flingBehavior == Composer.Empty) {
                    val baseHandle = DeltaLambda(scrollHandle, 17)
                    val scrollable = DeltaScrollable(baseHandle)
                    composer.updateRememberedValue(scrollable)
                    flingBehavior = scrollable
                }
                val fling = flingBehavior as ScrollableSource
                // Uses `or` rather than `||` so both changed calls always run and the slot reads
                // stay in the same order.
                val changed = composer.changed(fling) or composer.changed(host)
                var overscroll = composer.rememberedValue()
                if (changed || overscroll == Composer.Empty) {
                    overscroll = DragConnection(fling, host)
                    composer.updateRememberedValue(overscroll)
                }
                val connection = overscroll as DragConnection

                // Enables the gesture only when enabled is true and host.limit.current() is
                // non-zero. A limit of 0.0f disables it even when enabled is true.
                val combined = a_2.c(
                    Modifier,
                    connection,
                    axis.value as ScrollAxis,
                    enabled && host.limit.current() != 0.0f,
                    userScroll,
                    callback as InteractionTracker,
                )
                // Closes the group opened before the layout-direction read; it must run before the
                // return.
                composer.endReplaceGroup()
                return combined
            }
            1 -> {
                // Expects p1 to be a HostScope, state a PanelState and callback PanelColors.
                val snackbarData = p1 as HostScope
                val composer = p2 as Composer
                (p3 as Number).toInt()

                val filledModifier = d_2.l(Modifier, Dimens.panelWidth)
                var dismissHandler = composer.rememberedValue()
                // PropertiesLambda(17) captures no inputs, so it is created once and never
                // rebuilt.
                if (dismissHandler == Composer.Empty) {
                    dismissHandler = PropertiesLambda(17)
                    composer.updateRememberedValue(dismissHandler)
                }
                val semanticsModifier = Semantics.apply(filledModifier, false, dismissHandler as Function1<Any?, Any?>)

                // The remembered slot wraps a PanelContent that captures p1, state, callback and
                // enabled, and becomes the container's content.
                val lambdaSlot = Slots.rememberSlot(
                    -99063847,
                    PanelContent(1, state as PanelState, snackbarData, callback as PanelColors, enabled),
                    composer,
                )
                MenuSurface.Container(
                    semanticsModifier,
                    MenuSurface.defaults,
                    lambdaSlot,
                    composer,
                    432,
                )
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skips the whole body when the flag bits under 0x11 equal exactly 16 and the
                // composer is skipping. For example, flags 16 may skip, while flags 17 always
                // runs.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1633490746)
                    // Expects state to be a Function1 and callback a UiAction; both go into one
                    // MenuClickHandler that all five items share.
                    val applier = state as Function1<Any?, Any?>
                    val applierChanged = composer.changed(applier)
                    val errorSlot = callback as UiAction
                    // Non-short-circuit `or` so both changed checks run every time.
                    val hasLambdaRemember = applierChanged or composer.changed(errorSlot)
                    var errorHandler = composer.rememberedValue()
                    if (hasLambdaRemember || errorHandler == Composer.Empty) {
                        errorHandler = MenuClickHandler(2, applier, errorSlot)
                        composer.updateRememberedValue(errorHandler)
                    }
                    val onClick = errorHandler as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    // Emits five items in a fixed order. Only the second depends on enabled,
                    // choosing ToggleOnAction or InactiveToggleAction.
                    MenuItems.Item(TargetAction(null), onClick, composer, 8)
                    MenuItems.Item(
                        if (enabled) ToggleOnAction else InactiveToggleAction,
                        onClick,
                        composer,
                        0,
                    )
                    MenuItems.Item(PrimaryAction, onClick, composer, 0)
                    MenuItems.Item(SecondaryAction, onClick, composer, 0)
                    MenuItems.Item(TertiaryAction, onClick, composer, 0)
                }
                return Unit
            }
            3 -> {
                // Expects state to be the chip's label String and callback its UiAction; enabled
                // is passed through to the chip.
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val icon = AppIcons.chipIcon
                ComposeHelpers.ChipRow(
                    null,
                    null,
                    ChipStyles.standard,
                    Palette.accent(composer),
                    null,
                    icon,
                    state as String,
                    null,
                    enabled,
                    callback as UiAction,
                    composer,
                    384,
                    147,
                )
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Expects state to be a PosterState and callback a Function1 that every banner
                // handler wraps.
                val poster = state as PosterState
                val posterInfo = poster.status
                composer.startReplaceGroup(-535007033)
                val base = Modifier
                var resultComponent: IconAsset? = null
                // Stays null only when status is null, because the status branch always ends by
                // setting it to Unit; the fallback below depends on this.
                var rendered: Any? = null
                if (posterInfo != null) {
                    if (posterInfo.showIcon) {
                        resultComponent = AppIcons.bannerIcon
                        rendered = resultComponent
                    }
                    val retryState = posterInfo.action
                    // Offers retry only when the status action is RETRY and enabled is true.
                    val isRetry = retryState == PosterAction.RETRY && enabled
                    val fillModifier = d_2.d(base, 1.0f)
                    // Each of the three handlers gets its own replace group, so each remembered
                    // slot keeps its position.
                    composer.startReplaceGroup(5004770)
                    val onParamsChanged = callback as Function1<Any?, Any?>
                    val clickHandler = composer.changed(onParamsChanged)
                    var retryHandler = composer.rememberedValue()
                    if (clickHandler || retryHandler == Composer.Empty) {
                        retryHandler = BannerLambda(onParamsChanged, 28)
                        composer.updateRememberedValue(retryHandler)
                    }
                    val onRetry = retryHandler as UiAction
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1633490746)
                    // changedInstance(poster) rebuilds the close handler when the poster object
                    // changes, because PosterHandler captures it.
                    val hasLambda = composer.changed(onParamsChanged) or composer.changedInstance(poster)
                    var closeHandler = composer.rememberedValue()
                    if (hasLambda || closeHandler == Composer.Empty) {
                        closeHandler = PosterHandler(onParamsChanged, poster, 1)
                        composer.updateRememberedValue(closeHandler)
                    }
                    val onClose = closeHandler as UiAction
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val callbackRemember = composer.changed(onParamsChanged)
                    var dismissHandler = composer.rememberedValue()
                    if (callbackRemember || dismissHandler == Composer.Empty) {
                        dismissHandler = BannerLambda(onParamsChanged, 29)
                        composer.updateRememberedValue(dismissHandler)
                    }
                    val onDismiss = dismissHandler as UiAction
                    composer.endReplaceGroup()
                    // resultComponent is null unless showIcon is true, so the banner gets no icon
                    // in that case.
                    UiHelpers.ErrorBanner(
                        posterInfo.message,
                        fillModifier,
                        posterInfo.details,
                        resultComponent,
                        isRetry,
                        retryState,
                        onRetry,
                        onClose,
                        onDismiss,
                        null,
                        null,
                        null,
                        composer,
                        48,
                        0,
                        3584,
                    )
                    rendered = Unit
                }
                // Closes the group opened for the status banner; the moderation fallback below is
                // outside that group.
                composer.endReplaceGroup()
                // Sans statut, seul le contenu modéré affiche un message d'erreur
                if (rendered == null && poster.moderation != null) {
                    // Shows a localized moderation message with no details, icon, retry or
                    // handlers, at full width like the status banner.
                    UiHelpers.ErrorBanner(
                        UiKit.text(composer, R.string.error_content_moderated),
                        d_2.d(base, 1.0f),
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3120,
                        0,
                        4084,
                    )
                }
                return Unit
            }
        }
    }
}
