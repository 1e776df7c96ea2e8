package app.grok.voice

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnDestroy

/**
 * The root's voice-mode child: the user's voice controller, drawn by VoiceScreen. Opening it starts
 * the session (the permissions are asked for first); the child leaving the stack (its end button,
 * the system back) ends the session.
 */
class VoiceModeChild(val controller: GrokVoiceController, lifecycle: Lifecycle, private val dismiss: () -> Unit) {
    init {
        controller.open()
        lifecycle.doOnDestroy(controller::stop)
    }

    fun close() = dismiss()
}
