/*
 * Saves the layout mode, then hands sidebarState VoiceController when visibility is null or false,
 * otherwise SingleMediaLayout, and then forwards any pending event.
 */
package conversation

internal suspend fun ChatViewModel.refreshCoroutine(targetLayoutMode: Int, eventToProcess: ChatEvent?) {
    settings.verifyAge(targetLayoutMode)
    val isVisible = settings.canStartVoice()
    if (isVisible == null || !isVisible) {
        sidebarState.send(VoiceController)
        return
    }
    sidebarState.send(SingleMediaLayout)
    if (eventToProcess != null) {
        this.onEvent(eventToProcess)
    }
}
