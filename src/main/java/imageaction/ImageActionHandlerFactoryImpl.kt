package imageaction

import ai.x.grok.R
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.actions.Action
import app.actions.RequestPermissionsForImageAction
import app.image.feed.AnimateAction
import app.image.feed.ConfirmPendingAction
import app.image.feed.GenerateVideo
import app.image.feed.ImageAction
import app.image.feed.PendingImageAction
import app.image.feed.SaveImage
import app.image.feed.SubmitFeedback
import app.image.feed.VideoGenerationState
import app.image.source.ImageSource
import app.media.MediaActionHandler
import app.media.MediaDownloader
import app.media.PlaybackController
import app.media.factory.MediaActionHandlerFactory
import app.imagegen.VideoGenerationRepository
import app.teltadex.TeltaDexRepository
import com.google.android.gms.internal.measurement.i2_2
import credentials.CredentialsRepository
import imageargs.ImageWithPrompt
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import wiring.EightDependencies

/** The image action handler factory. */
class ImageActionHandlerFactoryImpl(@JvmField val dependencies: EightDependencies) : MediaActionHandlerFactory {
    override fun create(scope: CoroutineScope): MediaActionHandler =
        ImageActionHandler(
            scope,
            (dependencies.sixth as Provider<*>).get() as TeltaDexRepository,
            (dependencies.fifth as Provider<*>).get() as VideoGenerationRepository,
            (dependencies.first as Provider<*>).get() as MediaDownloader,
            (dependencies.seventh as Provider<*>).get() as PlaybackController,
        )
}

/**
 * Routes each image action to its job: like and unlike to the media post like repository (the
 * sixth dependency), animate and make-video to the video generation repository (the fifth), save
 * to the media downloader (the first) or, for a video, the video download service
 * (app/actions/ImageFeedActionContinuation's save). No action waits on a confirmation, so nothing
 * is ever pending; feedback and confirming a pending action have no job here and do nothing.
 */
private class ImageActionHandler(
    private val scope: CoroutineScope,
    private val likeRepository: TeltaDexRepository,
    private val videoGenerationRepository: VideoGenerationRepository,
    private val downloader: MediaDownloader,
    private val playbackController: PlaybackController,
) : MediaActionHandler {
    override val events = MutableSharedFlow<Action>()

    override val state: StateFlow<PendingImageAction?> = MutableStateFlow(null)

    override fun handle(
        action: ImageAction,
        media: ImageWithPrompt,
        videoOptions: VideoGenerationState?,
        source: ImageSource,
        requestPermission: Boolean,
    ) {
        scope.launch {
            // Only saving needs permissions: storage, and the notifications for a video's download.
            val needsStoragePermission = action == SaveImage
            val needsSharePermission = action == SaveImage && videoOptions != null
            // Unless the action is silent, ask for the needed permissions first.
            if (!requestPermission && (needsStoragePermission || needsSharePermission)) {
                events.emit(
                    RequestPermissionsForImageAction(
                        action,
                        media,
                        source,
                        videoOptions,
                        needsStoragePermission,
                        needsSharePermission
                    )
                )
                // The action is not performed here. Silent callers skip the request and go straight to
                // the action.
                return@launch
            }
            when (action) {
                is ImageAction.Like -> likeRepository.likePost(media.image.id, media.prompt, action.postId ?: media.postId)
                // An image never liked has no post to unlike.
                ImageAction.Unlike -> media.postId?.let { likeRepository.unlikePost(it) }
                is AnimateAction -> videoGenerationRepository.startGeneration(media.videoKey, media.prompt, action.mode, null, null)
                // The video's prompt is the one typed for it, carried by the action.
                is GenerateVideo -> videoGenerationRepository.startGeneration(
                    media.videoKey, action.imageWithPrompt?.prompt ?: media.prompt, null, null, null,
                )
                SaveImage -> save(media, videoOptions)
                ConfirmPendingAction, is SubmitFeedback -> Unit
            }
        }
    }

    private suspend fun save(imageWithPrompt: ImageWithPrompt, videoGenerationState: VideoGenerationState?) {
        if (videoGenerationState != null) {
            // Muted videos are downloaded without their audio track.
            val actionVideoGenerationState =
                if (playbackController.isMuted) {
                    null
                } else {
                    videoGenerationState
                }
            // Only the first audio URL is used. An empty list, a missing list or a muted
            // player all give null, which is passed on as is.
            val audioUrl = actionVideoGenerationState?.audioUrls?.firstOrNull()
            // The video URL comes from the unmuted state, so muting only drops the audio.
            val videoUrl = videoGenerationState.videoUrl
            // Headers from every configured provider are merged into one map; a provider
            // whose lookup gives null adds nothing. associate keeps the last value for a
            // repeated key, so if two providers both set "Authorization", the later
            // provider's value is sent.
            val authHeaders =
                downloader.headerProviders
                    .flatMap { provider ->
                        (i2_2.w(provider as CredentialsRepository)?.headers ?: emptyMap()).entries
                    }
                    .associate { it.key to it.value }
            downloader.context.let {
                try {
                    // startForegroundService can throw IllegalStateException when the
                    // platform refuses the start. It is logged here and not rethrown.
                    it.startForegroundService(
                        Intent(
                            it,
                            GrokGeneratedVideoDownloadService::class.java
                        )
                            .putExtra("EXTRA_VIDEO_URL", videoUrl)
                            .putExtra("EXTRA_AUDIO_URL", audioUrl)
                            .putExtra(
                                "EXTRA_AUTH_HEADERS",
                                Bundle().apply {
                                    authHeaders.forEach { (k, v) -> putString(k, v) }
                                }
                            )
                    )
                } catch (e: IllegalStateException) {
                    val message =
                        LogRegistry.formatMessage(
                            "VideoDownload",
                            "Couldn't start GrokGeneratedVideoDownloadService"
                        )
                    val entry = LogEntry(message, e)
                    // Only loggers whose minLevel is at or below Error receive this entry.
                    LogRegistry.loggers.values
                        .filter { logger -> logger.minLevel <= LogLevel.Error }
                        .forEach { logger ->
                            logger.log(
                                "VideoDownload",
                                entry,
                                "Couldn't start GrokGeneratedVideoDownloadService"
                            )
                        }
                    return
                }
                Toast.makeText(
                    it,
                    R.string.download_started,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            downloader.startDownload(imageWithPrompt.image.url, false)
        }
    }
}

/** A video is keyed by its post, or by its image before the image is posted (the feed screen finds it by the same key). */
val ImageWithPrompt.videoKey: String get() = postId?.value ?: image.id
