package app.bounds

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A lifecycle-bound holder of a bounds request: [locals] are the values provided to it by key
 * (ScaleHelper.get reads them), [boundsState] the request still waiting to be served.
 */
class BoundsHolder(val locals: Map<Any, Any> = emptyMap()) {
    val boundsState = BoundsState()
}

/** The request waiting to be served, if any; null once it was served or given back. */
class BoundsState {
    val pendingRequest = MutableStateFlow<Any?>(null)

    fun pending(): Any? = pendingRequest.value
}
