package app.teltadex

import app.adapter.PendingIdMap as DelegatingAdapter
import app.result.untyped.ApiResult
import app.result.ApiResultSuccess
import cache.ResultCache
import app.image.feed.MediaPost2
import app.imagegen.MediaLikeNetworkDataSource
import app.imagegen.MediaPostPager
import app.imagegen.NetworkDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import imageargs.PostId
import app.grok.voice.ConversationUpdateAction
import java.util.UUID
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

private const val TAG = "GrokMediaLikeRepository"

class TeltaDexRepository(
    val scope: CoroutineScope,
    resultCache: ResultCache,
    private val likeSource: MediaLikeNetworkDataSource,
    networkDataSource: NetworkDataSource,
) {
    val pager = MediaPostPager(networkDataSource.clientProvider.provider.get())

    private val _stateFlow: MutableStateFlow<TeltaDexState> = MutableStateFlow(TeltaDexState.EMPTY)

    private val serverIdMap = DelegatingAdapter(2)

    /**
     * Example: network [A, B], local liked [B', C], unliked {A} gives [B, C]. The network copy
     * wins when both sides share an ID.
     */
    val likedPostsFlow: StateFlow<List<MediaPost2>> =
        combine(pager.state, _stateFlow) { networkLikedPosts, localState ->
            // Network posts not unliked locally, plus local likes the network doesn't list yet
            val networkOnly = networkLikedPosts.filter { it.postId !in localState.unlikedPostIds }
            val networkIds = networkOnly.map { it.postId }.toSet()
            val localOnly = localState.likedPosts.filter { it.postId !in networkIds }
            (networkOnly + localOnly).distinctBy { it.postId }
        }.stateIn(scope, SharingStarted.Eagerly, emptyList())

    init {
        // Runs once at construction. Nothing in this class requests later pages.
        scope.launch {
            pager.loadMore()
        }
    }

    @OptIn(ExperimentalTime::class)
    suspend fun likePost(imageId: String, prompt: String, postId: PostId?): ApiResult {
        // If postId not provided, generate local post ID
        val localPostId = postId ?: PostId("LocalMedia_${UUID.randomUUID()}")

        // imageUrl is set to imageId, which is the value isPostLiked matches serverPostId against.
        val fakePost = MediaPost2(
            postId = localPostId,
            prompt = prompt,
            imageUrl = imageId,
            createdAt = Clock.System.now(),
            isLiked = true,
            videoGenerationResult = null,
        )

        // Optimistically add to liked posts
        _stateFlow.update {
            // Applied before the network call, so the like shows up without waiting for the
            // server.
            it.withLikedPost(fakePost)
        }

        // Track that we're waiting for server postId
        // Store local post ID in serverIdMap with null value to indicate waiting
        if (postId == null) {
            // The null value marks the mapping as pending. unlikePost checks only containsKey, so
            // an unlike issued during this call waits for the ID instead of being skipped.
            serverIdMap.putEntry(localPostId, null)
        }

        // Call the like API with both imageUrl and postId
        val result = likeSource.likePost(imageId, postId)

        if (result is ApiResultSuccess) {
            val resultPostId = result.value

            // Map local post ID to server post ID for future unlike operations
            if (postId == null) {
                // Filling in the server ID is what an unlikePost waiting on this local ID
                // receives.
                serverIdMap.putEntry(localPostId, resultPostId)
                // Update the liked post with the server postId
                val updatePostAction = ConversationUpdateAction(localPostId, resultPostId, 2)
                _stateFlow.update { updatePostAction(it) as TeltaDexState }
            }
        }

        // Drop the pending mapping and the liked post on error
        if (result.error != null && postId == null) {
            // Without this, the null entry would stay and a later unlike would still treat the
            // like as pending.
            removeServerId(localPostId)
            _stateFlow.update { it.withoutPost(localPostId) }
        }

        return result
    }

    suspend fun unlikePost(postId: PostId) {
        // Only IDs made by likePost carry this prefix. Any other ID is already a server ID and
        // goes straight to the API.
        if (!postId.value.startsWith("LocalMedia_")) {

            // OPTIMISTIC UPDATE: Remove from liked posts and mark as unliked immediately
            // This ensures UI is immediately updated
            _stateFlow.update {
                it.withoutPost(postId).withUnliked(postId)
            }

            // Call the unlike API
            likeSource.unlikePost(postId)
            return
        }

        // A local post needs a mapping to its server post ID
        // If the mapping wasn't found (e.g., the like operation didn't complete), log a warning and skip
        if (!serverIdMap.delegate.value.containsKey(postId)) {
            // The warning reaches only writers whose minLevel admits Warn.
            val warnWriters = LogRegistry.writers.values.filter { it.minLevel <= LogLevel.Warn }
            val message = "No mapping found for local post $postId, skipping unlike"
            for (writer in warnWriters) {
                writer.warn(TAG, null, message)
            }
            return
        }

        // Find the post for potential rollback
        val serverPostToRollback = _stateFlow.value.likedPosts.find { it.postId == postId }

        // OPTIMISTIC UPDATE: Remove from liked posts and mark as unliked immediately
        // This ensures UI is immediately updated
        _stateFlow.update {
            // Applied before the wait of up to 10 seconds, so the UI does not lag behind the tap.
            it.withoutPost(postId).withUnliked(postId)
        }

        // Wait for serverPostId to arrive (with timeout)
        serverIdMap.withTimeout(postId, 10.seconds)
            .onSuccess { serverPostId ->
                // Call unlikePost API with the server post ID
                likeSource.unlikePost(serverPostId)
            }
            .onFailure {
                // If timeout occurred, add the post back to liked posts
                val timeoutMessage = "Unlike: Timeout waiting for server post ID for local post $postId. Adding back to liked"
                val error = LogEntry(LogRegistry.format(TAG, timeoutMessage), null)
                val errorWriters = LogRegistry.writers.values.filter { it.minLevel <= LogLevel.Error }
                for (writer in errorWriters) {
                    writer.error(TAG, error, timeoutMessage)
                }
                // withLikedPost also removes the unlike mark added above, which fully restores the
                // like.
                if (serverPostToRollback != null) {
                    _stateFlow.update {
                        it.withLikedPost(serverPostToRollback)
                    }
                }
            }

        // Clean up the mapping after processing (whether successful or not)
        removeServerId(postId)
    }

    /**
     * likePost and unlikePost change this map from separate coroutines. Retrying when
     * compareAndSet fails keeps a concurrent entry from being lost.
     */
    private fun removeServerId(postId: PostId) {
        while (true) {
            val current = serverIdMap.delegate.value
            val updated = current - postId
            if (serverIdMap.delegate.compareAndSet(current, updated)) break
        }
    }

}
