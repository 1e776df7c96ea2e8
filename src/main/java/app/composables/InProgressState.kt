/*
 * Model whose label and toString carry its text, built on ComponentModel with the logo drawable
 * and 0f. Equality compares only text.
 */
package app.composables

import ai.x.grok.R
import app.icons.IconResource

data class InProgressState(val text: String) : ComponentModel(IconResource(R.drawable.ic_vector_grok_logo, false), 0f) {
    override fun label(): String {
        return text
    }

    override fun toString(): String {
        return "InProgress(text=$text)"
    }
}
