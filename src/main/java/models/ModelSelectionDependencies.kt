package models

import javax.inject.Provider

/** Plain holder for the model selection factory. */
class ModelSelectionDependencies(
    @JvmField val grokModelRepo: Provider<*>,
    @JvmField val grokAnalytics: Provider<*>,
    @JvmField val credentialsRepository: Provider<*>,
    @JvmField val mainContext: Provider<*>,
)
