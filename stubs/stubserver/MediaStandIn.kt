// Stands in for the app's servers: the media posts of pellevo.Media (list, create, like, unlike), written
// from the app's own callers and Wire messages; state in memory only, nothing generated. A post made from an image
// the image socket generated takes that image's prompt ([promptOf]), as the server that made the image knows it.
package stubserver

import com.squareup.wire.ProtoAdapter
import okhttp3.Headers
import pellevo.CreateMediaPostRequest
import pellevo.CreateMediaPostResponse
import pellevo.LikeMediaPostRequest
import pellevo.ListMediaPostsRequest
import pellevo.ListMediaPostsResponse
import pellevo.MediaPost
import pellevo.MediaPostSource
import pellevo.MediaPostType
import pellevo.UnlikeMediaPostRequest
import pellevo.UnlikeMediaPostResponse
import pellevo.UserInteractionStatus
import java.time.Instant
import java.util.UUID

/** [callerOf] names the user a request comes from: a like is that user's. */
class MediaStandIn(private val promptOf: (url: String) -> String?, private val callerOf: (Headers) -> String) {
    private val posts = LinkedHashMap<String, MediaPost>()
    private val likes = HashMap<String, MutableSet<String>>()

    fun register(routes: GrpcRoutes) {
        routes.unary("/pellevo.Media/CreateMediaPost", CreateMediaPostRequest.ADAPTER, CreateMediaPostResponse.ADAPTER) { request, headers ->
            val post = MediaPost(
                id = UUID.randomUUID().toString(),
                user_id = headers.userId(),
                create_time = Instant.now(),
                prompt = request.prompt.ifEmpty { promptOf(request.media_url.orEmpty()).orEmpty() },
                // A post made from a media id alone (the like of a generated image) is an image post.
                media_type = request.media_type.takeIf { it != MediaPostType.MEDIA_POST_TYPE_INVALID } ?: MediaPostType.MEDIA_POST_TYPE_IMAGE,
                media_url = request.media_url.orEmpty(),
            )
            posts[post.id] = post
            CreateMediaPostResponse(post = seenBy(post, headers))
        }
        routes.unary("/pellevo.Media/LikeMediaPost", LikeMediaPostRequest.ADAPTER, ProtoAdapter.EMPTY) { request, headers ->
            likersOf(request.id).add(callerOf(headers))
            Unit
        }
        routes.unary("/pellevo.Media/UnlikeMediaPost", UnlikeMediaPostRequest.ADAPTER, UnlikeMediaPostResponse.ADAPTER) { request, headers ->
            likersOf(request.id).remove(callerOf(headers))
            UnlikeMediaPostResponse()
        }
        routes.unary("/pellevo.Media/ListMediaPosts", ListMediaPostsRequest.ADAPTER, ListMediaPostsResponse.ADAPTER) { request, headers ->
            val filter = request.filter
            val user = callerOf(headers)
            val matching = posts.values.reversed().filter { post ->
                (filter?.source != MediaPostSource.MEDIA_POST_SOURCE_LIKED || likes[post.id]?.contains(user) == true) &&
                    (filter?.user_id == null || post.user_id == filter.user_id) &&
                    (filter?.media_type == null || post.media_type == filter.media_type)
            }
            val from = request.cursor?.toIntOrNull() ?: 0
            val to = minOf(matching.size, from + (request.limit ?: matching.size))
            ListMediaPostsResponse(
                next_cursor = if (to < matching.size) to.toString() else null,
                posts = matching.subList(minOf(from, to), to).map { seenBy(it, headers) },
            )
        }
    }

    private fun likersOf(id: String): MutableSet<String> {
        if (id !in posts) throw GrpcFailure.notFound("media post $id")
        return likes.getOrPut(id) { HashSet() }
    }

    private fun seenBy(post: MediaPost, headers: Headers) =
        post.copy(user_interaction_status = UserInteractionStatus(like_status = likes[post.id]?.contains(callerOf(headers)) == true))
}
