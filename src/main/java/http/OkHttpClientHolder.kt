package http

import okhttp3.OkHttpClient

/** The HTTP client the video download service fetches files with, built on first use. */
class OkHttpClientHolder {
    val client: OkHttpClient by lazy { OkHttpClient() }
}
