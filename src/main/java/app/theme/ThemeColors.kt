package app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The app's colours of one theme mode (the members read so far). */
class ThemeColors(
    val logoTint: Color,
    val secondaryText: Color = Color.Gray,
    /** Screen background, and the text drawn on it. */
    val background: Color = if (logoTint == Color.White) Color.Black else Color.White,
    val textPrimary: Color = logoTint,
    /** Progress and highlights. */
    val accent: Color = logoTint,
    /** The second colour of accent gradients. */
    val accentSecondary: Color = secondaryText,
    /** A selected row's fill and outline. */
    val selectedBackground: Color = secondaryText.copy(alpha = 0.12f),
    val selectedBorder: Color = secondaryText.copy(alpha = 0.4f),
    /** A card's fill and its neutral outline. */
    val surface: Color = background,
    val border: Color = secondaryText.copy(alpha = 0.2f),
    /** Destructive text (the data controls' delete rows). */
    val destructive: Color = Color(0xFFE5484D),
) {
    /** [destructive] packed, as the Java text calls pass a colour. */
    val color: Long get() = destructive.value.toLong()

    val textSecondary: Color get() = secondaryText

    /** [textPrimary], under the name the task view reads. */
    val primaryText: Color get() = textPrimary

    /** [accent] (progress) packed: the MFA list's loading spinner (app.chat.list.HistorySectionContent kind 2). */
    val indicatorColor: Long get() = accent.value.toLong()

    /** [textPrimary] packed: the tint of icon buttons drawn on the background. */
    fun contentColor(): Long = textPrimary.value.toLong()

    companion object {
        /** The brushes the theme's borders are made with. */
        @JvmField val base = Brush

        /**
         * The standard theme's value of a colour picked per theme (util.ThemeColorSelector; packed):
         * the light border grey, beside the dim (0xFF1C2938) and lights-out (0xFF2F3336) ones the
         * account icon passes with it.
         */
        @JvmField val BASE_COLOR: Long = Color(0xFFCFD9DE).value.toLong()

        /** Read by the account icon before its theme group and not used; no file gives it a value. */
        const val GROUP_KEY: Int = 0
    }
}
