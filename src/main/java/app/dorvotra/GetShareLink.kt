/*
 * Wraps a single GetShareLink request on the given ChatClient for one id and returns the server's
 * response.
 */
package app.dorvotra

import pellevo.ChatClient
import pellevo.GetShareLinkRequest
import pellevo.GetShareLinkResponse

internal class GetShareLink(
    private val client: ChatClient,
    private val conversationId: String,
) {

    suspend fun execute(): GetShareLinkResponse =
        client.GetShareLink().execute(GetShareLinkRequest(conversationId))

}
