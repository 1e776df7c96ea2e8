package conversation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.Attachment
import permission.CameraPermissionState

/**
 * The serial name is part of the encoded form; renaming it breaks decoding of earlier saved state.
 * wasInputFocused defaults to the isInputFocused argument, so both start true unless set.
 */
@Serializable
@SerialName("ai.x.grok.conversation.GrokConversationComponent.State")
data class ConversationState(
    val query: String = "",
    val attachmentsEnabled: Boolean = false,
    val isPromptSuggestionEnabled: Boolean = false,
    val attachments: Set<Attachment> = emptySet(),
    val isInputFocused: Boolean = true,
    val wasInputFocused: Boolean = isInputFocused,
    val editParentResponseId: String? = null,
    val isStreaming: Boolean = false,
    val cameraPermissionState: CameraPermissionState = CameraPermissionState(
        hasCameraPermission = false,
        hasAudioPermission = false,
    ),
    val showCameraPermissionDialog: Boolean = false,
) {
    /**
     * Written out by hand to print State as the name, in the same field order as the constructor.
     */
    override fun toString(): String =
        "State(query=" + query + ", attachmentsEnabled=" + attachmentsEnabled +
            ", isPromptSuggestionEnabled=" + isPromptSuggestionEnabled + ", attachments=" + attachments +
            ", isInputFocused=" + isInputFocused + ", wasInputFocused=" + wasInputFocused +
            ", editParentResponseId=" + editParentResponseId + ", isStreaming=" + isStreaming +
            ", cameraPermissionState=" + cameraPermissionState +
            ", showCameraPermissionDialog=" + showCameraPermissionDialog + ")"
}
