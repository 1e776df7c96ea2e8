package requests

import endpoints.Endpoint

/** A request ready to send: its endpoint and its resolved arguments, in order. */
data class ResolvedRequest(val endpoint: Endpoint, val arguments: List<Any?>)
