package app.theme

import androidx.compose.ui.graphics.Color

/** The theme's colours for code: a code block's background and text, and inline code. */
class ExtendedColors(private val dark: Boolean) {
    fun codeBackground(): Color = if (dark) Color(0xFF1E1E1E) else Color(0xFFF3F3F3)

    fun codeText(): Color = if (dark) Color(0xFFE6E6E6) else Color(0xFF1F1F1F)

    fun inlineCode(): Color = if (dark) Color(0xFFF08D7A) else Color(0xFFC7254E)
}
