package app.grok

import com.google.android.gms.internal.measurement.G1_2
import http.Chain
import http.RequestBody
import http.Response2
import httpchain.NetChain
import useragent.UserAgentConfig
import java.util.UUID

class RequestIdInterceptor(
    @JvmField val config: UserAgentConfig,
    @JvmField val historyRepository: Set<String>,
) : RequestBody {

    override fun intercept(chain: Chain): Response2 {
        val userAgentValue: String = config.userAgent.value
        val chain = chain as NetChain
        val request = chain.request
        val builder = request.newBuilder()

        // Substring match against the whole URL string.
        val isCreateSession = request.url.urlString.contains("CreateSession")

        builder.header("User-Agent", userAgentValue)
        // A fresh id is made on every call, so each pass through this interceptor gets its own id.
        val requestId = UUID.randomUUID().toString()
        builder.header("x-xai-request-id", requestId)

        if (!isCreateSession) {
            // Skipped for CreateSession requests. User-Agent and request id are still set.
            G1_2.k(builder, historyRepository)
        }

        return chain.proceed(builder.build()).newBuilder().build()
    }
}
