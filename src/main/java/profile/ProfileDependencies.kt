package profile

import javax.inject.Provider

/** Plain holder; grokAnalytics fills two slots, as the component passes it. */
class ProfileDependencies(
    @JvmField val grokConfig: Provider<*>,
    @JvmField val authService: Provider<*>,
    @JvmField val grokAnalytics: Provider<*>,
    @JvmField val credentialsRepository: Provider<*>,
    @JvmField val userProfileRepository: Provider<*>,
    @JvmField val grokSettings: Provider<*>,
    @JvmField val mainContext: Provider<*>,
)
