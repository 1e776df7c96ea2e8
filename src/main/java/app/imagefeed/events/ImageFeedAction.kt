package app.imagefeed.events

import app.image.feed.ImageAction
import app.image.feed.VideoGenerationState
import app.image.source.ImageSource
import imageargs.ImageWithPrompt

/** What the image feed screen sends to its component. */
interface ImageFeedAction {
    /** An action on a media of the feed; videoOptions is the video made from it, when the action is on that video. */
    data class OnMediaAction(
        val action: ImageAction,
        val media: ImageWithPrompt,
        val videoOptions: VideoGenerationState?,
        val source: ImageSource,
    ) : ImageFeedAction

    typealias OnPromptEditRequested = app.imagefeed.events.OnPromptEditRequested

    data object ClearEditingPrompt : ImageFeedAction

    /** The image upload tooltip was closed: it stays hidden from now on. */
    data object OnUploadTooltipDismissed : ImageFeedAction

    data object OnLoadMoreRequested : ImageFeedAction

    /** The item at index came into view. */
    data class OnItemVisible(val index: Int) : ImageFeedAction

    data object OnRetryRequested : ImageFeedAction

    typealias OnDisplayModeChanged = OnPreferredMainMediaDisplayModeChanged

    data object OnPendingActionDismissed : ImageFeedAction

    data object OnBackClicked : ImageFeedAction

    data object OnRateLimitUpgradeClicked : ImageFeedAction

    typealias OnImageClicked = app.imagefeed.events.OnImageClicked

    data class OnPromptClicked(val prompt: String) : ImageFeedAction

    data object OnVideoGenerationDismissed : ImageFeedAction

    /** The age verification dialog's actions. */
    interface AgeVerificationAction : ImageFeedAction

    /** The user entered an age (in years). */
    data class OnAgeSubmitted(val age: Int) : AgeVerificationAction

    data object OnAgeDialogDismissed : AgeVerificationAction

    data object OnAgeVerificationReset : AgeVerificationAction

    typealias OnGalleryEvent = OnLocalGalleryEvent

    /** The input bar's actions. */
    interface InputAction : ImageFeedAction

    typealias OnTextMessageSent = app.imagefeed.events.OnTextMessageSent

    typealias OnVideoGenInputSent = app.imagefeed.events.OnVideoGenInputSent

    data object OnInputCloseClicked : InputAction

    /** Opens the input in full, with the text typed so far. */
    data class OnExpandInputClicked(val text: String) : InputAction

    data object OnVideoInputDismissed : InputAction

    data object OnInputExtraActionClicked : InputAction

    data object OnInputSecondaryActionClicked : InputAction
}

/** The name the input bar's events give the screen's actions. */
typealias ImageFeedInput = ImageFeedAction.InputAction

/** A one-off effect the component sends to the screen (a snackbar, an error, a gallery effect). */
interface StatefulFeedInput
