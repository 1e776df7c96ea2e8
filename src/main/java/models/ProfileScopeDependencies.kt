package models

import javax.inject.Provider

/** Holder filled by property assignment before it is handed to its factory. */
class ProfileScopeDependencies {
    @JvmField var userProfileRepository: Provider<*>? = null
    @JvmField var coroutineScope: Provider<*>? = null
}
