/*
 * Runs MarkdownParseJob over a text and checks the syntax tree it publishes. The parse helper
 * supplies a minimal ProduceStateScope whose value setter captures the tree, then starts the job
 * as a coroutine with an empty context. The result is read as soon as startCoroutine returns, so
 * the job must finish without suspending. The tests cover block structure, optional autolinking,
 * and display math closed on its opening line.
 */
package markdown

import androidx.compose.runtime.ProduceStateScope
import ast.*
import math.AstDisplayMath
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

class MarkdownParseJobTest {

    private fun parse(text: String, autolink: Boolean = false): ASTNode {
        var result: ASTNode? = null
        // Only value, the context and the destructuring functions work; awaitDispose throws, so a
        // job that waited for disposal would fail the test.
        val scope = object : ProduceStateScope<ASTNode> {
            override var value: ASTNode
                get() = result!!
                set(v) { result = v }
            override val coroutineContext = EmptyCoroutineContext
            override fun component1() = value
            override fun component2(): (ASTNode) -> Unit = { value = it }
            override suspend fun awaitDispose(onDispose: () -> Unit): Nothing = error("not disposed")
        }
        val job: suspend (ProduceStateScope<ASTNode>) -> Unit = MarkdownParseJob(MarkdownParser(ContentContext(autolink)), text)
        // The completion rethrows any failure of the job; result!! afterwards fails if the job
        // ended without setting a value.
        job.startCoroutine(scope, Continuation(EmptyCoroutineContext) { it.getOrThrow() })
        return result!!
    }

    @Test
    fun parsesAMessageIntoTheTree() {
        val doc = parse(
            "# Title\n## Part\n\n- one\n- two\n\n```kotlin\nval x = 1\n```\n\n" +
                "See [docs](https://docs.example).\r\nNext line\n\n| A | B |\n|---|:-:|\n| 1 | 2 |\n\n\\[\nE = mc^2\n\\]\n"
        )
        assertEquals(AstDocument, doc.type)
        val blocks = doc.children
        assertEquals(listOf(AstHeading(1), AstHeading(2)), blocks.take(2).map { it.type })
        // Blocks in order: two headings, the list, the code block (its body keeps the final
        // newline), the paragraph, the table and the math block, seven in all.
        assertEquals(AstUnorderedList('-'), blocks[2].type)
        assertEquals(2, blocks[2].children.size)
        assertEquals(AstFencedCodeBlock("kotlin", "val x = 1\n"), blocks[3].type)
        // "\r\n" is one line break: one paragraph, its two lines joined by a soft break.
        val paragraph = blocks[4].children.map { it.type }
        assertEquals(AstLink("https://docs.example", ""), paragraph[1])
        assertEquals(AstSoftLineBreak, paragraph[3])
        assertEquals(AstTableRoot, blocks[5].type)
        val header = blocks[5].children[0].children[0].children.map { it.type }
        // In the header row, a plain --- delimiter is read as LEFT and :-: as CENTER.
        assertEquals(listOf(AstTableCell(true, AstTableCellAlignment.LEFT), AstTableCell(true, AstTableCellAlignment.CENTER)), header)
        // The math node keeps its \\[ and \\] delimiters and inner line breaks but not the
        // trailing newline.
        assertEquals(AstDisplayMath("\\[\nE = mc^2\n\\]"), blocks[6].type)
        assertEquals(7, blocks.size)
    }

    @Test
    fun linksBareAddressesOnlyWithTheOptionalRule() {
        // With autolink on, the bare address becomes the paragraph's second child, a link; with it
        // off, the whole line stays one text node.
        val linked = parse("go to https://a.example now", autolink = true).children[0].children
        assertEquals(AstLink("https://a.example", ""), linked[1].type)
        val plain = parse("go to https://a.example now").children[0].children
        assertEquals(listOf(AstText("go to https://a.example now")), plain.map { it.type })
    }

    /** A formula closed on its opening line ends there; the text after it is the next block. */
    @Test
    fun aFormulaClosedOnItsOpeningLineEndsThere() {
        // The words after the closing delimiter on the first line appear in no block. The second
        // block is only "After it", and the formula on the following lines still forms its own
        // block, three in all.
        val blocks = parse("\\[ E = mc^2 \\] dropped\n\nAfter it\n\\[\nx\n\\]").children
        assertEquals(AstDisplayMath("\\[ E = mc^2 \\]"), blocks[0].type)
        assertEquals(listOf(AstText("After it")), blocks[1].children.map { it.type })
        assertEquals(AstDisplayMath("\\[\nx\n\\]"), blocks[2].type)
        assertEquals(3, blocks.size)
    }
}
