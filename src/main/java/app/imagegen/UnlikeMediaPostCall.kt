/*
 * Executes an unlike request for one post id through the given client and returns its result.
 */
package app.imagegen

import pellevo.MediaClient
import pellevo.UnlikeMediaPostRequest

class UnlikeMediaPostCall(private val postId: String) {

    suspend operator fun invoke(client: MediaClient) = client.UnlikeMediaPost().execute(
        UnlikeMediaPostRequest(postId)
    )

}
