/*
 * Renders a label in one of several styles chosen by an integer variant, and exposes the result as
 * a plain two-argument function that takes a composer and a changed-flags int. The variant is
 * fixed at construction, and inside a single stored composable lambda it selects which text, icon,
 * badge row or LaTeX composable draws the label. Private helpers read the theme and spinner colors
 * from composition locals. When no value is provided, they build one from a factory using the
 * resolved theme mode.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import app.ui4.ComposeDialogs
import app.badge.BadgeColors
import app.callbacks.SemanticsBlock
import app.chat.ui2.LatexComposables
import app.compose2.ComposeUtils
import app.fonts.FontWeights
import app.icons.IconDefaults
import app.preview.PreviewFlags
import app.resources.getStringRes
import app.semantics.withSemantics
import app.text.TextComposable
import app.theme.ThemeMode
import app.theme.ThemeModeLocal
import app.theme.ThemeProvider
import app.theme2.SpinnerThemeLocal
import app.util.AppUtils
import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.M1_2

class LabelContent(val label: String, val variant: Int) : Function2<Composer, Int, Unit> {

    /**
     * The lambda is created once per instance, but its when-branch runs on every composition, so
     * theme lookups see whatever locals are current at that point. Any variant outside 0 to 20
     * falls through to the LaTeX rendering with heading weight and 16 by 12 dp padding.
     */
    private val content: @Composable () -> Unit = {
        when (variant) {
            20 -> M1_2.m(label)
            19 -> TextComposable(label)
            18 -> TextComposable(label)
            17 -> TextComposable(label)
            16 -> TextComposable(label)
            // A blank or empty label emits nothing for this variant; for example, a label of "  "
            // draws no text at all.
            15 -> if (!label.isNullOrBlank()) TextComposable(label, style = currentTheme().bodyStyle)
            14 -> AppUtils.TintedIcon(
                vector = IconDefaults.regular,
                contentDescription = label
            )
            13 -> AppUtils.TintedIcon(
                vector = IconDefaults.highlighted,
                contentDescription = label,
                isAppIcon = true
            )
            12 -> TextComposable(label, style = currentTheme().bodyStyle)
            11 -> TextComposable(label, style = currentTheme().titleStyle)
            10 -> TextComposable(label, style = ComposeUtils.getCurrentIcons().labelStyle, color = ComposeUtils.getCurrentOverlay().contentColor)
            9 -> TextComposable(label, color = currentSpinnerColors().textColor)
            8 -> TextComposable(label, color = currentSpinnerColors().textColor)
            7 -> TextComposable(label)
            6 -> TextComposable(label)
            // remember keeps the same SemanticsBlock across recompositions, so the semantics
            // modifier is not rebuilt each time.
            5 -> TextComposable(label, Modifier.withSemantics(remember { SemanticsBlock(20) }))
            // Shows the label, then a spacer, then a badge whose text comes from a string resource
            // and whose colors span the palette's badge start and end values.
            4 -> Row { TextComposable(label); ComposeUtils.ItemSpacer(); ComposeDialogs.Label(getStringRes(currentComposer, R.string.super_grok_active), color = BadgeColors(ComposeUtils.getCurrentPalette().badgeStart(), ComposeUtils.getCurrentPalette().badgeEnd()), style = ComposeUtils.getCurrentTextStyles().badgeStyle) }
            3 -> TextComposable(label, color = currentSpinnerColors().accentColor)
            2 -> TextComposable(label)
            1 -> Box(modifier = Modifier.padding(4.dp)) { TextComposable(label, style = ComposeUtils.getCurrentIcons().captionStyle.copy(fontWeight = FontWeights.labelWeight), color = ComposeUtils.getCurrentOverlay().contentColor) }
            0 -> TextComposable(label, style = ComposeUtils.getCurrentIcons().labelStyle.copy(color = ComposeUtils.getCurrentOverlay().contentColor))
            else -> LatexComposables.latexText(
                content = label,
                modifier = Modifier.padding(16.dp, 12.dp),
                style = currentTheme().bodyStyle.copy(fontWeight = FontWeights.headingWeight, textAlign = TextAlign.Start, lineBreak = LineBreak.Heading),
                0L
            )
        }
    }

    /**
     * Both arguments are forwarded unchanged, so all composition state comes from the caller's
     * composer and flags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the composable content with the composer passed in by the caller.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    // Theme mode from the composition, with a fallback when none is provided.
    @Composable
    private fun currentThemeMode(): ThemeMode =
        ThemeModeLocal.LocalThemeMode.current
            ?: if (PreviewFlags.LocalPreview.current) {
                // In preview, STANDARD is returned without consulting the B2_2 check below.
                ThemeMode.STANDARD
            } else if (B2_2.B(currentComposer, 1295571704, currentComposer, false)) {
                ThemeMode.LIGHTS_OUT
            } else {
                ThemeMode.STANDARD
            }

    /**
     * Prefers an explicitly provided theme; otherwise it asks the provided factory to create one
     * for the mode returned by currentThemeMode.
     */
    @Composable
    private fun currentTheme() =
        ThemeProvider.LocalTheme.current
            ?: ThemeProvider.LocalThemeFactory.current.create(currentThemeMode(), currentComposer)

    /**
     * Uses the same fallback pattern as currentTheme and supplies the text and accent colors for
     * variants 3, 8 and 9.
     */
    @Composable
    private fun currentSpinnerColors() =
        SpinnerThemeLocal.LocalSpinnerColors.current
            ?: SpinnerThemeLocal.LocalSpinnerColorsFactory.current.create(currentThemeMode(), currentComposer)
}
