package assembly

import javax.inject.Provider

/**
 * Seven dependency providers, in the order the factory that takes them reads them. The root
 * component factory reads them as the root child factory, the root controller factory, the
 * credentials, the config, the chat controller, the root loader and the main context.
 */
class SevenDependencies<A, B, C, D, E, F, G>(
    @JvmField val serviceProvider: Provider<out A>,
    @JvmField val instanceProvider: Provider<out B>,
    @JvmField val credentialsRepositoryProvider: Provider<out C>,
    @JvmField val stateProvider: Provider<out D>,
    @JvmField val conversationStateProvider: Provider<out E>,
    @JvmField val repositoryProvider: Provider<out F>,
    @JvmField val coroutineContextProvider: Provider<out G>,
)
