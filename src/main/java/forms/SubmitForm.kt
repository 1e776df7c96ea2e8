/*
 * Shows a full-width, padded outlined text field whose text lives in remembered state. The text is
 * handed to the callback when the keyboard's Done action fires.
 */
package forms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/** A text field whose text goes to [onSubmit] when the keyboard's done action is pressed. */
@Composable
fun SubmitForm(onSubmit: (String) -> Unit) {
    // The text is kept across recompositions. It is never cleared after a submit, so pressing Done
    // again sends the same text again.
    var text by remember { mutableStateOf("") }
    // Done is requested as the IME action so that onDone runs.
    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onSubmit(text) }),
    )
}
