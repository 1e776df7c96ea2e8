/*
 * Holds one selectable voice personality, read through PersonalitySerializer, which builds it with
 * the secondary constructor that checks that every field was present before wrapping the raw id.
 */
package app.grok.voice

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import voice.repo.PersonalityId

@Serializable(with = PersonalitySerializer::class)
data class Personality(val id: PersonalityId,
                       val defaultName: String,
                       val searchEnabled: Boolean,
                       val selected: Boolean,
                       val mature: Boolean,
                       val kids: Boolean) {
    /** PersonalitySerializer's form: [seenFields] marks the fields read (all six are required). */
    constructor(seenFields: Int, id: String?, defaultName: String?, searchEnabled: Boolean, selected: Boolean, mature: Boolean, kids: Boolean) :
        this(PersonalityId(requireAllSeen(seenFields, id)), defaultName!!, searchEnabled, selected, mature, kids)
}

@OptIn(InternalSerializationApi::class)
private fun requireAllSeen(seenFields: Int, id: String?): String {
    // 63 has the low six bits set, one per field; for example seenFields 31 lacks the sixth bit,
    // so 31 and 63 gives 31 and the missing-field exception is thrown before id is dereferenced.
    if (seenFields and 63 != 63) throwMissingFieldException(seenFields, 63, PersonalitySerializer.descriptor)
    return id!!
}
