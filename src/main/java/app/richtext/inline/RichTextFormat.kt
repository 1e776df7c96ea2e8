package app.richtext.inline

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.richtext.ChatMessage

/** Inline rich text. */
object RichTextFormat {
    /** [label] as a line of text in [message]'s scope. */
    @Composable
    fun render(message: ChatMessage, label: String) {
        Text(label)
    }
}
