/*
 * Likes and unlikes media posts through the media client and reports each outcome as an ApiResult.
 * likePost reuses a known post id, or first creates a post from the media id and then likes it,
 * returning the id of the liked post. Every remote call goes through executeMediaCall, which hands
 * the client, dispatcher, analytics and a call name to callApi. Failures are logged at error level
 * and returned unchanged to the caller.
 */
package app.imagegen

import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import pellevo.CreateMediaPostRequest
import pellevo.CreateMediaPostResponse
import pellevo.LikeMediaPostRequest
import pellevo.MediaClient
import pellevo.MediaPost
import pellevo.UnlikeMediaPostRequest
import pellevo.UnlikeMediaPostResponse
import app.grok.ClientProvider
import app.grok.ClientHolder as ClientProviderImpl
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import imageargs.PostId
import app.adapter.ApiCallHelper.callApi
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess

class MediaLikeNetworkDataSource(
    val clientProvider: ClientProvider,
    val analytics: Analytics,
    val dispatcher: CoroutineContextHolder,
) {
    /**
     * An existing id skips post creation and needs one request; without one, two requests are made
     * in order.
     */
    suspend fun likePost(mediaId: String, existingPostId: PostId?): ApiResult<PostId> {
        if (existingPostId != null) {
            val likeResult = executeMediaCall<Unit>("like_media_post") { client ->
                client.LikeMediaPost().execute(LikeMediaPostRequest(existingPostId.value))
            }
            likeResult.errorOrNull()?.let {
                logError("Failed to like existing post ${existingPostId.value}", it)
            }
            // A failed like is returned as is; success maps the Unit result to the existing id.
            return when (likeResult) {
                is ApiResultError -> likeResult
                is ApiResultSuccess -> ApiResultSuccess(existingPostId)
            }
        } else {
            // The media id is sent as the media_url field of the create request.
            val createResult = executeMediaCall<CreateMediaPostResponse>("create_media_post") { client ->
                client.CreateMediaPost().execute(CreateMediaPostRequest(media_url = mediaId))
            }
            createResult.errorOrNull()?.let {
                logError("Failed to create media post for media $mediaId", it)
            }
            // A failed create returns early, so no like is attempted.
            val createMediaPostResponse = when (createResult) {
                is ApiResultError -> return createResult
                is ApiResultSuccess -> createResult.value
            }
            // A successful response with no post becomes an error carrying an
            // IllegalStateException, and this case is not logged.
            val post: MediaPost = createMediaPostResponse.post
                ?: return ApiResultError(
                    message = "Failed to create media post",
                    throwable = IllegalStateException("Created media post is null"),
                )
            val postId = PostId(post.id)
            // If this like fails, the created post stays unliked and its id is not returned.
            val likeResult = executeMediaCall<Unit>("like_media_post") { client ->
                client.LikeMediaPost().execute(LikeMediaPostRequest(postId.value))
            }
            likeResult.errorOrNull()?.let {
                logError("Failed to like created post ${postId.value}", it)
            }
            return when (likeResult) {
                is ApiResultError -> likeResult
                is ApiResultSuccess -> ApiResultSuccess(postId)
            }
        }
    }

    /**
     * Only this path logs on success; likePost logs failures alone.
     */
    suspend fun unlikePost(postId: String): ApiResult<Unit> {
        val result = executeMediaCall<UnlikeMediaPostResponse>("unlike_media_post") { client ->
            client.UnlikeMediaPost().execute(UnlikeMediaPostRequest(postId))
        }
        result.errorOrNull()?.let {
            logError("Failed to unlike media post $postId", it)
        }
        return when (result) {
            is ApiResultError -> result
            is ApiResultSuccess -> {
                logSuccess(postId)
                ApiResultSuccess(Unit)
            }
        }
    }

    /** unlikePost for a post named by its id. */
    suspend fun unlikePost(postId: PostId): ApiResult<Unit> = unlikePost(postId.value)

    /**
     * Casts the provider to ClientHolder to reach mediaClient, so any other ClientProvider
     * implementation throws ClassCastException.
     */
    suspend fun <T> executeMediaCall(
        name: String,
        call: suspend (MediaClient) -> T,
    ): ApiResult<T> {
        return callApi(
            (clientProvider as ClientProviderImpl).mediaClient,
            dispatcher,
            analytics,
            name,
            call,
        )
    }

    private fun logSuccess(postId: String) {
        val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        val message = "Successfully unliked media post $postId"
        loggers.forEach { it.debug(SOURCE, message) }
    }

    private fun logError(message: String, error: Throwable) {
        // The LogEntry carries the formatted message and the throwable to every logger whose
        // minimum level admits Error.
        val entry = LogEntry(LogRegistry.format(SOURCE, message), error)
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Error }
            .forEach { it.error(SOURCE, entry, message) }
    }

    private companion object {
        private const val SOURCE = "GrokMediaLikeNetworkDataSource"
    }
}
