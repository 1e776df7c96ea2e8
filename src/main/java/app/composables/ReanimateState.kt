/*
 * Model whose label is its text, built on ComponentModel with the regenerate-video drawable and
 * 0f. toString prints Reanimate with the text.
 */
package app.composables

import ai.x.grok.R
import app.icons.IconResource

data class ReanimateState(val text: String) : ComponentModel(IconResource(R.drawable.ic_vector_grok_regenerate_video, false), 0f) {
    override fun label(): String {
        return text
    }

    override fun toString(): String {
        return "Reanimate(text=$text)"
    }
}
