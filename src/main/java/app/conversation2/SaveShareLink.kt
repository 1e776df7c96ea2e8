/*
 * Stores the share link ID from a share response under the conversation and recipient, through the
 * repository's share conversation repo.
 */
package app.conversation2

import com.google.android.gms.internal.measurement.M1_2
import pellevo.ShareConversationResponse

/**
 * Saves the share link id of a [ShareConversationResponse] on the repository's dispatcher.
 */
internal class SaveShareLink(
    private val repository: GrokConversationRepoImpl,
    private val conversationId: String,
    private val recipient: String,
) {
    public suspend operator fun invoke(response: ShareConversationResponse) {
        val shareConversationRepo = repository.shareConversationRepo
        val shareLinkId = response.share_link_id
        // M1_2.w is given the share repo's dispatcher, and its block passes the value it receives
        // on to storeShareLink as the first argument.
        M1_2.w(shareConversationRepo.dispatcher) {
            shareConversationRepo.storeShareLink(it, conversationId, recipient, shareLinkId)
        }
    }
}
