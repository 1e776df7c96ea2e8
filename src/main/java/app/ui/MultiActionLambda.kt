package app.ui

import android.content.ClipData
import android.view.Surface
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import text.TextContent

/**
 * One callable of one argument over three captured values; [kind] selects the action.
 * Kind 23: the release action of an external viewfinder surface (owner, active surface, given
 * surface). The other kinds come in with the files that build them.
 */
class MultiActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            12 -> copyText()
            23 -> releaseSurfaces(p0 as Surface)
            else -> throw IllegalStateException("MultiActionLambda kind $kind")
        }
        return Unit
    }

    /** Puts the captured text on the clipboard (its write suspends, so it runs in the captured scope). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun copyText() {
        val text = (third as TextContent).text
        (first as CoroutineScope).launch { (second as Clipboard).setClipEntry(ClipEntry(ClipData.newPlainText(text, text))) }
    }

    /** Releases the surface the reference let go of and, when it differs, the given one. */
    private fun releaseSurfaces(released: Surface) {
        released.release()
        val active = second as Surface
        val given = third as Surface
        if (given !== released && given !== active) given.release()
    }
}
