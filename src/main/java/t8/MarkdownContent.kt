/*
 * Parses markdown text into a tree in a background job and draws the root's top-level blocks in a
 * column spaced 10dp apart. Until the job produces a root, nothing is drawn. MarkdownBlocks walks
 * the blocks recursively and offers each one to nodeOverride first, passing a Placeholder that
 * calls back into Block for the default drawing. Headings, paragraphs and table cells are
 * flattened into rich strings by inlines. Every inline node goes through nodeRenderer, with
 * defaultInline as the fallback it may call.
 */
package t8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ast.*
import com.halilibo.richtext.commonmark.MarkdownParseOptions
import com.halilibo.richtext.ui.BlockQuote
import com.halilibo.richtext.ui.CodeBlock
import com.halilibo.richtext.ui.FormattedList
import com.halilibo.richtext.ui.Heading
import com.halilibo.richtext.ui.HorizontalRule
import com.halilibo.richtext.ui.ListType
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.Table
import com.halilibo.richtext.ui.Text
import com.halilibo.richtext.ui.string.RichTextRenderOptions
import com.halilibo.richtext.ui.string.RichTextString
import com.halilibo.richtext.ui.string.RichTextString.Format
import markdown.ContentContext
import markdown.MarkdownParseJob
import markdown.MarkdownParser

/**
 * Markdown [content] parsed off the first frame by [MarkdownParseJob] and drawn block by block.
 * [nodeOverride] sees each block first and returns true when it drew the block itself;
 * [nodeRenderer] sees each inline node with the string being built and the default rendering.
 */
@Composable
fun RichTextScope.Markdown(
    content: String,
    options: MarkdownParseOptions,
    renderOptions: RichTextRenderOptions,
    nodeOverride: Function4<ASTNode, Function3<*, *, *, *>, Composer, Int, Boolean>,
    nodeRenderer: Function4<RichTextScope, ASTNode, RichTextString.Builder, () -> Unit, Any?>,
    modifier: Modifier = Modifier,
) {
    // Keyed on the whole options object, so any options change builds a new parser, even though
    // only autolink is passed to it.
    val parser = remember(options) { MarkdownParser(ContentContext(options.autolink)) }
    // Starts at null, and the parse restarts whenever the parser or the content changes.
    val root by produceState<ASTNode?>(null, parser, content) {
        // This unchecked cast lets the job write a non-null root into the nullable state; generic
        // types are erased at runtime, so the cast does not fail.
        @Suppress("UNCHECKED_CAST")
        MarkdownParseJob(parser, content).invoke(this as ProduceStateScope<ASTNode>)
    }
    // This is not remembered, so each recomposition builds a new walker and a new Placeholder.
    val blocks = MarkdownBlocks(this, nodeOverride, nodeRenderer)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Only the root's direct children are drawn here; nested blocks are reached by Block
        // recursing.
        root?.children?.forEach { blocks.Block(it) }
    }
}

internal class MarkdownBlocks(
    val scope: RichTextScope,
    val nodeOverride: Function4<ASTNode, Function3<*, *, *, *>, Composer, Int, Boolean>,
    val nodeRenderer: Function4<RichTextScope, ASTNode, RichTextString.Builder, () -> Unit, Any?>,
) {
    /**
     * Given to nodeOverride so that an override can still draw a node, or its children, the
     * default way.
     */
    private val placeholder = j_2.Placeholder(this)

    @Composable
    fun Block(node: ASTNode) {
        // A true result skips all default handling, including the node's children.
        if (nodeOverride.invoke(node, placeholder, currentComposer, 0)) return
        // Any block type not listed here draws its children as blocks. For example, "# Hi" becomes
        // a level-1 heading whose text is built from the inline "Hi".
        when (val type = node.type) {
            is AstHeading -> scope.Heading(type.level, inlines(node))
            AstParagraph -> scope.Text(inlines(node))
            is AstUnorderedList -> scope.FormattedList(ListType.Unordered, node.children) { item -> item.children.forEach { Block(it) } }
            is AstOrderedList -> scope.FormattedList(ListType.Ordered, node.children, type.startNumber - 1) { item -> item.children.forEach { Block(it) } }
            is AstFencedCodeBlock -> scope.CodeBlock(type.literal)
            is AstIndentedCodeBlock -> scope.CodeBlock(type.literal)
            // The quoted content is drawn by the same recursive Block, so overrides apply inside
            // quotes too.
            AstBlockQuote -> scope.BlockQuote { node.children.forEach { Block(it) } }
            AstThematicBreak -> scope.HorizontalRule()
            // Rows come from the body's children and header cells from the header's first row; a
            // table with no header gets no header cells.
            AstTableRoot -> {
                // Root -> header/body -> rows -> cells.
                val header = node.children.firstOrNull { it.type == AstTableHeader }?.children?.firstOrNull()?.children.orEmpty()
                // A table with no body gives an empty row list.
                val rows = node.children.firstOrNull { it.type == AstTableBody }?.children.orEmpty()
                // Each header cell and each body cell is flattened separately through inlines.
                scope.Table(header.map { inlines(it) }, rows.map { row -> row.children.map { inlines(it) } })
            }
            else -> node.children.forEach { Block(it) }
        }
    }

    /**
     * Flattens a node's inline children, in order, into one rich string.
     */
    private fun inlines(node: ASTNode): RichTextString {
        val builder = RichTextString.Builder()
        node.children.forEach { inline(builder, it) }
        return builder.toRichTextString()
    }

    private fun inline(builder: RichTextString.Builder, node: ASTNode) {
        // The renderer decides whether and when the default runs; if it never calls the lambda,
        // the node's text and children are dropped.
        nodeRenderer.invoke(scope, node, builder) { defaultInline(builder, node) }
    }

    private fun defaultInline(builder: RichTextString.Builder, node: ASTNode) {
        // Text and line breaks append and return at once. Inline types not listed get no format,
        // so only their children are rendered.
        val format = when (val type = node.type) {
            is AstText -> return builder.append(type.literal)
            is AstCode -> Format.Code
            // Soft breaks become spaces, so a paragraph "a" newline "b" reads "a b".
            AstSoftLineBreak -> return builder.append(" ")
            AstHardLineBreak -> return builder.append("\n")
            is AstEmphasis -> Format.Italic
            is AstStrongEmphasis -> Format.Bold
            is AstStrikethrough -> Format.Strikethrough
            else -> null
        }
        // The index is null when there is no format, so nothing is popped below.
        val index = format?.let { builder.pushFormat(it) }
        val type = node.type
        // A code span's text sits on the node, not in its children, so it is appended inside the
        // Code format.
        if (type is AstCode) builder.append(type.literal)
        node.children.forEach { inline(builder, it) }
        // Popping only after the children keeps nested formats stacked: "**a *b***" gives Bold
        // over "a b" and Italic over "b".
        index?.let { builder.pop(it) }
    }
}
