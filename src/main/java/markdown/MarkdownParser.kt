/*
 * Builds one commonmark parser config per instance from a fixed list of extensions, plus an
 * optional one when options.includeOptionalRule is set. Only extensions that are parser extensions
 * configure the builder, in list order.
 */
package markdown

import org.commonmark.parser.Parser.ParserExtension as ParserBuilderConfigurer
import org.commonmark.parser.Parser.Builder as ParserConfig
import org.commonmark.Extension as SyntaxExtension
import app.markdown.rules.RuleInstaller as MarkdownRule
import syntax.SyntaxRule

class MarkdownParser(options: ContentContext) {

    val config = ParserConfig()
        .also {
            // listOfNotNull drops the null entry, leaving five or six extensions.
            val rules: List<SyntaxExtension> = listOfNotNull(
                SyntaxRule(1),
                SyntaxRule(0),
                MarkdownRule(1),
                MarkdownRule(2),
                MarkdownRule(0),
                if (options.includeOptionalRule) MarkdownRule(3) else null,
            )

            // Only extensions that can configure the parser take part in the setup.
            for (r in rules)
                if (r is ParserBuilderConfigurer)
                    r.extend(it)
        }.build()

}
