/*
 * Turns markdown text into an ASTNode and publishes it through a produce-state scope. It first
 * splits the text on \n, \r or \r\n and feeds each line, with its start offset, to a block-level
 * builder. It then closes every open block and builds one inline scanner from the builder's inline
 * settings and collected definitions. Each block handler parses its inlines with that scanner. The
 * parser's post-processors then run on the document, and the result is converted and assigned to
 * output.value. Every factory, handler and post-processor comes from the owning parser's config.
 */
package markdown

import ast.ASTNode
import conversion.toAstNode
import inlines.InlineScanContext
import org.commonmark.node.Document as DocumentNode
import org.commonmark.internal.DocumentParser as DocumentBuilder
import org.commonmark.internal.InlineParserImpl as InlineScanner
import androidx.compose.runtime.ProduceStateScope as ValueProducerScope

/**
 * Implementing the suspend function type lets an instance be passed wherever a producer taking a
 * ValueProducerScope is expected.
 */
class MarkdownParseJob(val parser: MarkdownParser, val text: String) : suspend (ValueProducerScope<ASTNode>) -> Unit {

    override suspend fun invoke(output: ValueProducerScope<ASTNode>) {
        val config = parser.config
        val builder = DocumentBuilder(
            config.blockFactories,
            config.inlineFactory,
            config.inlineFactories,
            config.delimiterHandlers,
            config.linkHandlers,
            config.linkMarkers,
            config.sourceSpans,
        )

        // Offset of the first character not yet consumed; it is also passed to parseLine as the
        // line's start index.
        var startSearchFrom = 0
        while (true) {
            var match = -1

            // Each pass walks the text from the start but skips indices before startSearchFrom, so
            // match is the first \n or \r at or after it.
            for ((i, char) in text.withIndex()) {
                if (i < startSearchFrom)
                    continue

                if (char == '\n' || char == '\r') {
                    match = i
                    break
                }
            }

            // No match found? Then stop searching after the resulting text is added.
            if (match == -1)
                // Text after the last line break, or the whole text if it has none, is handled
                // after the loop.
                break

            // Add the line.
            builder.parseLine(startSearchFrom, text.substring(startSearchFrom, match))

            // Resume the search from after the line break.
            startSearchFrom = match + 1

            // Include \r\n as the same newline line ending.
            if (startSearchFrom < text.length && text[match] == '\r' && text[startSearchFrom] == '\n')
                // For "a\r\nb", match is 1, so startSearchFrom goes to 3 instead of 2, and no
                // empty line is parsed between \r and \n.
                startSearchFrom = match + 2
        }

        // Add the remaining text, if there is any.
        if (text.isNotEmpty() && (startSearchFrom == 0 || startSearchFrom < text.length))
            // Empty text adds nothing, and text ending in a break adds no trailing empty line:
            // "a\n" yields only the line "a".
            builder.parseLine(startSearchFrom, text.substring(startSearchFrom))

        // Closing all open blocks finishes block parsing before the builder's definitions are
        // copied for inline parsing.
        builder.closeBlocks(builder.openBlocks.size)

        // The context copies the builder's settings and definitions, so inline parsing uses what
        // block parsing collected.
        val context = InlineScanContext()
        context.inlineFactories = builder.inlineFactories
        context.delimiterHandlers = builder.delimiterHandlers
        context.linkHandlers = builder.linkHandlers
        context.linkMarkers = builder.linkMarkers
        context.definitions = builder.definitions
        val inlineScanner = InlineScanner(context)

        // One scanner is shared by every block handler, in the builder's order.
        for (block in builder.blockHandlers) {
            block.parseInlines(inlineScanner)
        }

        // The cast throws ClassCastException if the document block is not a Document node.
        val document = builder.documentBlock.block as DocumentNode
        // Post-processors run in config order, and each return value is ignored, so only changes
        // made to document itself take effect.
        for (postProcessor in config.postProcessors) {
            postProcessor.process(document)
        }

        // If conversion yields null, the exception is thrown and output.value keeps its previous
        // value.
        val result = document.toAstNode(null, null) ?: throw IllegalArgumentException("Could not convert the generated Commonmark Node into an ASTNode!")

        output.value = result
    }

}
