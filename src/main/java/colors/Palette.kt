package colors

import androidx.compose.ui.graphics.Color

/** Colours of rich text. */
object Palette {
    /** The colour of a link in a message. */
    val linkColor = Color(0xFF1E63D6)

    /** Black, under translucent buttons on media. */
    val black = Color.Black
}
