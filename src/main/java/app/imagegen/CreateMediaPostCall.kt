/*
 * Builds and executes an image-type create-media-post request through the given client, sending an
 * empty caption when none was supplied.
 */
package app.imagegen

import pellevo.CreateMediaPostRequest
import pellevo.MediaClient
import pellevo.MediaPostType

class CreateMediaPostCall(private val caption: String?) {

    suspend operator fun invoke(client: MediaClient) = client.CreateMediaPost().execute(
        CreateMediaPostRequest(
            MediaPostType.MEDIA_POST_TYPE_IMAGE,
            caption.orEmpty(),
            null,
        )
    )
}
