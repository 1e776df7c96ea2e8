package app.http

/** The app's shared HTTP client. */
typealias OkHttpClientHolder = okhttp3.OkHttpClient
