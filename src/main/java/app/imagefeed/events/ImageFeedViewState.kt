/*
 * Holds the image feed screen's state as one immutable data class. isUnderAge and layoutState are
 * derived once, at construction, from ageVerificationState and the video-generation fields. A
 * custom StateSerializer handles the state as 13 indexed elements, in the order of the secondary
 * constructor's parameters after seen1. That constructor rebuilds a state from those elements and
 * falls back to defaults for null values. The companion supplies the serializer for each element
 * lazily.
 */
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
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Transient

@Serializable(with = StateSerializer::class)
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
    /**
     * The serializer's form: [seen1] marks the elements read; unread ones keep their defaults.
     * isUnderAge and layoutState follow from the other fields.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") seen1: Int,
        imageFeedState: ImageFeedState?,
        mainMedia: MainMedia?,
        latestLikedImageUrls: List<String>?,
        displaySingleMedia: Boolean,
        isSuperGrokBannerVisible: Boolean,
        preferredMainMediaDisplayMode: DisplayMode?,
        ageVerificationState: AgeVerificationUiState?,
        imageWithPrompt: ImageWithPrompt?,
        videoGenInputMode: VideoGenInputMode?,
        localGalleryState: LocalGalleryState?,
        editingPromptFeedGroupId: String?,
        @Suppress("UNUSED_PARAMETER") isUnderAge: Boolean,
        @Suppress("UNUSED_PARAMETER") layoutState: ImageGenConfigGroup?,
    ) : this(
        imageFeedState = imageFeedState ?: ImageFeedState(),
        mainMedia = mainMedia,
        latestLikedImageUrls = latestLikedImageUrls ?: emptyList(),
        displaySingleMedia = displaySingleMedia,
        isSuperGrokBannerVisible = isSuperGrokBannerVisible,
        preferredMainMediaDisplayMode = preferredMainMediaDisplayMode ?: DisplayMode.VIDEO,
        ageVerificationState = ageVerificationState ?: AgeVerificationUiState(),
        videoGenContext = imageWithPrompt,
        videoGenInputMode = videoGenInputMode,
        localGalleryState = localGalleryState ?: LocalGalleryState(),
        editingPromptFeedGroupId = editingPromptFeedGroupId?.let { FeedGroupId(it) },
    )

    /** Whether age verification marked the user as under age. */
    val isUnderAge = (ageVerificationState.verificationStatus == AgeStatus.UNDER_AGE)

    /**
     * This is a body property, not a constructor one, so equals, hashCode and copy ignore it, and
     * each copy recomputes it. A layout is chosen only when both videoGenContext and
     * videoGenInputMode are set: CustomMode gives SingleMediaLayout and ImageInputMode gives
     * GrokVoiceConfig. For example, a context with a null mode, or a mode with a null context,
     * gives EmptyLayout.
     */
    val layoutState: ImageGenConfigGroup = when {
        // The inner when has no else branch, so it compiles only while these two subtypes cover
        // every VideoGenInputMode. Adding a subtype breaks the build until it gets a branch here.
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

    /**
     * Each of the 13 slots is built at most once per published value. With PUBLICATION, concurrent
     * first reads may run an initializer more than once, but all readers see the same stored
     * serializer.
     */
    companion object {
        /** The element serializers by index, as StateSerializer reads them (2, 5, 8, 12). */
        val serializers: Array<Lazy<KSerializer<*>>> = Array(13) { i ->
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // The indices follow the secondary constructor's parameters after seen1: 2 is
                // latestLikedImageUrls, 5 is preferredMainMediaDisplayMode, 8 is videoGenInputMode
                // and 12 is layoutState. Both the interface-typed and the sealed-like fields get
                // polymorphic serializers. Keep this order in step with that constructor.
                when (i) {
                    2 -> ListSerializer(String.serializer())
                    5 -> DisplayMode.serializer()
                    8 -> PolymorphicSerializer(VideoGenInputMode::class)
                    12 -> PolymorphicSerializer(ImageGenConfigGroup::class)
                    else -> StateSerializer.childSerializers()[i]
                }
            }
        }
    }
}
