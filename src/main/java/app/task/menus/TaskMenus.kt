package app.task.menus

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ai.x.grok.R

/** What the task view's menu can do to its task. */
enum class TaskMenuAction { Edit }

/** The task view's menus. */
object TaskMenus {
    /** A more-options button whose menu lists the task's actions; a picked one goes to [onAction]. */
    @Composable
    fun ActionsMenu(modifier: Modifier, onAction: (TaskMenuAction) -> Unit) {
        var open by remember { mutableStateOf(false) }
        Box(modifier) {
            IconButton(onClick = { open = true }) { Icon(painterResource(R.drawable.ic_menu), null) }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.grok_tasks_edit_action)) },
                    onClick = { open = false; onAction(TaskMenuAction.Edit) },
                )
            }
        }
    }
}
