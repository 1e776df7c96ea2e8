package textinput

import runtime.MutableValue

/** A text field's text and the mapping from its shown text to its stored text. */
class TextFieldState(
    @JvmField val buffer: TextBuffer,
    @JvmField val transformation: MutableValue,
)
