package app.grok.voice

/**
 * Suspending lambda for setting microphone
 *
 * @property store Voice controller
 */
private class SessionStateLambda(
    private val store: DefaultGrokVoiceController,
    private val enabled: Boolean,
) {
    /**
     * enabled is passed as the muted flag, so true mutes the microphone.
     */
    suspend operator fun invoke() {
        store.setMicrophoneMuted(enabled)
    }
}
