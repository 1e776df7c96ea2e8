package pointer

import invalidation.InvalidatableNode

/** A node with a pending value that is cleared when its input ends. */
class ClearableNode : InvalidatableNode() {
    @JvmField var pending: Any? = null
}
