package app.ui.compose2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Semantics blocks of the controls. Kind 3: the control's text, when it has one, describes it. */
class SemanticsBlock(private val text: String?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            3 -> if (text != null) (receiver as SemanticsPropertyReceiver).contentDescription = text
            else -> throw IllegalStateException("SemanticsBlock kind $kind")
        }
    }
}
