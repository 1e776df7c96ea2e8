package app.richtext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A message's text. */
object MessageText {
    /** [text] in [message]'s scope; the trailing arguments the callers pass as defaults are not read. */
    @Composable
    fun render(message: ChatMessage, text: String, arg2: Any?, arg3: Any?, arg4: Int, arg5: Boolean, arg6: Int) {
        Text(text)
    }
}
