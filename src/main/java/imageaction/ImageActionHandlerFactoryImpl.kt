package imageaction

import app.analytics2.ResultData
import app.image.feed.AnimateAction
import app.image.feed.ConfirmPendingAction
import app.image.feed.GenerateVideo
import app.image.feed.ImageAction
import app.image.feed.PendingImageAction
import app.image.feed.SubmitFeedback
import app.image.source.ImageSource
import app.imagefeed.events.StatefulFeedInput
import app.media.MediaActionHandler
import app.media.factory.MediaActionHandlerFactory
import app.imagegen.VideoGenerationRepository
import app.teltadex.TeltaDexRepository
import imageargs.ImageWithPrompt
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import wiring.EightDependencies

/** The image action handler factory. */
class ImageActionHandlerFactoryImpl(@JvmField val dependencies: EightDependencies) : MediaActionHandlerFactory {
    override fun create(scope: CoroutineScope): MediaActionHandler =
        ImageActionHandler(
            scope,
            (dependencies.sixth as Provider<*>).get() as TeltaDexRepository,
            (dependencies.fifth as Provider<*>).get() as VideoGenerationRepository,
        )
}

/**
 * Routes each image action to its job: like and unlike to the media post like repository (the
 * sixth dependency), animate and make-video to the video generation repository (the fifth). No
 * action waits on a confirmation, so nothing is ever pending and no event is emitted; feedback
 * and confirming a pending action have no job here and do nothing.
 */
private class ImageActionHandler(
    private val scope: CoroutineScope,
    private val likeRepository: TeltaDexRepository,
    private val videoGenerationRepository: VideoGenerationRepository,
) : MediaActionHandler {
    override val events: Flow<StatefulFeedInput> = emptyFlow()

    override val state: StateFlow<PendingImageAction?> = MutableStateFlow(null)

    override fun handle(
        action: ImageAction,
        media: ImageWithPrompt,
        videoOptions: ResultData?,
        source: ImageSource,
        requestPermission: Boolean,
    ) {
        scope.launch {
            when (action) {
                is ImageAction.Like -> likeRepository.likePost(media.image.id, media.prompt, action.postId ?: media.postId)
                // An image never liked has no post to unlike.
                ImageAction.Unlike -> media.postId?.let { likeRepository.unlikePost(it) }
                is AnimateAction -> videoGenerationRepository.startGeneration(media.videoKey, media.prompt, action.mode, null, null)
                // The video's prompt is the one typed for it, carried by the action.
                is GenerateVideo -> videoGenerationRepository.startGeneration(
                    media.videoKey, action.imageWithPrompt?.prompt ?: media.prompt, videoOptions, null, null,
                )
                ConfirmPendingAction, is SubmitFeedback -> Unit
            }
        }
    }

    /** A video is keyed by its post, or by its image before the image is posted. */
    private val ImageWithPrompt.videoKey: String get() = postId?.value ?: image.id
}
