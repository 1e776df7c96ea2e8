/*
 * Pages image posts from either the liked or the public feed into a flow of MediaPost2 lists.
 * loadMore and refresh take the same mutex, move the shared GroupSource state to Loading while
 * keeping the current items, and call fetchPage, with the stored cursor in append mode or with no
 * cursor in override mode. fetchPage makes one ListMediaPosts call. On an error it moves to Failed
 * and logs; on success it maps each post, pairing it with its first child post as a video, then
 * moves to Loaded and stores the next cursor. A missing or empty cursor stops loadMore.
 */
package app.imagegen

import app.result.ApiResultSuccess
import app.feed.Failed
import app.feed.GroupSource
import app.feed.Idle
import app.feed.Loaded
import app.feed.Loading
import app.feed.PageMode
import app.image.feed.MediaPost2
import app.image.feed.VideoGenerationState
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import imageargs.PostId
import app.image.result.VideoGenerationResult as VideoRef
import pellevo.ListMediaPostsFilter
import pellevo.ListMediaPostsRequest
import pellevo.MediaPostSource
import pellevo.MediaPostType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MediaPostPager private constructor(
    private val pageSize: Int,
) {
    // Which feed this pager pages through; set by each secondary constructor.
    private enum class SourceType { LIKED, PUBLIC }
    private lateinit var sourceType: SourceType

    /**
     * With one argument the pager pages the liked feed, 20 posts per request.
     */
    constructor(client: MediaLikeNetworkDataSource) : this(pageSize = 20) {
        sourceType = SourceType.LIKED
        this.client = client
    }

    /**
     * With an explicit page size the pager pages the public feed instead.
     */
    constructor(client: MediaLikeNetworkDataSource, pageSize: Int) : this(pageSize) {
        sourceType = SourceType.PUBLIC
        this.client = client
    }

    /**
     * Starts Idle; every later state carries forward the items of the state it replaces.
     */
    private val _images = MutableStateFlow<GroupSource>(Idle())

    /** The posts loaded so far, whatever the load state. */
    val state: Flow<List<MediaPost2>> = _images.map { it.items }

    private lateinit var client: MediaLikeNetworkDataSource
    private val mutex = Mutex()
    /**
     * Null means the next fetch starts from the first page.
     */
    private var nextCursor: String? = null
    private var hasMore = true

    private val TAG = this::class.simpleName

    /**
     * The mutex is held across the network call, so loadMore and refresh run one at a time and
     * never interleave their state changes.
     */
    suspend fun loadMore() = mutex.withLock {
        val curr = _images.value
        // Skips the fetch while a load is already in flight or after a response arrived with no
        // usable next cursor.
        if (curr is Loading || !hasMore)
            return@withLock

        // True when no non-empty cursor is stored, as before the first page; refresh always passes
        // true here.
        val type = nextCursor == null || nextCursor!!.isEmpty()

        // Atomically transition to Loading, preserving existing items
        while (true) {
            // The compare-and-set retries if the state changed between the read and the write, so
            // no concurrent update is overwritten.
            val current = _images.value
            if (_images.compareAndSet(current, Loading(current.items, type))) {
                break
            }
        }

        fetchPage(nextCursor, PageMode.Append)
    }

    /**
     * Unlike loadMore, refresh ignores the Loading state and hasMore, and fetches from the first
     * page; its result replaces the current items.
     */
    suspend fun refresh() = mutex.withLock {
        // Atomically transition to Loading, preserving existing items
        while (true) {
            val current = _images.value
            if (_images.compareAndSet(current, Loading(current.items, true))) {
                break
            }
        }

        fetchPage(null, PageMode.Override)
    }

    private suspend fun fetchPage(cursor: String?, pageMode: PageMode) {
        // Branch on which source we're paging through. Both branches share the cursor
        // and response shape (`ListMediaPostsResponse`) so the post-processing below is
        // identical across the two.
        val result = when (sourceType) {
            SourceType.LIKED -> client.executeMediaCall("list_liked_media_posts") {
                it.ListMediaPosts().execute(
                    ListMediaPostsRequest(
                        pageSize,
                        cursor,
                        ListMediaPostsFilter(
                            MediaPostSource.MEDIA_POST_SOURCE_LIKED,
                            media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE,
                        ),
                    )
                )
            }

            SourceType.PUBLIC -> client.executeMediaCall("public_feed_media_posts") {
                it.ListMediaPosts().execute(
                    ListMediaPostsRequest(
                        pageSize,
                        cursor,
                        ListMediaPostsFilter(
                            MediaPostSource.MEDIA_POST_SOURCE_PUBLIC,
                            media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE,
                        ),
                    )
                )
            }
        }

        // After a failure the cursor and hasMore stay unchanged, so the next loadMore retries the
        // same page.
        val error = result.exception()
        if (error != null) {
            // Atomically transition to Failed, preserving existing items
            while (true) {
                val current = _images.value
                if (_images.compareAndSet(current, Failed(current.items, error))) {
                    break
                }
            }

            // Report to every registered logger whose level admits errors
            val message = LogRegistry.formatMessage(TAG, "Failed to load next page")
            val entry = LogEntry(message, error)
            LogRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Error }
                .forEach { it.log(TAG, entry, "Failed to load next page") }
        }

        if (result is ApiResultSuccess) {
            val response = result.response
            val posts = response.posts.map {
                // Only the first child post becomes the video, and the parent's image URL serves
                // as its poster; any further children are dropped.
                val video = it.child_posts.firstOrNull()?.let { p ->
                    val poster = it.media_url
                    VideoRef.Present(
                        VideoGenerationState(
                            videoId = p.id,
                            videoUrl = p.media_url,
                            audioUrls = p.audio_urls,
                            videoPrompt = p.prompt,
                            imageUrl = poster,
                        )
                    )
                }
                // The prompt prefers the video's prompt and falls back to the post's own when
                // nullIfBlank yields null; isLiked is true only when like_status is exactly true,
                // so a missing interaction status reads as not liked.
                MediaPost2(
                    postId = PostId.validate(it.id),
                    prompt = video?.video?.videoPrompt?.nullIfBlank() ?: it.prompt,
                    imageUrl = it.media_url,
                    createdAt = it.create_time?.instantToDuration(),
                    isLiked = it.user_interaction_status?.like_status == true,
                    videoGenerationResult = video,
                )
            }

            val newCursor = response.next_cursor

            // Atomically update images and transition to Loaded
            while (true) {
                val current = _images.value
                val newImages = when (pageMode) {
                    // Append adds the page after the current items, so 20 loaded posts plus a page
                    // of 20 gives 40; Override keeps only the new page.
                    PageMode.Append -> current.items.plus(posts)
                    PageMode.Override -> posts
                }

                if (_images.compareAndSet(current, Loaded(newImages))) {
                    // The cursor is stored only once the state has changed, and a null or empty
                    // next_cursor sets hasMore to false, so loadMore stops until a refresh returns
                    // a non-empty cursor.
                    nextCursor = newCursor
                    hasMore = when {
                        newCursor == null -> false
                        newCursor.isEmpty() -> false
                        else -> true
                    }
                    break
                }
            }
        }
    }
}
