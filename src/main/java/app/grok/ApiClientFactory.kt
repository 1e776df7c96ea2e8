/*
 * Supplies one API client object per call, chosen by the index fixed at construction. Index 0
 * builds a gRPC client for a fixed base URL on top of the holder's HTTP client, and every other
 * index asks the holder's grpcClient() for a typed service stub.
 */
package app.grok

import selbetra.AuthFrontendClient
import com.squareup.wire.GrpcClient
import functions.Supplier
import pellevo.ChatClient
import pellevo.LivekitClient
import pellevo.MediaClient
import pellevo.ModelsClient
import pellevo.SettingsClient
import pellevo_v2.GrokTasksClient
import pellevo_v2.SubscriptionsClient

/**
 * component provides both the HTTP client and grpcClient(); because index never changes, one
 * factory always yields the same kind of client.
 */
class ApiClientFactory(
    @JvmField val component: ClientHolder,
    @JvmField val index: Int,
) : Supplier {
    override fun invoke(): Any? {
        // Indices 1 through 7 map to fixed stubs, and every other value, negatives included, falls
        // through to the media stub, so no index throws here.
        return when(index) {
            //
            // gRPC clients
            //

            0 ->
                // Disable gzip compression.
                GrpcClient.Builder()
                    .baseUrl(Hosts.of("https://api.example/"))
                    .client(component.httpClient)
                    .minMessageToCompress(Long.MAX_VALUE)
                    .build()
            1 ->
                component.grpcClient().create(ChatClient::class)
            2 ->
                component.grpcClient().create(AuthFrontendClient::class)
            3 ->
                component.grpcClient().create(ModelsClient::class)
            4 ->
                component.grpcClient().create(SettingsClient::class)
            5 ->
                component.grpcClient().create(GrokTasksClient::class)
            6 ->
                component.grpcClient().create(SubscriptionsClient::class)
            7 ->
                component.grpcClient().create(LivekitClient::class)
            else ->
                component.grpcClient().create(MediaClient::class)
        }
    }
}
