/*
 * Listens to the chat component's session actions and, for share results, resolves a title and a
 * message string for the share status. Collection uses collectLatest, so a newer action cancels
 * work still running for the previous one, and, since session actions arrive through a SharedFlow,
 * collect never returns normally and only ends when its coroutine is cancelled.
 */
package app.chat2

import ai.x.grok.R as Res
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class StateCollector(
    private val component: ChatViewModel,
    private val context: Context,
) {
    suspend fun collect(scope: CoroutineScope) {
        component.sessionState.collectLatest { action ->
            when (action) {
                is ShareResultAction -> {
                    // Each of the four share statuses maps to its own title resource, and the
                    // message below is picked in the same order.
                    val title = context.getString(
                        when (action.status) {
                            ShareAction.ShareResult.SUCCESS -> Res.string.chat_share_success_title
                            ShareAction.ShareResult.FAILURE -> Res.string.chat_share_failure_title
                            ShareAction.ShareResult.CANCELLED -> Res.string.chat_share_cancelled_title
                            ShareAction.ShareResult.NO_FILE_TO_SHARE -> Res.string.chat_share_no_file_to_choose_title
                        },
                    )
                    val message = context.getString(
                        when (action.status) {
                            ShareAction.ShareResult.SUCCESS -> Res.string.chat_share_success_message
                            ShareAction.ShareResult.FAILURE -> Res.string.chat_share_failure_message
                            ShareAction.ShareResult.CANCELLED -> Res.string.chat_share_cancelled_message
                            ShareAction.ShareResult.NO_FILE_TO_SHARE -> Res.string.chat_share_no_file_to_choose_message
                        },
                    )
                }
            }
        }
    }
}
