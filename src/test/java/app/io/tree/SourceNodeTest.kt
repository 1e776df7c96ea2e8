/*
 * Checks SourceNode on an anonymous root of kind SpecialKindRoot. contains must search nested
 * ConfigGroups, and totalSize must add up the sizes its children report.
 */
package app.io.tree

import app.compose.ConfigGroup
import app.compose.SourceLeaf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SourceNodeTest {
    private val root = object : SourceNode(SourceNode.SpecialKindRoot) {}

    @Test
    fun containsSearchesNestedGroupsAndSizesAddUp() {
        val group = ConfigGroup(listOf(SourceLeaf("a"), ConfigGroup(listOf(SourceLeaf("b")))))
        assertTrue(root.contains(group, SourceLeaf("b")))
        assertFalse(root.contains(group, SourceLeaf("c")))
        // A group built with null answers true for any leaf, here "c".
        assertTrue(root.contains(ConfigGroup(null), SourceLeaf("c")))
        listOf(3L, 4L).forEach { size ->
            root.addChild(object : ChildNode {
                override fun getSize() = size
                override fun getBox(w: java.nio.channels.WritableByteChannel) {}
            })
        }
        // Two children of sizes 3 and 4 give 3+4=7.
        assertEquals(7L, root.totalSize())
    }
}
