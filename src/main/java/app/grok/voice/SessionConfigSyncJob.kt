/*
 * Changes the session's voice and pushes the resulting configuration to the live session. run
 * first asks the token service to set the voice, stores the returned config in the controller
 * state, then builds a session configuration from the room config and the user's given name and
 * restarts the session with it.
 */
package app.grok.voice

import app.grok.UserCredential
import com.google.android.gms.internal.measurement.i2_2
import kotlinx.coroutines.flow.update

class SessionConfigSyncJob(
    private val controller: GrokVoiceController,
    private val personalityId: Voice
) {
    suspend fun run() {
        // 1) Set the voice first; if setVoiceId throws, we bail out
        val voiceController = controller
        val newConfig = voiceController.tokenService.setVoiceId(personalityId.id)

        voiceController.state.update { it.copy(config = newConfig) }

        // 2) Build + send the updated session config
        val roomConfigJson = controller.roomConfig
        // Anything that is not a UserCredential becomes null, so the configuration is built
        // without a user name.
        val user = i2_2.w(controller.credentialsRepository) as? UserCredential
        val grokConfigJson = buildSessionConfiguration(
            grokVoiceConfig = roomConfigJson,
            userName = user?.givenName
        )

        // When no configuration is built, the session is left running unchanged.
        grokConfigJson?.let { controller.restartSession(it) }
    }
}
