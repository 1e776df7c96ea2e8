package app.image.feed

import kotlinx.serialization.Serializable

/**
 * Both flags default to false, so text alone gives a plain prompt.
 */
@Serializable
data class Prompt(
    val text: String,
    val isExpanded: Boolean = false,
    val isQueryRejected: Boolean = false
) {
    /** The serializer's form: [seenFields] marks which fields were read; unread flags keep their false default. */
    constructor(seenFields: Int, text: String?, isExpanded: Boolean, isQueryRejected: Boolean) :
        this(text!!, isExpanded, isQueryRejected)
}
