package feedui

import javax.inject.Provider

/** Plain holder for the feed view-model factory. */
class FeedDependencies(
    @JvmField val publicFeedProvider: Provider<*>,
    @JvmField val sharedSocketManager: Provider<*>,
    @JvmField val imageCacheService: Provider<*>,
    @JvmField val grokAnalytics: Provider<*>,
    @JvmField val computationContext: Provider<*>,
    @JvmField val networkController: Provider<*>,
    @JvmField val feedInteractor: Provider<*>,
)
