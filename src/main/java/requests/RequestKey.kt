package requests

/** Names the endpoint a request goes to. */
data class RequestKey(val name: String)
