package app.ui

import androidx.compose.ui.Alignment

/** The alignments inlined layouts pass to their measure policies. */
object Alignments {
    @JvmField
    val rowAlignment: Alignment.Vertical = Alignment.Top

    /** A plain box's alignment: top start. */
    @JvmField
    val DEFAULT: Alignment = Alignment.TopStart
}
