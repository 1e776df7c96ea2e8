/*
 * Gives ConversationState a second set of names. Three read-only extensions expose query,
 * isInputFocused and wasInputFocused as text, isInputVisible and wasInputVisible. An extension
 * copy takes parameters under those names and forwards each one to the data class's own copy.
 */
package conversation

import model.Attachment
import permission.CameraPermissionState

// ConversationState under the names the conversation page reads and copies it by.

val ConversationState.text: String get() = query
val ConversationState.isInputVisible: Boolean get() = isInputFocused
val ConversationState.wasInputVisible: Boolean get() = wasInputFocused

/**
 * Any argument left out defaults to the current field, so copy(text = "hi") changes only the
 * query. A call that names only parameters the member copy also has, such as attachments, goes to
 * the member copy instead, because members win over extensions.
 */
fun ConversationState.copy(
    text: String = query,
    isAttachmentMenuEnabled: Boolean = attachmentsEnabled,
    isInputVisible: Boolean = isInputFocused,
    wasInputVisible: Boolean = wasInputFocused,
    pendingPrompt: String? = editParentResponseId,
    cameraPermission: CameraPermissionState = cameraPermissionState,
    isPermissionDialogVisible: Boolean = showCameraPermissionDialog,
    attachments: Set<Attachment> = this.attachments,
): ConversationState = copy(
    query = text,
    attachmentsEnabled = isAttachmentMenuEnabled,
    attachments = attachments,
    isInputFocused = isInputVisible,
    wasInputFocused = wasInputVisible,
    editParentResponseId = pendingPrompt,
    cameraPermissionState = cameraPermission,
    showCameraPermissionDialog = isPermissionDialogVisible,
)
