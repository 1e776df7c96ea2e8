/*
 * Adds one GFM extension to a commonmark parser builder, picked by the kind given at construction.
 */
package syntax

import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.parser.Parser

/** kind 1: tables; 0: strikethrough. */
class SyntaxRule(val kind: Int) : Parser.ParserExtension {
    /**
     * Any kind other than 1, not just 0, gets strikethrough.
     */
    override fun extend(builder: Parser.Builder) =
        (if (kind == 1) TablesExtension.create() else StrikethroughExtension.create()).let { (it as Parser.ParserExtension).extend(builder) }
}
