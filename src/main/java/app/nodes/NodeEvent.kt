package app.nodes

import org.commonmark.node.SourceSpan

/** Where in the source a block's line came from. */
class NodeEvent(@JvmField val span: SourceSpan)
