package app.callbacks

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/** A text with links, and the last layout made for it (null until laid out). */
class TextLinks(val text: AnnotatedString) {
    val layoutResult = mutableStateOf<TextLayoutResult?>(null)
}
