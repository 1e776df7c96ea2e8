package menus

import nodes.BaseNode

/** A menu's node: the entries it offers. */
class MenuElementNode(@JvmField val entries: List<String>, @JvmField val hidden: Set<String>) : BaseNode()
