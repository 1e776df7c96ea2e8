/*
 * Saves the layout mode, then hands sidebarState VoiceController when visibility is null or false,
 * otherwise SingleMediaLayout, and then forwards any pending event.
 */
package conversation

internal suspend fun ChatViewModel.refreshCoroutine(targetLayoutMode: Int, eventToProcess: ChatEvent?) {
    settings.setLayoutMode(targetLayoutMode)
    val isVisible = settings.isVisible()
    if (isVisible == null || !isVisible) {
        sidebarState.n(VoiceController)
        return
    }
    sidebarState.n(SingleMediaLayout)
    if (eventToProcess != null) {
        this.onEvent(eventToProcess)
    }
}
