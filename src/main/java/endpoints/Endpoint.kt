package endpoints

/** Where a request is sent. */
data class Endpoint(val path: String)
