/*
 * Prompt is an immutable value with a required type and title and optional prompt, description and
 * displayLabel, serialized through PromptSerializer. The public constructor always leaves
 * description and displayLabel null; only the serializer constructor can fill them. equals and
 * hashCode compare all five fields, so two prompts differing only in displayLabel are unequal.
 */
package app.imagefeed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PromptSerializer::class)
class Prompt {
    val type: PromptType
    val prompt: String?
    val title: String
    val description: String?
    val displayLabel: String?

    constructor(type: PromptType, prompt: String? = null, title: String) {
        this.type = type
        this.prompt = prompt
        this.title = title
        description = null
        displayLabel = null
    }

    // Used by the serializer; bits of seen tell which fields were present.
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        type: PromptType?,
        prompt: String?,
        title: String?,
        description: String?,
        displayLabel: String?,
    ) {
        // seen holds one bit per element index: 1 type, 2 prompt, 4 title, 8 description, 16
        // displayLabel, and mask 5 marks the required type and title. Example: seen 7 passes; seen
        // 4 gives 4 and 5 = 4, which is not 5, so a missing-field exception reports type.
        if (5 != (seen and 5)) {
            throwMissingFieldException(seen, 5, PromptSerializer.descriptor)
        }
        this.type = type!!
        // An optional field whose bit is clear is set to null whatever argument was passed.
        this.prompt = if (seen and 2 == 0) null else prompt
        this.title = title!!
        this.description = if (seen and 8 == 0) null else description
        this.displayLabel = if (seen and 16 == 0) null else displayLabel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Prompt) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (prompt != other.prompt) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (displayLabel != other.displayLabel) {
            return false
        }
        return true
    }

    /**
     * Each field is folded in with a multiplier of 31, and null fields add 0, which keeps hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + (prompt?.hashCode() ?: 0)
        result = result * 31 + title.hashCode()
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (displayLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Prompt(type=" + type + ", prompt=" + prompt + ", title=" + title +
            ", description=" + description + ", displayLabel=" + displayLabel + ")"
    }

    /**
     * Slots follow element index; only slot 0 (type) needs a serializer other than the built-in
     * String one. PUBLICATION mode lets concurrent first reads compute it more than once but
     * publishes a single result.
     */
    companion object {
        @JvmField
        val cachedSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { PromptType.serializer() },
            null,
            null,
            null,
            null,
        )
    }
}
