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
)
