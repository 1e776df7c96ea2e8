package app.grok

import com.squareup.wire.GrpcClient
import okhttp3.OkHttpClient
import pellevo.ChatClient
import pellevo.MediaClient
import pellevo.ModelsClient
import pellevo.LivekitClient
import pellevo.SettingsClient
import pellevo_v2.GrokTasksClient
import pellevo_v2.SubscriptionsClient
import selbetra.AuthFrontendClient

/**
 * Holds the app's gRPC clients over one OkHttpClient. ApiClientFactory makes each on first use:
 * index 0 the GrpcClient, the others a service client from it.
 */
class ClientHolder(
    httpClient: OkHttpClient,
) : ClientProvider {
    @JvmField val httpClient: OkHttpClient = Hosts.client(httpClient)
    private val grpcClient = lazy { ApiClientFactory(this, 0).invoke() as GrpcClient }
    private val chatClient = lazy { ApiClientFactory(this, 1).invoke() as ChatClient }
    private val authClient = lazy { ApiClientFactory(this, 2).invoke() as AuthFrontendClient }
    val mediaClient: MediaClient by lazy { ApiClientFactory(this, 8).invoke() as MediaClient }
    private val livekit = lazy { ApiClientFactory(this, 7).invoke() as LivekitClient }
    val modelsClient: ModelsClient by lazy { ApiClientFactory(this, 3).invoke() as ModelsClient }
    val settingsClient: SettingsClient by lazy { ApiClientFactory(this, 4).invoke() as SettingsClient }
    val tasksClient: GrokTasksClient by lazy { ApiClientFactory(this, 5).invoke() as GrokTasksClient }
    val subscriptionsClient: Lazy<SubscriptionsClient> = lazy { ApiClientFactory(this, 6).invoke() as SubscriptionsClient }

    fun grpcClient(): GrpcClient = grpcClient.value

    override fun chatClient(): ChatClient = chatClient.value

    override fun authClient(): AuthFrontendClient = authClient.value

    override val livekitClient: LivekitClient get() = livekit.value

    /** The OkHttp client under the clients (the voice room's LiveKit calls use it). */
    fun getHolder(): OkHttpClient = httpClient
}
