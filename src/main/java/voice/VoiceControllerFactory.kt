package voice

import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * The user's voice-mode controller over the voice repository, the user's client, the active
 * conversation, the credentials, the voice service manager and the camera (controller and
 * session, for video in voice mode).
 */
class VoiceControllerFactory(
    @JvmField val context: InstanceFactory<*>,
    @JvmField val scope: InstanceFactory<*>,
    @JvmField val grokAnalytics: Provider<*>,
    @JvmField val grokVoiceRepo: Provider<*>,
    @JvmField val grokGrpcService: Provider<*>,
    @JvmField val activeConversationState: Provider<*>,
    @JvmField val credentialsRepository: Provider<*>,
    @JvmField val grokVoiceServiceManager: Provider<*>,
    @JvmField val grokCameraController: Provider<*>,
    @JvmField val cameraSession: Provider<*>,
) : Provider<Any> {
    // The voice controller class is written with the voice part (P10), which no file of this tree
    // joins yet.
    override fun get(): Any = throw IllegalStateException("The voice controller is not joined yet")
}
