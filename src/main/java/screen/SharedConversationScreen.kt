package screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.chat2.ChatUiItem
import app.dorvotra.ContentState2
import app.dorvotra.LoadingState
import app.dorvotra.ShareActionLambda
import app.dorvotra.ShareController
import app.theme.SharedElementScope
import app.ui.components.GrokIcon
import app.ui.components.GrokIcons
import chatmodel.ConversationTurn

/**
 * The shared conversation a share link opens, over the page it was opened from: a close button
 * (dismiss), then a spinner while it loads, its turns once loaded (nothing more when it failed),
 * with Continue (copies it to the user's own, disabled while that runs) and Share.
 */
@Composable
fun ShareContent(scope: SharedElementScope, controller: ShareController, modifier: Modifier) {
    val state by controller.state.collectAsState()
    Surface(modifier) {
        Column {
            IconButton(onClick = { controller.submitIntent() }) { GrokIcon(GrokIcons.close, null) }
            when (val shown = state) {
                LoadingState -> CircularProgressIndicator()
                is ContentState2 -> {
                    LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                        items(shown.messages) { turn ->
                            // A loaded share link holds ConversationTurns; the first commit's
                            // preview (DorvoTraPreview) fills the same state with ChatUiItems.
                            if (turn is ChatUiItem) {
                                Text(turn.userMessage.message)
                                turn.agentMessage?.let { Text(it.message) }
                            } else {
                                turn as ConversationTurn
                                Text(turn.user.message)
                                turn.assistant?.let { Text(it.content) }
                            }
                        }
                    }
                    Row {
                        Button(onClick = { controller.dispose() }, enabled = !shown.isContinuing) {
                            ShareActionLambda.continueInstance.invoke(currentComposer, 0)
                        }
                        IconButton(onClick = { controller.reset() }) {
                            ShareActionLambda.shareInstance.invoke(currentComposer, 0)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
