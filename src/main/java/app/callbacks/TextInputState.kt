package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.text.AnnotatedString
import app.input.TextValue

/** A text field's input state as its focus, value and IME callbacks use it. */
interface TextInputState {
    val activeState: MutableState<Boolean>
    /** The text as typed, before any visual transformation; null before the first layout. */
    val styledText: AnnotatedString?
    val handleModeState: MutableState<HandleMode>
    val highlightPending: MutableState<Boolean>
    val highlightActive: MutableState<Boolean>
    val onValueChange: (TextValue) -> Unit
    /** Recomposes the field. */
    val invalidator: RecomposeScope
    val actionRunner: ActionRunner

    /** Ranges are packed as start in the high and end in the low 32 bits. */
    fun setPrimaryRange(range: Long)

    fun setSecondaryRange(range: Long)

    /** Runs the keyboard action of an IME action code. */
    fun interface ActionRunner {
        fun perform(code: Int): Any?
    }
}

/** Which handles a text field shows: none, the selection's two, or the cursor's. */
enum class HandleMode { None, Selection, Cursor }
