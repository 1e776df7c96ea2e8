/*
 * Turns a commonmark node tree into the app's ASTNode tree, covering the GFM strikethrough and
 * table nodes and display-math blocks. Each known node maps to one ASTNodeType that carries its
 * literal, level, delimiter or alignment. The function then recurses over the children, giving
 * each one its parent and its previous converted sibling, and fills in firstChild, next and
 * lastChild. A node with no matching type is dropped together with its whole subtree.
 */
package conversion

import ast.*
import math.AstDisplayMath
import math.DisplayMathBlock
import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableBody
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.ext.gfm.tables.TableHead
import org.commonmark.ext.gfm.tables.TableRow
import org.commonmark.node.*

/** Converts a parsed node and its children to the markdown tree; null for a node it has no type for. */
fun Node.toAstNode(parentNode: ASTNode?, previousNode: ASTNode?): ASTNode? {
    // Values commonmark leaves null get defaults here. A missing title becomes empty, a bullet
    // list with no marker uses '-', and an ordered list with no start number starts at 1 with '.'.
    val type: ASTNodeType = when (this) {
        is Document -> AstDocument
        is BlockQuote -> AstBlockQuote
        is Paragraph -> AstParagraph
        is ListItem -> AstListItem
        is ThematicBreak -> AstThematicBreak
        is SoftLineBreak -> AstSoftLineBreak
        is HardLineBreak -> AstHardLineBreak
        is Heading -> AstHeading(level)
        is Text -> AstText(literal)
        is Code -> AstCode(literal)
        is Emphasis -> AstEmphasis(openingDelimiter)
        is StrongEmphasis -> AstStrongEmphasis(openingDelimiter)
        is Strikethrough -> AstStrikethrough(openingDelimiter)
        is Link -> AstLink(destination, title.orEmpty())
        is Image -> AstImage(title.orEmpty(), destination)
        is BulletList -> AstUnorderedList(marker?.firstOrNull() ?: '-')
        is OrderedList -> AstOrderedList(markerStartNumber ?: 1, markerDelimiter?.firstOrNull() ?: '.')
        is FencedCodeBlock -> AstFencedCodeBlock(info.orEmpty(), literal)
        is IndentedCodeBlock -> AstIndentedCodeBlock(literal)
        is HtmlBlock -> AstHtmlBlock(literal)
        is HtmlInline -> AstHtmlInline(literal)
        is TableBlock -> AstTableRoot
        is TableHead -> AstTableHeader
        is TableBody -> AstTableBody
        is TableRow -> AstTableRow
        is TableCell -> AstTableCell(
            isHeader,
            when (alignment) {
                // A cell with no alignment falls through to LEFT, the same as an explicit LEFT.
                TableCell.Alignment.CENTER -> AstTableCellAlignment.CENTER
                TableCell.Alignment.RIGHT -> AstTableCellAlignment.RIGHT
                else -> AstTableCellAlignment.LEFT
            }
        )
        is DisplayMathBlock -> AstDisplayMath(text.toString().trim())
        else -> return null
    }
    val node = ASTNode(type, ASTNodeLinks(parent = parentNode, previous = previousNode))
    var child = firstChild
    var last: ASTNode? = null
    while (child != null) {
        // The previous node passed in is the last child that converted, so a dropped child leaves
        // no gap. For children Text, unsupported, Text, the second Text's previous is the first
        // Text.
        val converted = child.toAstNode(node, last)
        if (converted != null) {
            if (last == null) node.links.firstChild = converted else last.links.next = converted
            last = converted
        }
        child = child.next
    }
    node.links.lastChild = last
    return node
}
