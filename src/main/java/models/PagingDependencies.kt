package models

import javax.inject.Provider

/** Holder filled by property assignment before it is handed to its factory. */
class PagingDependencies {
    @JvmField var source: Provider<*>? = null
    @JvmField var mainContext: Provider<*>? = null
}
