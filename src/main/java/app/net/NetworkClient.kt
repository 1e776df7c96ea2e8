package app.net

import okhttp3.OkHttpClient

/** The user's HTTP client for media uploads (the video transcoder posts through it). */
class NetworkClient(@JvmField val client: OkHttpClient)
