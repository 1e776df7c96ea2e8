/*
 * Holds the task editor's state, and it can be rebuilt from serialized input. The
 * serializer-facing constructor first checks which fields were read, then unwraps them into the
 * primary constructor.
 */
package app.task.form

import app.grok.tasks.Recurrence
import app.grok.tasks.TaskOptions
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serialization goes through TaskUpsertStateSerializer. isSavingInProgress is the only property
 * with a default, false.
 */
@Serializable(with = TaskUpsertStateSerializer::class)
data class TaskFormState(
    val isNewTask: Boolean,
    val title: String,
    val prompt: String,
    val recurrence: Recurrence,
    val settings: TaskOptions,
    val isSavingInProgress: Boolean = false,
) {
    // Used by the serializer; the five elements before isSavingInProgress must have been read.
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        isNewTask: Boolean,
        title: String?,
        prompt: String?,
        recurrence: Recurrence?,
        settings: TaskOptions?,
        isSavingInProgress: Boolean,
    ) : this(checkSeen(seen, isNewTask), title!!, prompt!!, recurrence!!, settings!!, isSavingInProgress)

    /**
     * Prints the label State rather than the class name.
     */
    override fun toString(): String =
        "State(isNewTask=" + isNewTask + ", title=" + title + ", prompt=" + prompt + ", recurrence=" + recurrence +
            ", settings=" + settings + ", isSavingInProgress=" + isSavingInProgress + ")"
}

/** Throws unless the five required elements (bits 0-4 of seen) were all read; returns isNewTask. */
@OptIn(InternalSerializationApi::class)
private fun checkSeen(seen: Int, isNewTask: Boolean): Boolean {
    // 31 covers bits 0 to 4. With seen = 23 (binary 10111), bit 3 is missing, so 23 and 31 gives
    // 23 and the exception is thrown. This call is the first constructor argument, so it runs
    // before the !! checks on title, prompt, recurrence and settings.
    if (31 != (seen and 31)) {
        throwMissingFieldException(seen, 31, TaskUpsertStateSerializer.descriptor)
    }
    return isNewTask
}
