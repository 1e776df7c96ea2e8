// Stands in for compose-richtext's markdown tree (AstNode, its links and node types): its
// richtext-markdown module is not served by Maven Central.
package ast

/**
 * Models a markdown tree of typed nodes joined by mutable links; children is rebuilt on each read
 * by following firstChild, then next, so lastChild and parent play no part in it.
 */
class ASTNode(val type: ASTNodeType, val links: ASTNodeLinks = ASTNodeLinks()) {
    val children: List<ASTNode> get() = generateSequence(links.firstChild) { it.links.next }.toList()
}

class ASTNodeLinks(
    var parent: ASTNode? = null,
    var firstChild: ASTNode? = null,
    var lastChild: ASTNode? = null,
    var previous: ASTNode? = null,
    var next: ASTNode? = null,
)

interface ASTNodeType

object AstDocument : ASTNodeType
object AstBlockQuote : ASTNodeType
object AstParagraph : ASTNodeType
object AstListItem : ASTNodeType
object AstThematicBreak : ASTNodeType
object AstSoftLineBreak : ASTNodeType
object AstHardLineBreak : ASTNodeType
object AstTableRoot : ASTNodeType
object AstTableHeader : ASTNodeType
object AstTableBody : ASTNodeType
object AstTableRow : ASTNodeType
data class AstHeading(val level: Int) : ASTNodeType
data class AstText(val literal: String) : ASTNodeType
data class AstCode(val literal: String) : ASTNodeType
data class AstEmphasis(val delimiter: String) : ASTNodeType
data class AstStrongEmphasis(val delimiter: String) : ASTNodeType
data class AstStrikethrough(val delimiter: String) : ASTNodeType
data class AstLink(val destination: String, val title: String) : ASTNodeType
data class AstImage(val title: String, val destination: String) : ASTNodeType
data class AstUnorderedList(val bulletMarker: Char) : ASTNodeType
data class AstOrderedList(val startNumber: Int, val delimiter: Char) : ASTNodeType
data class AstFencedCodeBlock(val info: String, val literal: String) : ASTNodeType
data class AstIndentedCodeBlock(val literal: String) : ASTNodeType
data class AstHtmlBlock(val literal: String) : ASTNodeType
data class AstHtmlInline(val literal: String) : ASTNodeType
data class AstTableCell(val header: Boolean, val alignment: AstTableCellAlignment) : ASTNodeType

enum class AstTableCellAlignment { LEFT, CENTER, RIGHT }
