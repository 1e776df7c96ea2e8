package app.jobs

import kotlinx.coroutines.flow.FlowCollector
import textinput.TextSnapshot

/** What the selection state does on a change: 0 the text changed, 1 the selection changed. */
internal class StateCollector(private val owner: ConfigGroup, private val kind: Int) : FlowCollector<TextSnapshot> {
    override suspend fun emit(value: TextSnapshot) {
        when (kind) {
            // Edited text moves the handles away from what they pointed at: hide them and the toolbar.
            0 -> {
                owner.handlesShown.value = false
                owner.toolbarShown.value = false
            }
            // A selection shows the toolbar while the field has focus; a cursor hides it.
            else -> owner.toolbarShown.value = !value.selection.collapsed && owner.focusState.value
        }
    }
}
