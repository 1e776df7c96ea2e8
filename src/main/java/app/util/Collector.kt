package app.util

import androidx.compose.foundation.interaction.PressInteraction

/** The presses one collection has seen start and not yet end. */
class Collector {
    val presses: MutableList<PressInteraction.Press> = mutableListOf()
}
