/*
 * Base node of a tree that holds child nodes: sizes are summed over them, writeTo hands the
 * channel to each child's box in list order, and contains searches a config group recursively for
 * a leaf.
 */
package app.io.tree

import app.compose.ConfigGroup
import app.compose.SourceLeaf
import java.io.IOException
import java.nio.channels.WritableByteChannel

abstract class SourceNode (val kind: Int) {
    companion object {
        const val SpecialKindThreaded = 0
        const val SpecialKindRoot = 1
    }

    /**
     * Only the root kind starts with a list; other kinds start with null children.
     */
    var children = if (kind == SpecialKindRoot) ArrayList<ChildNode>() else null

    open fun visit(group: ConfigGroup, value: Any?) {}

    open fun addChild(child: ChildNode?) {
        // Each add copies the list and appends, so a list read earlier is not changed by later
        // adds; null children are ignored.
        if (child != null) children = ArrayList(children!!).apply { add(child) }
    }

    open fun contains(group: ConfigGroup, value: Any?): Boolean {
        // A group with no child list counts as containing the value.
        val items = group.groups ?: return true
        for (item in items) {
            when (item) {
                is SourceLeaf ->
                    if (item == value) return true
                is ConfigGroup ->
                    if (contains(item, value)) return true
                else ->
                    throw IllegalStateException("Unexpected child source info $item")
            }
        }
        return  false
    }

    open fun totalSize(): Long {
        var result = 0L
        for (i in children!!.indices) {
            result += children!![i].getSize()
        }
        return result
    }

    override fun toString(): String = when (kind) {
        SpecialKindThreaded -> {
            "${javaClass.simpleName}[" + children!!.mapIndexed {
                index, child -> if (index > 0) ";$child" else "$child"
            }.joinToString("") + "]"
        }
        else -> super.toString()
    }

    @Throws(IOException::class)
    open fun writeTo(w: WritableByteChannel) {
        for (child in children!!)
            child.getBox(w)
    }
}
