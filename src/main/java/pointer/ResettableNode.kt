package pointer

import invalidation.InvalidatableNode

/** A node with a pending value that is dropped on reset. */
class ResettableNode : InvalidatableNode() {
    @JvmField var pending: Any? = null
}
