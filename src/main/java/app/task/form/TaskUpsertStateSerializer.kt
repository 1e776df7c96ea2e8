/*
 * Encodes and decodes TaskFormState as a six-element structure in this index order: isNewTask,
 * title, prompt, recurrence, settings and isSavingInProgress. serialize always writes the first
 * five elements, and writes the sixth only when it is true or the format asks for defaults.
 * deserialize reads elements in whatever order the decoder returns them and records each index it
 * sees in a bit mask. It then passes that mask, first, to a TaskFormState constructor. The
 * descriptor, childSerializers and both methods must keep the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.task.form

import app.grok.tasks.TaskOptions
import app.grok.tasks.Recurrence as TaskRecurrence
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TaskUpsertStateSerializer : GeneratedSerializer<TaskFormState> {
    /**
     * Only index 5 is marked optional, which matches serialize, since that method may leave it
     * out; formats record the serial name for this type.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.x.grok.tasks.upsert.GrokTaskUpsertComponent.State",
        this, 6)
    .apply { addElement("isNewTask", false); addElement("title", false); addElement("prompt", false); addElement("recurrence", false); addElement("settings", false); addElement("isSavingInProgress", true) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), String.serializer(), String.serializer(), TaskRecurrence.serializer(), TaskOptions.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): TaskFormState {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Each decoded element sets bit 1 shl index in seen; for example, isNewTask, title and
        // settings give 1 + 2 + 16 = 19.
        var isNewTask = false; var isSavingInProgress = false; var seen = 0
        var decoding = 1
        var settings: TaskOptions? = null
        var recurrence: TaskRecurrence? = null
        var title: String? = null
        var prompt: String? = null

        while (decoding != 0) {
            // -1 is the decoder's done marker and ends the loop; any index outside 0 to 5 throws
            // UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = 0
                0 -> { isNewTask = composite.decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                1 -> { title = composite.decodeStringElement(descriptor, 1); seen = seen or 2 }
                2 -> { prompt = composite.decodeStringElement(descriptor, 2); seen = seen or 4 }
                // Passing the value decoded so far lets a repeated element be merged with it or
                // replaced by the serializer.
                3 -> { recurrence = composite.decodeSerializableElement(descriptor, 3, TaskRecurrence.serializer(), recurrence); seen = seen or 8 }
                4 -> { settings = composite.decodeSerializableElement(descriptor, 4, TaskOptions.serializer(), settings); seen = seen or 16 }
                5 -> { isSavingInProgress = composite.decodeBooleanElement(descriptor, 5); seen = seen or 32 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The bit mask of decoded elements lets the state check for missing required fields.
        return TaskFormState(seen, isNewTask, title, prompt, recurrence, settings, isSavingInProgress)
    }

    override fun serialize(encoder: Encoder, value: TaskFormState) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.isNewTask)
        composite.encodeStringElement(descriptor, 1, value.title)
        composite.encodeStringElement(descriptor, 2, value.prompt)
        composite.encodeSerializableElement(descriptor, 3, TaskRecurrence.serializer(), value.recurrence)
        composite.encodeSerializableElement(descriptor, 4, TaskOptions.serializer(), value.settings)
        // A false isSavingInProgress is skipped unless the format encodes defaults; deserialize
        // then leaves the value false.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.isSavingInProgress) composite.encodeBooleanElement(descriptor, 5, value.isSavingInProgress)
        composite.endStructure(descriptor)
    }
}
