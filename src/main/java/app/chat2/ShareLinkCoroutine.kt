/*
 * Creates a share for a conversation and builds the share URL from the returned id. It then
 * fetches the conversation title and sends an event to open the share sheet. A failed share sends
 * a failure event and stops; a failed title lookup only leaves the title null.
 */
package app.chat2

import app.result.ApiResultError
import app.result.ApiResultSuccess

class ShareLinkCoroutine(
    private val controller: ChatController,
    private val conversationId: String,
    private val shareMessageId: String?
) {
    suspend fun run() {
        val repo = controller.store
        var shareLink: String?
        val shareResult = repo.shareConversation(conversationId, shareMessageId ?: "")

        when (shareResult) {
            is ApiResultError -> {
                controller.events.send(ChatEvent.ShareFailed)
                return
            }
            is ApiResultSuccess -> {
                val shareResponse = shareResult.value
                shareLink = "https://app.example/share/${shareResponse.share_link_id}"
            }
        }

        val titleResult = repo.getConversationTitle(conversationId)
        val title = when (titleResult) {
            is ApiResultError -> null
            is ApiResultSuccess -> titleResult.value as String?
        }

        controller.events.send(ChatEvent.OpenShareSheet(shareLink, title))
    }
}
