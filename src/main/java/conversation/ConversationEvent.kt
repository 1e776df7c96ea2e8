package conversation

import app.uri.UriKey

/** Something the user did on the conversation screen, handled by ConversationComponent.onEvent. */
interface ConversationEvent {
    data object SettingsClicked : ConversationEvent

    data object SendClicked : ConversationEvent

    data object UpgradeClicked : ConversationEvent

    /** Text and files shared into the app from elsewhere. */
    data class ExternalContentReceived(val text: String?, val uris: List<UriKey>) : ConversationEvent

    data object StopClicked : ConversationEvent

    data class InputVisibilityChanged(val visible: Boolean) : ConversationEvent

    data class TextChanged(val text: String) : ConversationEvent

    data class FilesAdded(val uris: List<UriKey>) : ConversationEvent

    data class FileRemoved(val uri: UriKey) : ConversationEvent

    data object AttachmentUpgradeClicked : ConversationEvent

    /** An action picked on one of the conversation's responses. */
    data class MessageActionClicked(val action: MessageAction, val responseId: String?) : ConversationEvent {
        enum class MessageAction { Regenerate, Share }
    }

    data object VoiceInputFinished : ConversationEvent

    /** The voice button: voice mode is asked for (VoiceModeChecker). */
    data object VoiceModeClicked : ConversationEvent

    /** The age sheet's answer: [age] entered, then [request] (the voice request it held) runs again. */
    data class AgeEntered(val age: Int, val request: ConversationEvent?) : ConversationEvent

    data class PromptSuggestionClicked(val suggestion: PromptSuggestion) : ConversationEvent

    data object PermissionDialogShown : ConversationEvent

    data object PermissionDialogDismissed : ConversationEvent

    data object ClaimProfileClicked : ConversationEvent
}

/** A prompt offered on the empty conversation; [category] is what analytics names it by. */
interface PromptSuggestion {
    val category: Enum<*>
}
