/*
 * Pairs a value id string with a boolean, encoded by LoggingResultSerializer; the secondary
 * constructor requires both low bits of the decoder's mask, so mask 1 (value missing) throws.
 */
package app.survey

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = LoggingResultSerializer::class)
data class LoggingResult(val valueId: String, val value: Boolean) {
    // Used by the serializer; both fields are required.
    constructor(seen: Int, valueId: String?, value: Boolean) : this(
        kotlin.run {
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, LoggingResultSerializer.descriptor)
            }
            valueId as String
        },
        value,
    )
}
