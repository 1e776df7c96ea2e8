package grpc

import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.grok.ClientProvider
import app.imagegen.MediaLikeNetworkDataSource
import javax.inject.Provider

/**
 * The user's gRPC-backed data sources over the user's client, analytics and auth holder; kind 3 is
 * the media likes' network source. The three bindings arrive in the order the graph lists them.
 */
class GrpcRepositoryFactory(
    private val grokGrpcService: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any =
        when (kind) {
            3 -> MediaLikeNetworkDataSource(
                grokGrpcService.get() as ClientProvider,
                second.get() as Analytics,
                third.get() as CoroutineContextHolder,
            )
            else -> throw IllegalStateException("No user binding of kind $kind is joined yet")
        }
}
