/*
 * Model whose label is its text, built on ComponentModel with the video drawable and -10f.
 * Equality compares only text.
 */
package app.composables

import ai.x.grok.R
import app.icons.IconResource

data class AnimateState(val text: String) : ComponentModel(
    IconResource(R.drawable.ic_vector_grok_video, false),
    -10f,
) {
    override fun label(): String {
        return text
    }

    override fun toString(): String {
        return "Animate(text=$text)"
    }
}
