/*
 * Collects markdown source lines into a ContentBlock as a CommonMark block parser, and ends the
 * block once a line matching the given opening-tag pattern has been added. Each line is appended
 * behind a newline and closing appends one more, so lines "a" and "b" give "\na\nb\n".
 */
package app.chat.toolcard

import org.commonmark.parser.SourceLine as c_2
import app.markdown.ContentBlock
import org.commonmark.parser.block.BlockContinue as g_2
import org.commonmark.parser.block.ParserState as d_2
import java.util.regex.Pattern

class ToolUsageCardFilter(toolUsageCardRegex: Pattern?) : org.commonmark.parser.block.AbstractBlockParser() {
    private val openTag = toolUsageCardRegex
    private val block = ContentBlock()
    /**
     * Set by addLine and never reset, so tryContinue stops the block at the line after the first
     * match.
     */
    private var containsToolCard: Boolean = false

    override fun addLine(token: c_2) {
        val content = token.content
        block.content.append('\n').append(content)
        if (openTag?.matcher(content)?.find() == true) {
            containsToolCard = true
        }
    }

    override fun closeBlock() {
        block.content.append('\n')
    }

    override fun getBlock(): org.commonmark.node.Block = block

    override fun tryContinue(item: d_2): g_2? = when {
        containsToolCard -> null
        // Without a pattern a blank line ends the block; with one, blank lines are kept until the
        // tag appears.
        item.isBlank && openTag == null -> null
        else -> g_2.atIndex(item.index)
    }

    companion object {
        private const val _toolUsageCardMatchPattern = "<xai:tool_usage_card(?:\\s+xai:[a-zA-Z_:][a-zA-Z0-9:._-]*(?:\\s*=\\s*(?:[^\"'=<>`\\x00-\\x20]+|'[^']*'|\"[^\"]*\"))?)*\\s*/?>"
        private const val _toolUsageCardMatchCloseTag = "</xai:tool_usage_card\\s*[>]"

        /** Case-insensitive patterns for the opening and the closing `xai:tool_usage_card` tag. */
        @JvmField
        val toolUsageCardPatterns: Array<Pattern> = arrayOf(
            Pattern.compile(_toolUsageCardMatchPattern, Pattern.CASE_INSENSITIVE),
            Pattern.compile(_toolUsageCardMatchCloseTag, Pattern.CASE_INSENSITIVE),
        )
    }
}
