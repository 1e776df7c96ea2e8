package app.compose.ui

import androidx.compose.ui.Alignment

/** The alignments hand-written box emitters place their children with. */
object AlignmentConstants {
    /** A plain box's: top start. */
    val boxAlignment: Alignment = Alignment.TopStart

    /** A box sized to a least size: its content at top start, as a plain box. */
    val offsetAlignment: Alignment = Alignment.TopStart
}
