package app.ui

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The scene's one semantics tree, root first, depth first. */
fun ImageComposeScene.semanticsNodes(): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    return all(semanticsOwners.single().unmergedRootSemanticsNode)
}

/** The texts the scene draws, in tree order. */
fun ImageComposeScene.texts(): List<String> =
    semanticsNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** The nodes that carry a content description, in tree order. */
fun ImageComposeScene.describedNodes(): List<SemanticsNode> =
    semanticsNodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
