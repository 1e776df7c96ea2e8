/*
 * Provides shared Compose building blocks for dialogs, a pill-shaped tab row and tinted info
 * cards, plus small helpers that build realtime events and read an app's version code.
 * ConfirmDialog turns plain strings, an optional icon and button styles into slot lambdas for
 * ModalDialog, which wraps Material's AlertDialog. LabelText feeds an optional icon and a text
 * into InfoCard, and InfoCard tints its content through TintedBox. The event helpers all go
 * through createEvent, which wraps one RealtimeContent in a RealtimeItem and stamps it with the
 * current time.
 */
package app.ui4

import android.content.pm.PackageInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.chat.ui.IconImage
import app.icons.IconResource
import app.design.cardColorScheme
import app.ui.compose2.TypographyLocals.LocalTextStyles as LocalAppTypography
import app.ui.compose2.TypographyLocals.LocalTextStylesFactory as LocalAppTypographyFactory
import app.ui.compose2.ThemeModeLocals.LocalThemeMode as LocalThemeConfig
import app.theme.Palette
import app.theme.Spacing
import app.theme.ThemeProvider.LocalColors as LocalAppColors
import app.theme.ThemeProvider.LocalColorsFactory as LocalAppColorsFactory
import app.theme.ThemeDefaults.defaultThemeConfig
import app.ui.button.PrimaryButtonStyle
import app.ui.button.SecondaryButtonStyle
import app.ui.button.StyledTextButton
import app.ui.card.InfoCardColors
import app.grok.tasks.ButtonStyle
import app.ui.tabs.TabItemSize

/**
 * Every slot is forwarded unchanged to AlertDialog, so the only difference from calling it
 * directly is the smaller touch-target minimum applied around it.
 */
@Composable
fun ModalDialog(
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Lowers the minimum size Material components reserve for touch to 24.dp, so caller-supplied
    // buttons and icons inside the dialog can be laid out smaller than the usual 48.dp target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 24.dp) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton,
            modifier = modifier,
            dismissButton = dismissButton,
            icon = icon,
            title = title,
            text = text
        )
    }
}

/**
 * @param title the dialog title
 * @param text the dialog text
 * @param dismissButtonLabel the label for the dismiss button; if null, no button is present
 */
@Composable
fun ConfirmDialog(
    confirmButtonLabel: String,
    confirmButtonOnClick: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButtonLabel: String? = null,
    dismissButtonOnClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
    icon: IconResource? = null,
    title: String,
    text: String,
    confirmButtonStyle: ButtonStyle = PrimaryButtonStyle,
    dismissButtonStyle: ButtonStyle = SecondaryButtonStyle,
    // falls back to a typography built for the current (or default) theme config
    titleStyle: TextStyle = (LocalAppTypography.current
        ?: LocalAppTypographyFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())).title
) {
    // A null icon yields a null slot rather than an empty lambda, so AlertDialog lays out no icon
    // area at all.
    val iconContent: (@Composable () -> Unit)? = if (icon == null) null else {
        { IconImage(icon) }
    }
    ModalDialog(
        confirmButton = { StyledTextButton(confirmButtonLabel, confirmButtonStyle, confirmButtonOnClick) },
        modifier = modifier,
        dismissButton = {
            if (dismissButtonLabel != null && dismissButtonOnClick != null) {
                StyledTextButton(dismissButtonLabel, dismissButtonStyle, dismissButtonOnClick)
            }
        },
        icon = iconContent,
        title = { Text(title, style = titleStyle) },
        text = { Text(text) },
        onDismissRequest = onDismissRequest
    )
}

// ----------------------------
// TabRow
// ----------------------------
@Composable
fun <T> TabRow(
    selectedIndex: Int,
    tabs: List<T>,
    tabContent: @Composable (T) -> Unit,
    onTabClick: (Int, T) -> Unit,
    modifier: Modifier = Modifier,
    contentColor: Color = Palette.tabContent
) {
    // falls back to colors built for the current (or default) theme config
    val colors = LocalAppColors.current
        ?: LocalAppColorsFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())
    // The container is the theme surface color at 80% opacity, so whatever lies behind the tab row
    // shows through slightly.
    val containerColor = colors.surface.copy(alpha = 0.8f)
    val tabSize = TabItemSize
    // Each tab gets a square of TabItemSize, so the row is TabItemSize times the tab count wide;
    // three tabs give a width of three TabItemSize units, and an empty list gives zero width. The
    // indicator reads tabPositions[selectedIndex], so selectedIndex must be a valid index into
    // tabs.
    androidx.compose.material3.TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier
            .size(width = tabSize * tabs.size, height = tabSize)
            .clip(MaterialTheme.shapes.extraLarge),
        containerColor = containerColor,
        contentColor = contentColor,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedIndex]) }
            )
        },
        divider = {},
        tabs = {
            tabs.forEachIndexed { index, tab ->
                Tab(selected = index == selectedIndex, onClick = { onTabClick(index, tab) }) {
                    // onTabClick receives both the position and the item, so callers need not look
                    // the item up again.
                    tabContent(tab)
                }
            }
        }
    )
}

// ----------------------------
// Info card
// ----------------------------
@Composable
fun InfoCard(
    modifier: Modifier,
    colors: InfoCardColors,
    shape: Shape,
    content: @Composable () -> Unit
) {
    // One spacing value serves both as the card's side padding and as the gap between its row
    // children.
    val spacing = Spacing.small
    Box(
        modifier = modifier
            .clip(shape)
            .background(colors.containerColor, RectangleShape)
            .padding(horizontal = spacing)
    ) {
        // The row takes the smallest intrinsic height of its children, which lets children that
        // fill the height match the tallest one instead of stretching further.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // TintedBox adds no layout node, so each element that content emits becomes its own
            // Row child and gets the spacing and vertical centering.
            TintedBox(colors.contentColor) { content() }
        }
    }
}

// ----------------------------
// Text with label
// ----------------------------
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    colors: InfoCardColors = InfoCardColors(cardColorScheme().cardContent, cardColorScheme().cardBackground),
    shape: Shape = MaterialTheme.shapes.medium,
    icon: IconResource? = null
) {
    // The icon and the text become two Row children inside InfoCard, placed side by side with
    // Spacing.small between them.
    InfoCard(modifier, colors, shape) {
        if (icon != null) {
            IconImage(icon)
        }
        Text(text)
    }
}

/**
 * Sets the default content color for everything composed in content without wrapping it in a
 * layout.
 */
@Composable
fun TintedBox(
    color: Color,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalContentColor provides color) {
        content()
    }
}

/**
 * The completion flag travels inside RealtimeProperties; text and requestId may be null.
 */
fun realtimeContentEvent(type: RealtimeContentType, text: String?, isComplete: Boolean, requestId: String?): RealtimeEvent {
    return createEvent(RealtimeContent(type, text = text, requestId = requestId, properties = RealtimeProperties(isComplete)))
}

/**
 * A reset event carries no text, no request id and null properties.
 */
fun resetEvent(): RealtimeEvent {
    return createEvent(RealtimeContent(RealtimeContentType.RESET, properties = null))
}

/**
 * Each event holds exactly one content item, and its timestamp is wall-clock milliseconds taken at
 * creation.
 */
fun createEvent(content: RealtimeContent): RealtimeEvent {
    val item = RealtimeItem(listOf(content))
    return RealtimeEvent(item, System.currentTimeMillis())
}

/**
 * PackageInfo.longVersionCode exists only from API level 28, so this must run on that level or
 * later.
 */
fun getVersionCode(packageInfo: PackageInfo): Long {
    return packageInfo.longVersionCode
}
