package app.grok.voice

import kotlinx.coroutines.flow.update

/**
 * Lambda setting the first track's volume from [enabled] and storing the flag in the state
 *
 * @param enabled Whether to enable
 * @property store Backing store
 */
private class SessionVadLambda(
    private val store: DefaultGrokVoiceController,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        // With no connection data, no track list or an empty list, this returns early and
        // displaySpeakIndication is left unchanged.
        val data = store.awaitConnectionData() ?: return
        val items = data.audioTracks ?: return
        val first = items.firstOrNull() ?: return

        val setting = first.second as? SessionVadSetting
        if (setting != null) {
            // The value is inverted: enabled gives 0.0 and disabled gives 1.0.
            val old = if (enabled) 0.0 else 1.0

            // A disposed setting gets no event, but the state flag below is still updated.
            if (!setting.isDisposed()) {
                val event = SessionVadEvent(setting, setting, old)
                eventBus.publish(event)
            }
        }

        store.state.update { it.copy(displaySpeakIndication = enabled) }
    }
}
