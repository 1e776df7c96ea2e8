package node

/** The owner of a tree of layout nodes: the host a composition is attached to. */
interface NodeOwner
