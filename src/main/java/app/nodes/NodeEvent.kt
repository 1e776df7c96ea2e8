package app.nodes

/** An event of a block's line (RootHandler keeps them). */
class NodeEvent
