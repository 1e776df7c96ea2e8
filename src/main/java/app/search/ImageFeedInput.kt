package app.search

import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * The search controller's factory (the fourth argument of SearchComponent): the providers of the
 * controller's context, repository and state mapper, under the names SearchComponent reads.
 */
internal class ImageFeedInput(@JvmField val loginDependencies: Dependencies) {
    class Dependencies(
        @JvmField val mainContext: Provider<CoroutineContext>,
        @JvmField val grokConfig: Provider<GrpcSearchRepository>,
        @JvmField val credentialsRepository: Provider<Logger>,
    )
}
