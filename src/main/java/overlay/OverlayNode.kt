package overlay

import invalidation.InvalidatableNode

/** A node drawn over its content. */
class OverlayNode : InvalidatableNode()
