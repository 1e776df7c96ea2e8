package app.handlers

import app.task.form.GrokTaskUpsertComponent

/** The task editor's callbacks: a saved task closes the editor ([onClose]) and runs [action] (the overlay's task-changed action). */
class UpsertCallback(
    private val kind: Int,
    private val onClose: () -> Unit,
    private val action: () -> Unit,
) : GrokTaskUpsertComponent.Callbacks {
    override fun onTaskUpserted() {
        onClose()
        action()
    }
}
