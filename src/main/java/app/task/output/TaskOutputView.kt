/*
 * Lays out a task run's text output in a column, placing the caller's action composables directly
 * below the text.
 */
package app.task.output

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.grok.tasks.TextTaskOutput

/** A run's text answer, with [actions] under it. */
@Composable
fun TaskOutputView(output: TextTaskOutput, modifier: Modifier, actions: @Composable () -> Unit) {
    Column(modifier) {
        Text(output.text)
        actions()
    }
}
