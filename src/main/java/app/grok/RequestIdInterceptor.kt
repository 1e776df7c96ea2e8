/*
 * Sets User-Agent from the config and a fresh random UUID as x-xai-request-id on every outgoing
 * OkHttp request, then forwards it down the chain.
 */
package app.grok

import com.google.android.gms.internal.measurement.G1_2
import okhttp3.Interceptor.Chain
import okhttp3.Interceptor as RequestBody
import okhttp3.Response as Response2
import app.useragent.ContentContext as UserAgentConfig
import java.util.UUID

class RequestIdInterceptor(
    @JvmField val config: UserAgentConfig,
    @JvmField val historyRepository: Set<*>,
) : RequestBody {

    override fun intercept(chain: Chain): Response2 {
        val userAgentValue: String = config.config.value as String
        val request = chain.request()
        val builder = request.newBuilder()

        val isCreateSession = request.url.toString().contains("CreateSession")

        builder.header("User-Agent", userAgentValue)
        val requestId = UUID.randomUUID().toString()
        builder.header("x-xai-request-id", requestId)

        // Requests whose URL contains CreateSession skip the call that passes historyRepository to
        // G1_2.k.
        if (!isCreateSession) {
            G1_2.k(builder, historyRepository)
        }

        return chain.proceed(builder.build()).newBuilder().build()
    }
}
