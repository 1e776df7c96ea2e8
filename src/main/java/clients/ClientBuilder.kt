package clients

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** Collects the interceptors of an HTTP client. */
class ClientBuilder {
    @JvmField val okHttp: OkHttpClient.Builder = OkHttpClient.Builder()

    fun add(interceptor: Interceptor): ClientBuilder {
        okHttp.addInterceptor(interceptor)
        return this
    }
}
