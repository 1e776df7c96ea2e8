/*
 * Shows a Material alert dialog that asks the user to confirm an action, with the confirm label
 * tinted from a set of control colours and the dismiss label in the default colour.
 */
package app.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.tile.ControlColors

/** A dialog asking to confirm an action: [title], [text], a confirm button in [confirmStyle]'s colour and a dismiss button. */
@Composable
fun ConfirmationDialog(
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
    title: String,
    text: String,
    confirmStyle: ControlColors,
    textStyle: TextStyle,
) {
    // hoveredColor returns a packed Long, which is reinterpreted as unsigned bits to build the
    // Color.
    val confirmColor = Color(confirmStyle.hoveredColor(currentComposer).toULong())
    // A tap outside the dialog or the back action runs onDismissRequest; only the dismiss button
    // runs onDismiss.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText, color = confirmColor) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
        title = { Text(title) },
        text = { Text(text, style = textStyle) },
    )
}
