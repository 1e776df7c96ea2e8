package navigation

import kotlinx.serialization.Serializable

/** The configuration of the activity's child slot: nothing, or a launch of the root. */
@Serializable
sealed interface ChildArgs

/** No child. */
@Serializable
data object NoArgs : ChildArgs

/** A launch of the root for the user under [key], with the install referrer if one was read. */
@Serializable
data class LaunchArgs(val referrer: String?, val key: String?) : ChildArgs

/** The child of [NoArgs]. */
object EmptyChild

/** The launched root with the graphs it was built from. */
class ChildInstance(val root: Any, val activityGraph: Any, val graph: Any)
