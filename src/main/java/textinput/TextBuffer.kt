package textinput

import buffers.TextSnapshot

/** The editable text of a text field. */
class TextBuffer(@JvmField var current: TextSnapshot) {
    fun snapshot(): TextSnapshot = current
}
