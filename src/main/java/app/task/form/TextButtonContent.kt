/*
 * Holds reusable composable button labels for Ok and Cancel, each a single Text that reads a
 * string resource.
 */
package app.task.form

import ai.x.grok.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TextButtonContent {
    val OkButtonInstance: (@Composable RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.grok_ok_action))
    }

    val CancelButtonInstance: (@Composable RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.grok_cancel))
    }

    /**
     * Draws the same text as CancelButtonInstance, and OkButtonSecondInstance likewise matches
     * OkButtonInstance.
     */
    val CancelButtonSecondInstance: (@Composable RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.grok_cancel))
    }

    val OkButtonSecondInstance: (@Composable RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.grok_ok_action))
    }
}
