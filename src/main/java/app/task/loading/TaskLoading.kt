package app.task.loading

import ai.x.grok.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A grey bar that stands where a task's content is still to come. */
@Composable
fun TaskPlaceholder(modifier: Modifier?) {
    Box((modifier ?: Modifier).fillMaxWidth().height(48.dp).background(Color.Gray.copy(alpha = 0.2f), RoundedCornerShape(8.dp)))
}

/** The button that shows a task's details; a click runs [onClick]. */
@Composable
fun TaskActionsButton(onClick: () -> Unit, modifier: Modifier?) {
    TextButton(onClick = onClick, modifier = modifier ?: Modifier) {
        Text(stringResource(R.string.grok_tasks_show_details_button_text))
    }
}
