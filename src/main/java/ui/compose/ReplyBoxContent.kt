/*
 * Decorates the reply text field with a full-width box, capped at 300dp and scrolled by the stored
 * scroll state. The box wraps a Material 3 decoration box whose trailing icon gets the enabled
 * flag, action callback, label, icon and send action. All of these are kept as untyped fields set
 * by a constructor and cast back to their real types inside Decoration. The stored values must
 * therefore match the first constructor's parameter types when composition runs.
 */
package ui.compose

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ui.icon.ReplyIcon
import ui.input.ReplyScrollState
import ui.modifier.replyScroll
import ui.send.ReplySendAction
import ui.theme.replyTextFieldColors

/**
 * Decoration of the reply text field: a box at most 300dp high holding the text field
 * decoration with a trailing icon.
 */
class ReplyBoxContent : TextFieldDecorator {
    /**
     * Untyped storage, so a value of the wrong type surfaces only as a ClassCastException when
     * Decoration runs.
     */
    private val scrollState: Any
    private val textFieldState: Any
    private var enabled: Boolean = false
    private var onAction: Any? = null
    private val actionLabel: Any?
    private val actionIcon: Any?
    private var onSend: Any? = null

    constructor(
        scrollState: ReplyScrollState,
        textFieldState: TextFieldState,
        enabled: Boolean,
        onAction: (String) -> Unit,
        actionLabel: String,
        actionIcon: ReplyIcon,
        onSend: ReplySendAction,
    ) {
        this.scrollState = scrollState
        this.textFieldState = textFieldState
        this.enabled = enabled
        this.onAction = onAction
        this.actionLabel = actionLabel
        this.actionIcon = actionIcon
        this.onSend = onSend
    }

    /**
     * Leaves enabled false and onAction and onSend null, which the non-null casts in Decoration
     * reject.
     */
    constructor(context: Context) {
        scrollState = context
        textFieldState = ReplyDefaults.DEFAULT
        actionLabel = ReplyConstants.PRIMARY
        actionIcon = ReplyConstants.SECONDARY
    }

    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 300.dp)
                .replyScroll(scrollState as ReplyScrollState),
            propagateMinConstraints = true
        ) {
            // The current text is read on each composition and passed as the value, so the
            // decoration reflects the field's contents.
            val text = (textFieldState as TextFieldState).text.toString()
            // Remembered so the same interaction source survives recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            val icon = actionIcon as ReplyIcon
            val send = onSend as ReplySendAction
            val isEnabled = enabled
            @Suppress("UNCHECKED_CAST")
            val action = onAction as (String) -> Unit
            val label = actionLabel as String
            // The box is always drawn enabled and multi-line; the enabled flag reaches only the
            // trailing icon.
            TextFieldDefaults.DecorationBox(
                value = text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                trailingIcon = { ReplyBoxTrailingIcon(isEnabled, action, label, icon, send) },
                colors = replyTextFieldColors(),
                contentPadding = PaddingValues(16.dp),
            )
        }
    }
}
