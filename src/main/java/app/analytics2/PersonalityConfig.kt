package app.analytics2

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless all six keys are present.
 */
@Serializable
data class PersonalityConfig(
    val id: String,
    val prompt: String,
    val title: String,
    val enableSearch: Boolean,
    val mature: Boolean,
    val kids: Boolean
) {
    /**
     * Same six fields in another parameter order, forwarded unchanged to the primary constructor.
     */
    constructor(enableSearch: Boolean, mature: Boolean, id: String, prompt: String, kids: Boolean, title: String) : this(id, prompt, title, enableSearch, mature, kids)
}
