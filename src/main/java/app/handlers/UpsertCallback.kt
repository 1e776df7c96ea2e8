package app.handlers

import app.task.form.GrokTaskUpsertComponent

/** The task editor's callbacks: a saved task closes the editor ([onClose]). */
class UpsertCallback(
    private val kind: Int,
    private val onClose: () -> Unit,
    private val action: Any?,
) : GrokTaskUpsertComponent.Callbacks {
    override fun onTaskUpserted() = onClose()
}
