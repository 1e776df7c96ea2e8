/*
 * Carries out one image-feed action on a single image or generated video, using the handler for
 * events, analytics, downloads, sharing and repositories. run passes two gates before doing
 * anything: it asks the handler whether the action must wait for age verification, then, unless
 * silent, whether it needs storage or share permission. Either gate emits an event and stops. Past
 * both gates it dispatches on the action type. Most branches record analytics synchronously and
 * launch the real work in the handler's scope, so run can return before downloads, shares or
 * repository calls finish.
 */
package app.actions

import ai.x.grok.R
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.analytics2.AnalyticsEvent
import app.content.ContentContext
import imageargs.ImageWithPrompt
import app.image.feed.AnimateAction
import app.image.feed.CancelledState
import app.analytics2.CustomMode
import app.image.feed.FeedbackSheetState
import app.image.feed.ImageAction
import app.image.feed.MfaNoDevicesState
import app.analytics2.RemoteMode
import app.image.feed.SaveImage
import app.image.feed.SessionState
import app.image.feed.SpeechMode
import app.image.feed.SubmitFeedback
import app.image.feed.TextFeedback
import app.image.feed.VideoGenerationState
import app.image.feed.VideoGenInputMode
import app.image.feed.Functions
import app.util2.ImageActionHandler
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import com.google.android.gms.internal.measurement.i2_2
import kotlinx.coroutines.launch
import ui.textfield.internal.isSelectedTextMatch

/**
 * Holds the inputs for one action. A non-null videoGenerationState marks the item as a generated
 * video, which moves saving and sharing onto the video paths. silent skips only the permission
 * step, not the age-verification check.
 */
internal class ImageFeedActionContinuation(
    private val handler: ImageActionHandler,
    private val action: ImageAction,
    private val imageWithPrompt: ImageWithPrompt,
    private val source: ContentContext,
    private val videoGenerationState: VideoGenerationState?,
    private val silent: Boolean,
) {
    /**
     * Each early return leaves the action undone. The emitted event carries the inputs needed to
     * ask the user first.
     */
    suspend fun run() {
        val pending =
            handler.resolvePendingAction(
                action,
                imageWithPrompt,
                source,
                videoGenerationState
            )
        // A non-null pending action means verification comes first, so nothing is tracked or
        // launched for this call.
        if (pending != null) {
            handler.eventFlow.emit(
                ImageFeedEvent.RequestAgeVerification(
                    pending
                )
            )
            return
        }

        // Determine whether permissions are needed. Only some actions need them:
        //  -- storage permission for saving and sharing
        //  -- share permission only for saving a video
        val needsStoragePermission: Boolean =
            when (action) {
                is AnimateAction -> false

                // Storage is needed for both saving and Functions, whether the item is an image or
                // a video.
                SaveImage -> true
                Functions -> true
                SessionState -> false
                MfaNoDevicesState -> false
                CancelledState -> false
                is SubmitFeedback -> false
            }

        val needsSharePermission: Boolean =
            when (action) {
                is AnimateAction -> false

                // For SaveImage, share permission depends on the item: saving a plain image sets
                // only the storage flag, while saving a video sets both flags to true.
                SaveImage -> videoGenerationState != null
                Functions -> false
                SessionState -> false
                MfaNoDevicesState -> false
                CancelledState -> false
                is SubmitFeedback -> false
            }

        // Unless the action is silent, ask for the needed permissions first.
        if (!silent && (needsStoragePermission || needsSharePermission)) {
            // Both flags are sent separately, so the receiver can request just the permissions
            // that are needed.
            handler.eventFlow.emit(
                ImageFeedEvent.RequestPermissionsForImageAction(
                    action,
                    imageWithPrompt,
                    source,
                    videoGenerationState,
                    needsStoragePermission,
                    needsSharePermission
                )
            )
            return
        }

        // All launched work runs in handler.scope, so its lifetime belongs to the handler, not to
        // this call.
        val sendCoroutineScope = handler.scope

        when (action) {
            SaveImage -> {
                handler.trackEvent(
                    AnalyticsEvent.IMAGE_FEED_IMAGE_SAVED,
                    source,
                    imageWithPrompt,
                    videoGenerationState
                )
                // A video is downloaded through a foreground service; a plain image goes through
                // the handler's downloader.
                if (videoGenerationState != null) {
                    // Muted videos are downloaded without their audio track.
                    val actionVideoGenerationState =
                        if (handler.videoSettings.settings.get().volume == 0f) {
                            null
                        } else {
                            videoGenerationState
                        }
                    // With volume exactly 0f the state is dropped and audioUrl is null. At volume
                    // 0.5 the first audio URL is kept. An empty audioUrls list also gives null.
                    val audioUrl = actionVideoGenerationState?.audioUrls?.firstOrNull()
                    // The video URL always comes from the original state, whatever the volume.
                    val videoUrl = videoGenerationState.videoUrl
                    // Each configured header's provider is looked up. A null lookup contributes no
                    // entries, and if two providers give the same key, associate keeps the later
                    // value.
                    val authHeaders =
                        handler.config.headers
                            .flatMap { header ->
                                (i2_2.w(header.provider)?.authHeaders() ?: emptyMap()).entries
                            }
                            .associate { it.key to it.value }
                    handler.config.context.let {
                        try {
                            // startForegroundService can throw IllegalStateException, for example
                            // when the app may not start a foreground service in its current
                            // state; that case is caught below.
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
                                            // Each auth header becomes a string entry in the
                                            // Bundle, keyed by its header name.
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
                            // Only loggers whose minLevel admits Error receive the failure, along
                            // with the exception.
                            LogRegistry.loggers.values
                                .filter { logger -> logger.minLevel <= LogLevel.Error }
                                .forEach { logger ->
                                    logger.log(
                                        "VideoDownload",
                                        entry,
                                        "Couldn't start GrokGeneratedVideoDownloadService"
                                    )
                                }
                            // Returning here skips the toast; the saved-image analytics event has
                            // already been recorded.
                            return
                        }
                        // The toast appears only after the service has started, not after the
                        // download finishes.
                        Toast.makeText(
                            it,
                            R.string.download_started,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Image saves start straight away with the image URL; nothing is launched in
                    // the scope.
                    handler.downloader.startDownload(imageWithPrompt.image.url, false)
                }
            }

            // Sharing applies the same mute rule as saving: at volume 0f no audio URL is passed.
            Functions -> {
                handler.trackEvent(
                    AnalyticsEvent.IMAGE_FEED_MEDIA_SHARED,
                    source,
                    imageWithPrompt,
                    videoGenerationState
                )
                if (videoGenerationState != null) {
                    val actionVideoGenerationState =
                        if (handler.videoSettings.settings.get().volume == 0f) {
                            null
                        } else {
                            videoGenerationState
                        }
                    val audioUrl = actionVideoGenerationState?.audioUrls?.firstOrNull()
                    val videoUrl = videoGenerationState.videoUrl
                    // Video sharing runs shareVideoContinuation in the handler's scope with the
                    // resolved URLs.
                    sendCoroutineScope.launch {
                        shareVideoContinuation(
                            imageActionHandler = handler,
                            videoUrl = videoUrl,
                            audioUrl = audioUrl
                        )
                    }
                } else {
                    // Image sharing passes only the image URL.
                    sendCoroutineScope.launch {
                        handler.shareService.share(imageWithPrompt.image.url)
                    }
                }
            }

            is AnimateAction -> {
                // Only CustomMode and SpeechMode cast to VideoGenInputMode; a RemoteMode or null
                // mode gives null here and takes the plain animate path.
                val videoGenInputMode: VideoGenInputMode? = action.mode as? VideoGenInputMode
                val textFromMenu = if (videoGenInputMode != null) videoGenInputMode.text else null

                // Example: CustomMode with text "x" tracks the custom-prompt event with
                // "custom_prompt" to "x". CustomMode without text falls to the else branch and
                // tracks an animate click with mode "custom".
                if (videoGenInputMode != null && textFromMenu != null) {
                    val (event, key) =
                        when (videoGenInputMode) {
                            is CustomMode ->
                                AnalyticsEvent.IMAGE_FEED_CUSTOM_VIDEO_PROMPT_SENT to "custom_prompt"

                            is SpeechMode ->
                                AnalyticsEvent.IMAGE_FEED_VIDEO_GEN_SPEECH_TEXT_SENT to "speech_text"
                        }
                    handler.trackEvent(
                        event,
                        source,
                        imageWithPrompt,
                        videoGenerationState,
                        key to textFromMenu
                    )
                } else {
                    // RemoteMode reports its own modeName, and a null mode is reported as
                    // "normal".
                    val modeForAnalytics =
                        when (val mode = action.mode) {
                            is CustomMode -> "custom"
                            is SpeechMode -> "speech"
                            is RemoteMode -> mode.modeName
                            null -> "normal"
                        }
                    handler.trackEvent(
                        AnalyticsEvent.IMAGE_FEED_ANIMATE_CLICKED,
                        source,
                        imageWithPrompt,
                        videoGenerationState,
                        "mode" to modeForAnalytics
                    )
                }
                // The same condition as the analytics split decides the outcome. A text mode
                // without text only opens the input dialog and starts no generation.
                sendCoroutineScope.launch {
                    // If the user picked Custom or Speech mode but hasn't typed anything yet,
                    // show the input dialog.
                    if (videoGenInputMode != null && textFromMenu == null) {
                        handler.eventFlow.emit(
                            ImageFeedEvent.ShowVideoGenInput(
                                imageWithPrompt,
                                videoGenInputMode
                            )
                        )
                    } else {
                        // ConversationDefaults is emitted before generation starts, so listeners
                        // see it first.
                        handler.eventFlow.emit(ImageFeedEvent.ConversationDefaults)
                        // postId is sent only when isSelectedTextMatch holds. customPrompt and
                        // speechScript never both carry text, and both are null for RemoteMode or
                        // a null mode.
                        handler.videoGenerationRepository.startGeneration(
                            imageUrl = imageWithPrompt.image.url,
                            postId = if (isSelectedTextMatch(imageWithPrompt)) imageWithPrompt.postId else null,
                            mode = action.mode,
                            customPrompt = if (videoGenInputMode is CustomMode) textFromMenu else null,
                            speechScript = if (videoGenInputMode is SpeechMode) textFromMenu else null,
                        )
                        // The like runs only after startGeneration returns, because both calls run
                        // in sequence inside the coroutine; if generation throws, the post is not
                        // liked.
                        handler.teltaDexRepository.likePost(
                            imageWithPrompt.image.url,
                            postText = imageWithPrompt.prompt,
                            postId = imageWithPrompt.postId
                        )
                    }
                }
            }

            // SessionState tracks a like event synchronously, then calls likePost with the same
            // arguments the animate path uses.
            SessionState -> {
                handler.trackEvent(
                    AnalyticsEvent.IMAGE_FEED_IMAGE_LIKED,
                    source,
                    imageWithPrompt,
                    videoGenerationState
                )
                sendCoroutineScope.launch {
                    handler.teltaDexRepository.likePost(
                        imageWithPrompt.image.url,
                        postText = imageWithPrompt.prompt,
                        postId = imageWithPrompt.postId
                    )
                }
            }

            // MfaNoDevicesState records no analytics and can only call unlikePost when the item
            // has a postId.
            MfaNoDevicesState -> {
                sendCoroutineScope.launch {
                    val postId =
                        imageWithPrompt.postId
                    if (postId != null) {
                        handler.teltaDexRepository.unlikePost(postId)
                    } else {
                        // A missing postId is logged at Error level with the image URL, and
                        // nothing is unliked.
                        val message = "Unlike: Post ID is null. Image url: ${imageWithPrompt.image.url}"
                        val entry =
                            LogEntry(LogRegistry.formatMessage("ImageActionHandler", message), null)
                        LogRegistry.loggers.values
                            .filter { logger -> logger.minLevel <= LogLevel.Error }
                            .forEach { logger -> logger.log("ImageActionHandler", entry, message) }
                    }
                }
            }

            // CancelledState records no analytics. It only opens the feedback sheet, with the same
            // image, source and video state.
            CancelledState -> {
                sendCoroutineScope.launch {
                    handler.eventFlow.emit(
                        ImageFeedEvent.ShowFeedbackSheet(
                            FeedbackSheetState(
                                imageWithPrompt = imageWithPrompt,
                                source = source,
                                videoGenerationState = videoGenerationState
                            )
                        )
                    )
                }
            }

            is SubmitFeedback -> {
                // Feedback is only tracked; nothing is launched. listOfNotNull drops
                // feedback_message unless the feedback is TextFeedback, so there are three extras
                // for text feedback and two otherwise. The prompt pair itself is never null, so it
                // is always kept.
                val feedback = action.feedback
                handler.trackEvent(
                    type = AnalyticsEvent.IMAGE_FEED_IMAGE_FEEDBACK_SUBMITTED,
                    contentContext = source,
                    imageWithPrompt = imageWithPrompt,
                    videoGenerationState = videoGenerationState,
                    extras =
                        *listOfNotNull(
                            "prompt" to imageWithPrompt.prompt,
                            "feedback_category" to feedback.type,
                            (feedback as? TextFeedback)?.let { "feedback_message" to it.feedback },
                        ).toTypedArray()
                )
            }
        }
    }
}
