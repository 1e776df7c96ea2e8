package shapes

import node.LocalNode

/** A node that clips its content, reading the layout from its locals. */
class ClipNode(override val locals: Map<Any, Any?>) : LocalNode
