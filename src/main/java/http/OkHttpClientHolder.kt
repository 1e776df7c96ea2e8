package http

import okhttp3.OkHttpClient

/**
 * An HTTP client holder: the user's upload client wraps the user's OkHttpClient; the video
 * download service's holder builds its own client on first use.
 */
class OkHttpClientHolder @JvmOverloads constructor(private val source: OkHttpClient? = null) {
    val client: OkHttpClient by lazy { source ?: OkHttpClient() }
}
