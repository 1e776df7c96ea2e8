package app.textstyle

import androidx.compose.ui.text.style.TextAlign

/** The text alignment of its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun TextAlignment(value: Int): TextAlign = TextAlign.values()[value - 1]
