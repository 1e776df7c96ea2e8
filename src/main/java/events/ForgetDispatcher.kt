package events

import runtime.NodeCallback
import runtime.ObserverHolder

/** Collects what a composition change forgets: remembered observers, and nodes to release. */
class ForgetDispatcher {
    val releasing: MutableList<NodeCallback> = ArrayList()
    fun forget(holder: ObserverHolder) {
    }
}
