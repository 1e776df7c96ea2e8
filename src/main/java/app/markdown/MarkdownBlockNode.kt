/*
 * Adapts commonmark block parsing to three block shapes chosen by kind. The shapes are a display
 * math block seeded from a content string, a document container that accepts any child and always
 * continues, and a thematic break that never continues. The parser calls tryContinue for each
 * following line. For math blocks, each line is appended to the block text after a newline until a
 * line holds the closing delimiter. closeBlock then appends one more newline.
 */
package app.markdown

import org.commonmark.parser.InlineParser as c_2
import math.DisplayMathBlock
import org.commonmark.parser.block.ParserState as d_2
import org.commonmark.node.ThematicBreak as B_2
import org.commonmark.node.Document as g_2
import org.commonmark.internal.BlockContinueImpl
import org.commonmark.node.Block
import org.commonmark.parser.block.BlockContinue

// kind 0: display math block collecting lines up to "\]"; 1: document block; 2: block that never continues.
class MarkdownBlockNode : org.commonmark.parser.block.AbstractBlockParser {
    @JvmField
    val kind: Int

    @JvmField
    val delegate: Block

    constructor(kind: Int) : super() {
        this.kind = kind
        delegate = when (kind) {
            2 -> B_2()
            else -> g_2()
        }
    }

    /**
     * The given content starts the math text, and tryContinue appends every later line to it.
     */
    constructor(content: String) : super() {
        kind = 0
        delegate = DisplayMathBlock(content)
    }

    private fun k(parser: c_2) {}

    override fun parseInlines(parser: c_2) {}

    /**
     * Only the document kind accepts children; the math and break kinds defer to the base rule.
     */
    override fun canContain(child: Block): Boolean = when (kind) {
        1 -> true
        else -> super.canContain(child)
    }

    override fun closeBlock() {
        when (kind) {
            0 -> (delegate as DisplayMathBlock).text.append('\n')
        }
    }

    override fun getBlock(): Block = when (kind) {
        0 -> delegate as DisplayMathBlock
        1 -> delegate as g_2
        else -> delegate as B_2
    }

    override fun isContainer(): Boolean = when (kind) {
        1 -> true
        else -> super.isContainer()
    }

    override fun tryContinue(state: d_2): BlockContinue? = when (kind) {
        0 -> {
            val line = state.line.content.toString()
            // For the line "x^2 \] rest", end is 4, so substring(0, 6) appends "x^2 \]" and drops
            // " rest". The true finalize flag then closes the block on this line.
            val end = line.indexOf("\\]")
            val mathBlock = delegate as DisplayMathBlock
            if (end >= 0) {
                mathBlock.text.append('\n').append(line.substring(0, end + 2))
                BlockContinueImpl(-1, -1, true)
            } else {
                mathBlock.text.append('\n').append(line)
                BlockContinue.atIndex(state.index)
            }
        }
        // The document never closes on its own and resumes at the current index on every line.
        1 -> BlockContinue.atIndex(state.index)
        else -> null
    }
}
