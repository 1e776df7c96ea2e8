package app.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Semantics of the clickable controls. */
object ClickableModifiers {
    /** [modifier] with the semantics that [block] sets (ui's Modifier.semantics). */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, block: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants, block)
}
