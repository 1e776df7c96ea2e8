package app.grok.voice

import kotlinx.serialization.Serializable
import voice.repo.PersonalityId

/**
 * Serializable so lists of these can be encoded, as SerializerProvider index 1 does.
 */
@Serializable
data class Personality(val id: PersonalityId,
                       val defaultName: String,
                       val searchEnabled: Boolean,
                       val selected: Boolean,
                       val mature: Boolean,
                       val kids: Boolean)
