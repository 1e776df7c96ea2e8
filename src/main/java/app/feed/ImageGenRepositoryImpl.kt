package app.feed

import app.di.ServiceGraph
import app.image.feed.FeedGroup
import app.image.feed.FeedGroupId
import app.image.feed.ImageFeedItem
import app.image.feed.JobId
import app.image.feed.Prompt
import app.image.feed.SocketConnectionState
import app.image.feed.Visibility
import app.imagegen.ImageGenRepository
import app.socket.SharedSocket
import app.ui4.ErrorResponse
import app.ui4.ImageResponse
import app.ui4.JsonResponse
import app.ui4.Response2
import com.google.android.gms.internal.play_billing.h_2
import imageargs.GrokImageFeedSeedConfig
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import logging.LogLevel
import logging.LogRegistry
import media.ImageAsset
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * The image feed's repository, built from the user graph's feed bindings in the order the feed
 * controller passes them: the public feed (its service graph's media post pager) comes first as
 * the preset group, then the groups the image socket reports generation progress and images for
 * (the prompts loadPage sends it).
 * The image cache, the analytics and the feed interactor are taken as the graph passes them; the
 * repository reads none of them. A session runs (pages the public feed and applies the socket's
 * messages) while [startSession] is running.
 */
class ImageGenRepositoryImpl(
    private val seedConfig: GrokImageFeedSeedConfig,
    mediaProvider: Any?,
    mediaStore: Any?,
    downloadMediaUseCase: Any?,
    likeUseCase: Any?,
    ioContext: Any?,
    networkController: Any?,
    generationStore: Any?,
) : ImageGenRepository {
    private val serviceGraph = mediaProvider as ServiceGraph
    private val socket = mediaStore as SharedSocket
    private val context = ioContext as CoroutineContext

    /** The group each registered job belongs to (setJobIds). */
    private val jobGroups = ConcurrentHashMap<JobId, FeedGroupId>()

    private val groups = MutableStateFlow<List<FeedGroup>>(emptyList())
    override val state: StateFlow<List<FeedGroup>> = groups.asStateFlow()

    /**
     * The socket's connection as the feed shows it: nothing before the first connection and while
     * connected, Connecting while it opens, Disconnected once a connection is lost and Reconnected
     * when it comes back.
     */
    override fun visibilityEvents(): Flow<Visibility> = flow {
        var wasConnected = false
        var lost = false
        socket.connectionState.collect { connection ->
            when (connection) {
                SocketConnectionState.Connected -> {
                    emit(if (lost) Visibility.Reconnected else Visibility.Hidden)
                    wasConnected = true
                    lost = false
                }
                SocketConnectionState.Connecting -> emit(Visibility.Connecting)
                else -> if (wasConnected) {
                    lost = true
                    emit(Visibility.Disconnected)
                } else {
                    emit(Visibility.Hidden)
                }
            }
        }
    }

    override fun setJobIds(jobIds: Map<FeedGroupId, List<JobId>>) {
        for ((groupId, jobs) in jobIds) {
            for (job in jobs) jobGroups[job] = groupId
        }
    }

    /**
     * A prompt ([query]) is generated on the image socket (opened if need be): each page of it is one more request,
     * whose progress and image land in its group (apply). Without one the public feed pages. Logged with the request.
     */
    override suspend fun loadPage(query: String, refresh: Boolean) {
        log("loadPage() called with: query = $query, refresh = $refresh")
        when {
            query.isNotBlank() -> {
                socket.ensureConnected()
                socket.send(buildJsonObject { put("text", query) }.toString())
            }
            refresh -> serviceGraph.store.refresh()
            else -> serviceGraph.store.loadMore()
        }
    }

    override suspend fun refreshSession() {
        socket.ensureConnected()
        serviceGraph.store.refresh()
    }

    override suspend fun startSession() = withContext(context) {
        coroutineScope {
            launch { serviceGraph.store.state.collect { posts -> setPresetGroup(posts.map(h_2::Z)) } }
            launch { socket.messages.collect { apply(it) } }
            if (seedConfig.shouldDisplayGallery) log("startSession(): feed opened for the gallery")
            serviceGraph.store.loadMore()
        }
    }

    private fun setPresetGroup(items: List<ImageFeedItem>) {
        groups.update { current ->
            listOf(FeedGroup(FeedGroupId(PRESET_GROUP), null, items)) + current.filter { it.id.value != PRESET_GROUP }
        }
    }

    /** Progress and images land on the item of their job, in the job's group (a new one per request otherwise). */
    private fun apply(message: Response2) {
        when (message) {
            is JsonResponse -> updateItem(message.jobId, jobGroups[message.jobId] ?: FeedGroupId(message.requestId.value), message.prompt) {
                it.copy(progress = (message.progress / 100.0).toFloat(), isModerated = message.isModerated)
            }
            is ImageResponse -> updateItem(message.jobId, jobGroups[message.jobId] ?: FeedGroupId(message.requestId.value), null) {
                it.copy(image = ImageAsset(url = message.url), previousImage = it.image, progress = 1f)
            }
            is ErrorResponse -> log("Error response received: $message")
            else -> Unit
        }
    }

    private fun updateItem(jobId: JobId, groupId: FeedGroupId, prompt: String?, change: (ImageFeedItem) -> ImageFeedItem) {
        groups.update { current ->
            val index = current.indexOfFirst { group -> group.items.any { it.jobId == jobId.value } }
                .takeIf { it >= 0 } ?: current.indexOfFirst { it.id == groupId }
            if (index < 0) {
                val item = change(ImageFeedItem(prompt = prompt.orEmpty(), jobId = jobId.value))
                current + FeedGroup(groupId, prompt?.let { Prompt(it) }, listOf(item))
            } else {
                val group = current[index]
                val items = if (group.items.any { it.jobId == jobId.value }) {
                    group.items.map { if (it.jobId == jobId.value) change(it) else it }
                } else {
                    group.items + change(ImageFeedItem(prompt = prompt ?: group.prompt?.text.orEmpty(), jobId = jobId.value))
                }
                current.toMutableList().also { it[index] = group.copy(items = items) }
            }
        }
    }

    private fun log(message: String) {
        LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }.forEach { it.debug(TAG, message) }
    }

    private companion object {
        const val TAG = "ImageGenRepository"
        const val PRESET_GROUP = "PRESET_FEED_GROUP"
    }
}
