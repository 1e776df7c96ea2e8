/*
 * Supplies OkHttpClient instances as a javax.inject Provider and builds a fresh client on every
 * get() call. Both branches use a 5-second connect timeout, prefer HTTP/2 with HTTP/1.1 as
 * fallback, and add the interceptor taken from the injected DependencyProvider. Kind 0 adds a
 * 5-minute read timeout. Any other kind adds a 30-second write timeout and 30-second pings, and
 * retries on connection failure.
 */
package http

import javax.inject.Provider as c_2
import app.grok.tasks.DependencyProvider
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * Builds an [OkHttpClient] around the provided interceptor; [kind] selects which
 * timeout configuration is used.
 */
class HttpClientProvider(
    val grokHeaderInterceptor: DependencyProvider,
    val kind: Int
) : c_2<OkHttpClient> {

    override fun get(): OkHttpClient {
        return when (kind) {
            0 -> {
                // The DependencyProvider result is cast, so a value that is not an Interceptor
                // throws ClassCastException here.
                val interceptor = grokHeaderInterceptor.get() as Interceptor
                val builder = OkHttpClient.Builder().apply {
                    connectTimeout(5L, TimeUnit.SECONDS)
                    protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                    addInterceptor(interceptor)
                }
                builder.readTimeout(5L, TimeUnit.MINUTES)
                builder.build()
            }
            else -> {
                val interceptor = grokHeaderInterceptor.get() as Interceptor
                val builder = OkHttpClient.Builder().apply {
                    connectTimeout(5L, TimeUnit.SECONDS)
                    protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                    addInterceptor(interceptor)
                    writeTimeout(30L, TimeUnit.SECONDS)
                }
                builder.pingInterval(30L, TimeUnit.SECONDS)
                builder.retryOnConnectionFailure(true)
                builder.build()
            }
        }
    }
}
