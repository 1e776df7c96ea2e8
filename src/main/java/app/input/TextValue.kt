package app.input

import androidx.compose.ui.text.AnnotatedString

/** A text field's value as its callbacks read it. */
interface TextValue {
    val text: AnnotatedString
}
