/*
 * Composes the collapsing header: a main media viewer followed by a survey card. Both share one
 * remembered haze state and a collapsed flag read from the header's height state. A derived value
 * from HeaderProgress over that same header state is blended with the theme's spinner header color
 * by ColorUtils.withAlpha. The result feeds a draw callback attached to the viewer's modifier.
 */
package imagegen

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawWithContent
import appearance.LocalDarkMode
import app.theme.SharedElementScope
import app.theme.ThemeMode
import app.compose2.ComposeUtils
import collapsing.CollapsingHeaderScope
import collapsing.HeaderModifier
import app.collapsing.HeaderStateHolder
import colors.ColorUtils
import drawing.DrawCallback
import app.chat2.MediaClicked
import app.image.feed.DisplayMode
import feed.MainMedia
import locals.DarkThemeLocal
import modifiers.zOrder
import functions.Supplier
import theme.LocalSpinnerColors
import app.theme2.SpinnerThemeLocal
import viewer.GrokComposeHelper

@Composable
fun CollapsingHeaderContent(
    collapsingHeaderScope: CollapsingHeaderScope,
    headerStateHolder: HeaderStateHolder,
    sharedElementScope: SharedElementScope,
    mainMedia: MainMedia,
    isLoading: Boolean,
    mediaSupplier: Supplier<*>,
    onMediaSelected: (MediaClicked) -> Unit,
    backBehavior: DisplayMode,
    rerollCallback: (DisplayMode) -> Unit
) {
    val hazeState = ComposeUtils.rememberHazeState()
    val headerState = headerStateHolder.headerState
    // This is an exact float comparison, so the header counts as collapsed only when its height
    // equals the minimum. Any height even slightly above it reads as expanded.
    val isCollapsed = headerState.heightValue.floatValue == headerState.getMinHeight()
    // The derived state is remembered so the same instance survives recompositions. It recomputes
    // only when the state objects it reads change.
    val scrollTracker = androidx.compose.runtime.remember { derivedStateOf(HeaderProgress(headerState, 0)) }
    // Explicit colors win; otherwise they are resolved for the current theme mode
    val spinnerColors = LocalSpinnerColors.current ?: SpinnerThemeLocal.current.resolve(
        LocalDarkMode.current ?: if (DarkThemeLocal.current) ThemeMode.STANDARD
        else if (isSystemInDarkTheme()) ThemeMode.LIGHTS_OUT else ThemeMode.STANDARD
    )
    // The tint is recomputed on every recomposition that reads a new progress value or gets
    // different spinner colors.
    val alpha = ColorUtils.withAlpha(scrollTracker.value, spinnerColors.headerColor)

    // The scrollable state returns each delta unchanged, which reports the whole scroll as
    // consumed while moving nothing itself.
    val collapsingHeaderModifier = HeaderModifier.scrollable(
        state = remember { ScrollableState { delta -> delta } },
        orientation = Orientation.Vertical
    )
    val contentModifier = collapsingHeaderModifier.zOrder(-1.0f)
    // This is keyed on alpha, so a new draw callback is created only when the blended color
    // changes.
    val drawBlock = remember(alpha) { DrawCallback(alpha, 11) }
    val finalModifier = contentModifier.drawWithContent(drawBlock)

    // The viewer and the survey card below receive the same hazeState instance and the same
    // isCollapsed value.
    GrokComposeHelper.MainMediaViewer(
        sharedElementScope, mainMedia, isCollapsed, isLoading,
        mediaSupplier, onMediaSelected, backBehavior, rerollCallback,
        finalModifier, hazeState
    )
    GrokComposeHelper.SurveyCard(
        collapsingHeaderScope, sharedElementScope, hazeState,
        isCollapsed, mainMedia, onMediaSelected, mediaSupplier
    )
}
