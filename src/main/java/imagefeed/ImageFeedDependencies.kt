package imagefeed

/** The image feed component factory's dependencies. */
class ImageFeedDependencies(
    @JvmField val imageFeedControllerFactory: Any?,
    @JvmField val imageTabConfigController: Any?,
    @JvmField val imageWebSocketConnectionRegistry: Any?,
    @JvmField val imageActionHandlerFactory: Any?,
    @JvmField val mainMediaRepositoryFactory: Any?,
    @JvmField val lifecycleAwareProvider: Any?,
    @JvmField val likeRepository: Any?,
    @JvmField val grokAnalytics: Any?,
    @JvmField val permissionRequester: Any?,
    @JvmField val ageGatingRepository: Any?,
    @JvmField val videoGenerationRepository: Any?,
    @JvmField val credentialsRepository: Any?,
    @JvmField val booleanPreferenceDataStore: Any?,
    @JvmField val mainContext: Any?,
)
