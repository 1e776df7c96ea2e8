package conversation

/** The conversation component factory's dependencies. */
class ConversationDependencies(
    @JvmField val topAppBarControllerProvider: Any?,
    @JvmField val modelSelectorController: Any?,
    @JvmField val ageGatingRepository: Any?,
    @JvmField val chatController: Any?,
    @JvmField val inputController: Any?,
    @JvmField val chatBackdropComponentFactory: Any?,
    @JvmField val chatContentComponentFactory: Any?,
    @JvmField val grokVoiceController: Any?,
    @JvmField val grokAnalytics: Any?,
    @JvmField val grokConfig: Any?,
    @JvmField val credentialsRepository: Any?,
    @JvmField val historyEvents: Any?,
    @JvmField val mainContext: Any?,
    @JvmField val cameraPermissionControllerProvider: Any?,
    @JvmField val applicationContext: Any?,
)
