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
    private val session: PersonalityItem,
) {
    suspend operator fun invoke() {
        val sessionConfig = store.tokenService.setPersonalityId(session.id)
        // The fetched configuration is stored in state before getSessionConfig() is read.
        store.state.update { it.copy(config = sessionConfig) }

        val endpoint = store.roomConfig
        val config = i2_2.w(store.credentialsRepository) as? UserCredential
        val json = buildSessionConfiguration(
            grokVoiceConfig = endpoint,
            userName = config?.givenName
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
