// TextFieldState's startEdit/commitEdit/finishEditing are published-internal to Compose foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.input

import androidx.compose.foundation.text.input.placeCursorAtEnd
import kotlinx.coroutines.CoroutineScope

class UpdateTextCoroutine(
    val text: String,
    val textState: androidx.compose.runtime.MutableState<androidx.compose.foundation.text.input.TextFieldState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The comparison is done as a String, so when the text already matches, no edit is started
        // and the cursor stays where it is.
        if (
            textState
                .value
                .text
                .toString() != text
        ) {
            val textFieldSession = textState.value
            val currentSnapshot: androidx.compose.foundation.text.input.TextFieldBuffer = textFieldSession.startEdit()
            try {
                val end = currentSnapshot.length

                // Replacing from 0 to the current length overwrites all of the old text, including
                // the empty case where end is 0.
                currentSnapshot.replace(0, end, text)

                currentSnapshot.placeCursorAtEnd()

                textFieldSession.commitEdit(currentSnapshot)
            } finally {
                // Because this is in finally, finishEditing follows startEdit even when replace,
                // placeCursorAtEnd or commitEdit throws.
                textFieldSession.finishEditing()
            }
        }
    }
}
