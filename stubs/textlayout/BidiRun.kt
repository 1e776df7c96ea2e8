// Stand-in for Compose UI's Android BidiRun (androidx.compose.ui.text.android.selection), which no
// registry here serves.
package textlayout

/** A run of text in one direction, from [start] to [end] (exclusive). */
data class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)
