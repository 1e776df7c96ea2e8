package grok.ui.history

import menu.MenuModel
import menus.MenuElementNode
import nodes.BaseNode

/** The menu node's entries less the hidden ones. */
fun createFilteredSet(node: BaseNode): MenuModel {
    val menu = node as MenuElementNode
    return MenuModel(menu.entries.filterNot { it in menu.hidden }.toSet())
}
