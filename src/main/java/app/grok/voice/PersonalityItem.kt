package app.grok.voice

import kotlinx.serialization.Serializable
import voice.repo.PersonalityId

/** One personality the voice mode offers, as the session config lists it. */
@Serializable
data class PersonalityItem(
    val id: PersonalityId,
    val title: String,
    val enableSearch: Boolean,
    val selected: Boolean,
    val mature: Boolean,
    val kids: Boolean,
)
