package home

/** The home component factory's dependencies. */
class HomeDependencies(
    @JvmField val conversationComponentFactory: Any?,
    @JvmField val imageFeedComponentFactory: Any?,
    @JvmField val mainContext: Any?,
    @JvmField val booleanPreferenceDataStore: Any?,
    @JvmField val credentialsRepository: Any?,
    @JvmField val grokAnalytics: Any?,
)
