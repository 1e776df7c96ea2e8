/*
 * Sends a single request to delete the share link with the given id; no local state changes.
 */
package app.conversation

import pellevo.ChatClient
import pellevo.DeleteShareLinkRequest

class DeleteShareLinkBlock(
    private val linkId: String,
) {
    suspend operator fun invoke(client: ChatClient) {
        client.DeleteShareLink()
            .execute(
                DeleteShareLinkRequest(linkId),
            )
    }
}
