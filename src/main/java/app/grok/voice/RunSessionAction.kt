/*
 * Delegates running the voice session to the controller and keeps no state.
 */
package app.grok.voice

class RunSessionAction(private val controller: DefaultGrokVoiceController) {

    suspend operator fun invoke() {
        controller.runSession()
    }
}
