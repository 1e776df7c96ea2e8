/*
 * Renders the clickable model-selector row: a styled label followed, only when enabled, by a small
 * dropdown arrow. The label receives the model name, mode, free-access and dropdown flags through
 * ModelSelectorButtonLabel. Both the default content color and the arrow color resolve the palette
 * the same way: the provided palette if present, otherwise one the palette factory builds from the
 * current theme mode, or from the default theme when no mode is set. Clicking calls onClick only
 * when enabled, and the row is announced as a button with a localized action label.
 */
package app.imagefeed

import ai.x.grok.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import icons.AppIcons
import pellevo_v2.ModelMode
import app.theme.ThemeProvider.LocalColors as LocalColorPalette
import app.theme.ThemeProvider.LocalColorsFactory as LocalColorPaletteFactory
import app.theme.ThemeDefaults.defaultThemeConfig as defaultThemeSpec
import styling.ProvideContentStyle
import app.ui.compose2.ThemeModeLocals.LocalThemeMode as LocalThemeSpec

// Matches a bracketed or parenthesised part of a model name, e.g. "Model (beta)".
val bracketRegex = Regex("[\\[(](.*?)[])]")

/**
 * Label plus optional dropdown arrow. The arrow and the click action both depend on enabled.
 */
@Composable
fun ModelSelectorButton(
    modelName: String,
    modelMode: ModelMode,
    enabled: Boolean,
    highlighted: Boolean,
    freeAccess: Boolean,
    shouldDisplayDropDown: Boolean,
    modifier: Modifier,
    textStyle: TextStyle,
    contentColor: Color = (LocalColorPalette.current
        ?: LocalColorPaletteFactory.current.create(LocalThemeSpec.current ?: defaultThemeSpec())).textPrimary,
    onClick: () -> Unit,
) {
    // Clicks need enabled. A disabled button shows no arrow, so its end padding is 10dp instead of
    // 4dp.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .clickable(
                enabled = enabled,
                onClickLabel = stringResource(R.string.grok_model_selector_accessibility_action_description),
                role = Role.Button,
                onClick = onClick,
            )
            .padding(vertical = 4.dp)
            .padding(start = 8.dp, end = if (!enabled) 10.dp else 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the label sits inside ProvideContentStyle with the given text style and content
        // color; the arrow is outside it and sets its own tint.
        ProvideContentStyle(textStyle, contentColor) {
            ModelSelectorButtonLabel(modelName, freeAccess, shouldDisplayDropDown, modelMode, contentColor)
        }
        if (enabled) {
            // The palette is resolved again here rather than reusing contentColor, because the
            // arrow uses textSecondary; a caller-supplied contentColor therefore never changes the
            // arrow's color.
            val palette = LocalColorPalette.current
                ?: LocalColorPaletteFactory.current.create(LocalThemeSpec.current ?: defaultThemeSpec())
            // The arrow has a null content description, so accessibility services treat it as
            // decorative; the row's click label describes the action instead.
            Icon(AppIcons.DropdownArrow, null, Modifier.size(16.dp), palette.textSecondary)
        }
    }
}
