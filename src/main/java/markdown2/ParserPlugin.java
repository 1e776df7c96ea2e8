/*
 * Extension contract whose configure hook receives a MarkdownParserConfig to adjust.
 */
package markdown2;

import plugin.ParserExtension;

public interface ParserPlugin extends ParserExtension {
    void configure(MarkdownParserConfig config);
}
