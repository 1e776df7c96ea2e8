package app.grok.voice

import app.grok.UserCredential
import com.google.android.gms.internal.measurement.i2_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Lambda that loads a session's configuration, sends the resulting update and then stops
 *
 * @property store Backing store
 * @property session Session whose configuration is loaded
 */
private class SessionSaveLambda(
    private val store: DefaultGrokVoiceController,
    private val session: HistoryEvent,
) {
    suspend operator fun invoke() {
        val sessionConfig = store.voiceRepo.fetchSessionConfig(session.id)
        // The fetched configuration is stored in state before getSessionConfig() is read.
        store.state.update { it.copy(sessionConfig = sessionConfig) }

        val endpoint = store.getSessionConfig()
        val config = i2_2.w(store.userState) as? UserCredential
        val json = buildSessionConfiguration(
            config = endpoint,
            addresses = config?.userContext
        )

        // If json is null nothing is sent, but the pause and stop() below still run.
        if (json != null) {
            store.sendUpdate(session = json)
        }

        // The 300 ms pause runs before stop() whether or not an update was sent.
        delay(300L)
        store.stop()
    }
}
