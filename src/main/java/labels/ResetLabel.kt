/*
 * A row composable that shows the reset string as a button label.
 */
package labels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ai.x.grok.R

/** The label of a reset button. */
object ResetLabel {
    /**
     * A static field for Java callers.
     */
    @JvmField
    val content: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.reset)) }
}
