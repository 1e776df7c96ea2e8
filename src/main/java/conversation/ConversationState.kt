/*
 * Holds the conversation screen's serializable UI state as an immutable data class, changed only
 * by copying. The companion copy is a static, bitmask-driven version of the generated copy for
 * callers that pass every argument positionally.
 */
package conversation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.Attachment
import permission.CameraPermissionState

/**
 * The serial name is part of the encoded form, so renaming it breaks restoring saved state;
 * wasInputFocused defaults to whatever isInputFocused was given, so both start true unless set.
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
     * Prints under the short name State, listing all ten fields in constructor order.
     */
    override fun toString(): String =
        "State(query=" + query + ", attachmentsEnabled=" + attachmentsEnabled +
            ", isPromptSuggestionEnabled=" + isPromptSuggestionEnabled + ", attachments=" + attachments +
            ", isInputFocused=" + isInputFocused + ", wasInputFocused=" + wasInputFocused +
            ", editParentResponseId=" + editParentResponseId + ", isStreaming=" + isStreaming +
            ", cameraPermissionState=" + cameraPermissionState +
            ", showCameraPermissionDialog=" + showCameraPermissionDialog + ")"

    companion object {
        /**
         * The copy as the Java frames call it: a set bit of [mask] (bit 0 for query, in constructor
         * order) keeps that field of [state], a clear bit takes the argument.
         */
        @JvmStatic
        fun copy(
            state: ConversationState, query: String?, attachmentsEnabled: Boolean, isPromptSuggestionEnabled: Boolean,
            attachments: Set<Attachment>?, isInputFocused: Boolean, wasInputFocused: Boolean, editParentResponseId: String?,
            isStreaming: Boolean, cameraPermissionState: CameraPermissionState?, showCameraPermissionDialog: Boolean, mask: Int,
        ): ConversationState {
            // Bits 0 to 9 match the ten fields, and higher bits are never tested. For example,
            // mask 0b0000000001 keeps state.query and takes the other nine fields from the
            // arguments, while 0x3FF returns an equal copy and ignores every argument.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // For query, attachments and cameraPermissionState, a clear bit with a null argument
            // throws NullPointerException at the !! assertion.
            return state.copy(
                query = if (keep(0)) state.query else query!!,
                attachmentsEnabled = if (keep(1)) state.attachmentsEnabled else attachmentsEnabled,
                isPromptSuggestionEnabled = if (keep(2)) state.isPromptSuggestionEnabled else isPromptSuggestionEnabled,
                attachments = if (keep(3)) state.attachments else attachments!!,
                isInputFocused = if (keep(4)) state.isInputFocused else isInputFocused,
                wasInputFocused = if (keep(5)) state.wasInputFocused else wasInputFocused,
                editParentResponseId = if (keep(6)) state.editParentResponseId else editParentResponseId,
                isStreaming = if (keep(7)) state.isStreaming else isStreaming,
                cameraPermissionState = if (keep(8)) state.cameraPermissionState else cameraPermissionState!!,
                showCameraPermissionDialog = if (keep(9)) state.showCameraPermissionDialog else showCameraPermissionDialog,
            )
        }
    }
}
