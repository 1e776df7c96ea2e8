package historylist

import javax.inject.Provider

/** Plain holder; grokAnalytics fills two slots, as the component passes it. */
class HistoryListDependencies(
    @JvmField val historyEvents: Provider<*>,
    @JvmField val historySource: Provider<*>,
    @JvmField val credentialsRepository: Provider<*>,
    @JvmField val grokConfig: Provider<*>,
    @JvmField val grokAnalytics: Provider<*>,
    @JvmField val mainContext: Provider<*>,
)
