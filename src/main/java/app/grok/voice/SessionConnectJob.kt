/*
 * Requests a room token from the controller and commits the result.
 */
package app.grok.voice

class SessionConnectJob(private val controller: GrokVoiceController) {
    suspend fun run() {
        val voiceController = controller

        voiceController.requestRoomToken().commit()
    }
}
