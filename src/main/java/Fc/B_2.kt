package Fc

import ai.x.grok.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import runtime.call

/**
 * The content AbstractDecoder.ThemedContent composes under the body text style. No file shows its
 * body; inferred from the six values it is handed: the [text] in a text field that reports edits to
 * [onTextChange] and is editable while [enabled], whose keyboard action runs [onAction] (a
 * KeyboardActionScope receiver function, as KeyboardActions takes it), then a cancel button
 * ([onDismiss]) and a confirm button ([onConfirm]) with the app's dialog labels.
 */
class B_2(
    private val text: String,
    private val onTextChange: Function1<Any?, Any?>,
    private val enabled: Boolean,
    private val onAction: Function1<Any?, Any?>,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.call {
            Column {
                TextField(
                    value = text,
                    onValueChange = { onTextChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    singleLine = true,
                    keyboardActions = KeyboardActions(onDone = onAction as KeyboardActionScope.() -> Unit),
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) }
                    TextButton(onClick = onConfirm) { Text(stringResource(R.string.dialog_confirm)) }
                }
            }
        }
    }
}
