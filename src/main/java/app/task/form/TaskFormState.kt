package app.task.form

import app.grok.tasks.Recurrence
import app.grok.tasks.TaskOptions
import app.serialization.WithSerializer

/**
 * isSavingInProgress defaults to false, so a state built without it is not saving.
 */
@WithSerializer
data class TaskFormState(
    val isNewTask: Boolean,
    val title: String,
    val prompt: String,
    val recurrence: Recurrence,
    val settings: TaskOptions,
    val isSavingInProgress: Boolean = false,
) {
    /**
     * Prints every field in declaration order under the name State; title and prompt appear in
     * full.
     */
    override fun toString(): String =
        "State(isNewTask=" + isNewTask + ", title=" + title + ", prompt=" + prompt + ", recurrence=" + recurrence +
            ", settings=" + settings + ", isSavingInProgress=" + isSavingInProgress + ")"
}
