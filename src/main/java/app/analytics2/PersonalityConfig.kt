/*
 * Holds one personality's prompt, title and flags; no field has a default, so each must be present
 * when decoded.
 */
package app.analytics2

import kotlinx.serialization.Serializable

@Serializable
data class PersonalityConfig(
    val id: String,
    val prompt: String,
    val title: String,
    val enableSearch: Boolean,
    val mature: Boolean,
    val kids: Boolean
) {
}
