package app.imagefeed.events

import app.ageverification.AgeStatus
import app.analytics2.CustomMode
import app.analytics2.ImageInputMode
import app.analytics2.VideoGenInputMode
import app.image.feed.AgeVerificationUiState
import app.image.feed.DisplayMode
import app.image.feed.FeedGroupId
import app.image.feed.FeedbackSheetState
import app.image.feed.ImageFeedState
import app.image.feed.ImageTabConfig
import app.image.feed.LocalGalleryState
import app.image.feed.MainMedia
import app.image.feed.PendingImageAction
import imageargs.ImageWithPrompt
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ImageFeedViewState(
    val imageFeedState: ImageFeedState = ImageFeedState(),
    val mainMedia: MainMedia? = null,
    val latestLikedImageUrls: List<String> = emptyList(),
    @Transient
    val config: ImageTabConfig = ImageTabConfig(),
    val displaySingleMedia: Boolean = false,
    val isSuperGrokBannerVisible: Boolean = false,
    val preferredMainMediaDisplayMode: DisplayMode = DisplayMode.VIDEO,
    @Transient
    val isMainMediaShareLoading: Boolean = false,
    @Transient
    val feedbackSheetState: FeedbackSheetState? = null,
    val ageVerificationState: AgeVerificationUiState = AgeVerificationUiState(),
    val videoGenContext: ImageWithPrompt? = null,
    val videoGenInputMode: VideoGenInputMode? = null,
    val localGalleryState: LocalGalleryState = LocalGalleryState(),
    val editingPromptFeedGroupId: FeedGroupId? = null,
    @Transient
    val shouldShowImageUploadTooltip: Boolean = false,
    // The action waiting on the user's confirmation, and whether the rate-limit dialog shows.
    @Transient
    val pendingImageAction: PendingImageAction? = null,
    @Transient
    val isRateLimitDialogVisible: Boolean = false,
) {
    /** Whether age verification marked the user as under age. */
    val isUnderAge = (ageVerificationState.verificationStatus == AgeStatus.UNDER_AGE)

    /**
     * Computed once per instance and recomputed by copy(). It is EmptyLayout unless both
     * videoGenContext and videoGenInputMode are set.
     */
    val layoutState: ImageGenConfigGroup = when {
        // This when has no else branch, so adding another VideoGenInputMode subtype stops this
        // from compiling until it is mapped.
        videoGenContext != null && videoGenInputMode != null -> when (videoGenInputMode) {
            is CustomMode -> SingleMediaLayout
            is ImageInputMode -> GrokVoiceConfig
        }
        else -> EmptyLayout
    }

    // Printed under the short name "State".
    override fun toString(): String =
        "State(imageFeedState=$imageFeedState, mainMedia=$mainMedia, " +
            "latestLikedImageUrls=$latestLikedImageUrls, config=$config, " +
            "displaySingleMedia=$displaySingleMedia, isSuperGrokBannerVisible=$isSuperGrokBannerVisible, " +
            "preferredMainMediaDisplayMode=$preferredMainMediaDisplayMode, " +
            "isMainMediaShareLoading=$isMainMediaShareLoading, feedbackSheetState=$feedbackSheetState, " +
            "ageVerificationState=$ageVerificationState, videoGenContext=$videoGenContext, " +
            "videoGenInputMode=$videoGenInputMode, localGalleryState=$localGalleryState, " +
            "editingPromptFeedGroupId=$editingPromptFeedGroupId, " +
            "shouldShowImageUploadTooltip=$shouldShowImageUploadTooltip)"
}
