package textinput

import text.TextRange

/** A text field's text as shown, with its selection. */
class TextSnapshot(@JvmField val text: CharSequence, val selection: TextRange) : CharSequence by text {
    override fun toString(): String = text.toString()
}
