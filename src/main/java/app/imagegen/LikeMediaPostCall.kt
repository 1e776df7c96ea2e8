/*
 * Executes a like request for one post id through the given client and discards its result.
 */
package app.imagegen

import pellevo.LikeMediaPostRequest
import pellevo.MediaClient

class LikeMediaPostCall(private val postId: String) {

    suspend operator fun invoke(client: MediaClient) {
        client.LikeMediaPost().execute(
            LikeMediaPostRequest(postId)
        )
    }
}
