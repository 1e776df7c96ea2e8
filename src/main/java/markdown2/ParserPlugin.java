/*
 * Extension contract whose configure hook receives a MarkdownParserConfig to adjust.
 */
package markdown2;

import org.commonmark.Extension;

public interface ParserPlugin extends Extension {
    void configure(MarkdownParserConfig config);
}
