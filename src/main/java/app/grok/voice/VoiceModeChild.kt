package app.grok.voice

/**
 * The root's voice-mode child: the user's voice controller, drawn by VoiceScreen. Opening it starts
 * the session (the permissions are asked for first); closing it ends the session and pops the child.
 */
class VoiceModeChild(val controller: GrokVoiceController, private val dismiss: () -> Unit) {
    init {
        controller.open()
    }

    fun close() {
        controller.stop()
        dismiss()
    }
}
