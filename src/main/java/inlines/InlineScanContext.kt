/*
 * Serves a commonmark inline parser the custom inline rules and the link reference definitions
 * gathered during block parsing; each getter returns a field assigned from outside.
 */
package inlines

import org.commonmark.internal.Definitions
import org.commonmark.node.LinkReferenceDefinition
import org.commonmark.parser.InlineParserContext
import org.commonmark.parser.beta.InlineContentParserFactory
import org.commonmark.parser.beta.LinkProcessor
import org.commonmark.parser.delimiter.DelimiterProcessor

/** What the inline scanner reads: the inline rules and the definitions gathered from the blocks. */
class InlineScanContext : InlineParserContext {
    /**
     * All five must be assigned before the parser calls any getter, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inlineFactories: List<InlineContentParserFactory>
    lateinit var delimiterHandlers: List<DelimiterProcessor>
    lateinit var linkHandlers: List<LinkProcessor>
    lateinit var linkMarkers: Set<Char>
    lateinit var definitions: Definitions

    override fun getCustomInlineContentParserFactories() = inlineFactories
    override fun getCustomDelimiterProcessors() = delimiterHandlers
    override fun getCustomLinkProcessors() = linkHandlers
    override fun getCustomLinkMarkers() = linkMarkers
    /**
     * Looks the label up among the gathered definitions, giving null when none matches.
     */
    override fun getLinkReferenceDefinition(label: String): LinkReferenceDefinition? =
        definitions.getDefinition(LinkReferenceDefinition::class.java, label)
    override fun <D : Any?> getDefinition(type: Class<D>, label: String): D? = definitions.getDefinition(type, label)
}
