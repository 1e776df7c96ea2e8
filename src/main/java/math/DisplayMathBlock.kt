package math

import org.commonmark.node.CustomBlock

/** A display-math block: the lines from "\[" to "\]", delimiters included. */
class DisplayMathBlock(content: String) : CustomBlock() {
    val text = StringBuilder(content)
}

/** The markdown tree's node for a [DisplayMathBlock]. */
data class AstDisplayMath(val literal: String) : ast.ASTNodeType
