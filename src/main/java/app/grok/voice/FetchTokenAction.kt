/*
 * Fetches a voice token through the repository for the controller's room name and the given
 * identity, which the repository also saves.
 */
package app.grok.voice

import app.rtc.ConnectOptions

class FetchTokenAction(private val repository: VoiceTokenRepository,
                       private val controller: DefaultGrokVoiceController,
                       private val identity: String
                       ) {

    suspend operator fun invoke() = repository.fetchAndSave(
        ConnectOptions(54, true, true), controller.roomConfig.room.roomName, identity)
}
