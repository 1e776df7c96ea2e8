/*
 * Reads private fields of commonmark's Parser and DocumentParser by reflection and calls two
 * private DocumentParser methods, looking each member up by its declared name on every access. A
 * member missing under that name throws NoSuchFieldException or NoSuchMethodException when it is
 * used.
 */
package markdown

import org.commonmark.internal.Definitions
import org.commonmark.internal.DocumentParser
import org.commonmark.node.Block
import org.commonmark.parser.IncludeSourceSpans
import org.commonmark.parser.InlineParserFactory
import org.commonmark.parser.Parser
import org.commonmark.parser.PostProcessor
import org.commonmark.parser.beta.InlineContentParserFactory
import org.commonmark.parser.beta.LinkProcessor
import org.commonmark.parser.block.BlockParser
import org.commonmark.parser.block.BlockParserFactory
import org.commonmark.parser.delimiter.DelimiterProcessor

// MarkdownParseJob runs the parser's line loop itself and reads members that the parser keeps
// private; these give it those members.

@Suppress("UNCHECKED_CAST")
private fun <T> Any.member(name: String): T =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/**
 * Each pair is a parameter type and its argument; the types must match the declared signature in
 * order, because getDeclaredMethod finds the method by them.
 */
private fun DocumentParser.call(name: String, vararg args: Pair<Class<*>, Any>) {
    val method = DocumentParser::class.java.getDeclaredMethod(name, *args.map { it.first }.toTypedArray())
    // Without this, invoke throws IllegalAccessException on the private method.
    method.isAccessible = true
    // An exception thrown inside the method arrives wrapped in InvocationTargetException.
    method.invoke(this, *args.map { it.second }.toTypedArray())
}

/**
 * getDeclaredField looks only at fields the runtime class itself declares, not inherited ones.
 */
val Parser.blockFactories: List<BlockParserFactory> get() = member("blockParserFactories")
val Parser.inlineFactory: InlineParserFactory get() = member("inlineParserFactory")
val Parser.inlineFactories: List<InlineContentParserFactory> get() = member("inlineContentParserFactories")
val Parser.delimiterHandlers: List<DelimiterProcessor> get() = member("delimiterProcessors")
val Parser.linkHandlers: List<LinkProcessor> get() = member("linkProcessors")
val Parser.linkMarkers: Set<Char> get() = member("linkMarkers")
val Parser.sourceSpans: IncludeSourceSpans get() = member("includeSourceSpans")
val Parser.postProcessors: List<PostProcessor> get() = member("postProcessors")

/**
 * The private method takes the line first and the start index second, so the pairs follow that
 * order; the primitive int class is needed because the parameter is an int, not an Integer.
 */
fun DocumentParser.parseLine(start: Int, line: String) =
    call("parseLine", String::class.java to line, Int::class.javaPrimitiveType!! to start)

fun DocumentParser.closeBlocks(count: Int) = call("closeBlockParsers", Int::class.javaPrimitiveType!! to count)

val DocumentParser.openBlocks: List<Any> get() = member("openBlockParsers")
val DocumentParser.inlineFactories: List<InlineContentParserFactory> get() = member("inlineContentParserFactories")
val DocumentParser.delimiterHandlers: List<DelimiterProcessor> get() = member("delimiterProcessors")
val DocumentParser.linkHandlers: List<LinkProcessor> get() = member("linkProcessors")
val DocumentParser.linkMarkers: Set<Char> get() = member("linkMarkers")
val DocumentParser.definitions: Definitions get() = member("definitions")
val DocumentParser.blockHandlers: List<BlockParser> get() = member("allBlockParsers")
val DocumentParser.documentBlock: BlockParser get() = member("documentBlockParser")
