package app.grok.voice

/**
 * Lambda for starting session
 *
 * @property store Backing store
 */
private class SessionStartLambda(
    private val store: DefaultGrokVoiceController,
) {
    suspend operator fun invoke() {
        store.foregroundHelper.start()

        // Every status except Disconnecting requests a room token and connects. A disconnecting
        // session is left alone.
        val state = store.getConnectionStatus()
        when (state) {
            ConnectionStatus.Ready,
            ConnectionStatus.Connecting,
            ConnectionStatus.Idle,
            ConnectionStatus.Error -> {
                store.requestRoomToken().connect()
            }
            ConnectionStatus.Disconnecting -> Unit
        }
    }
}

/** Starts the session (RunSessionAction): this lambda, run on the caller's coroutine. */
internal suspend fun DefaultGrokVoiceController.runSession() = SessionStartLambda(this)()
