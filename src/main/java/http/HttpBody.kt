package http

/** A response body: OkHttp's. */
typealias HttpBody = okhttp3.ResponseBody
