package selectionui

import textinput.TextSnapshot

/** Reads a text field's current text for a snapshot flow; [owner] is its selection state. */
class StateReader(private val owner: Any, private val kind: Int) : () -> TextSnapshot {
    override fun invoke(): TextSnapshot = (owner as app.jobs.ConfigGroup).textState.currentValue()
}
