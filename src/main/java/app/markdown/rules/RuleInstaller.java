/*
 * Adds markdown parsing rules to a commonmark Parser.Builder, choosing the rule set from the
 * integer kind given at construction. Kinds 0 and 1 pair a SpecialCharSets inline factory of the
 * same kind with a block parser factory. Kind 2 adds a block factory only, and any other value
 * adds the library's autolink post-processor. The factories only take effect in parsers built
 * after extend has run on the builder.
 */
package app.markdown.rules;

import org.commonmark.ext.autolink.internal.AutolinkPostProcessor;
import org.commonmark.parser.Parser;
import org.nibor.autolink.LinkType;
import org.nibor.autolink.internal.EmailScanner;
import org.nibor.autolink.internal.UrlScanner;
import org.nibor.autolink.internal.WwwScanner;

import java.util.EnumSet;
import java.util.HashSet;

public final class RuleInstaller implements Parser.ParserExtension {
    /**
     * Selects the branch in extend and is fixed at construction, so one instance registers the
     * same rules every time it is applied.
     */
    public final int kind;

    public RuleInstaller(int kind) {
        this.kind = kind;
    }

    // Each kind registers a different set of parser rules on the builder.
    @Override
    public final void extend(Parser.Builder builder) {
        // Each branch returns right after registering its factories, so no case falls through into
        // the next one.
        switch (this.kind) {
            case 0:
                {
                    // SpecialCharSets kind 0 reports '<' as its trigger, and its create returns a
                    // parser that only ever returns ParsedInline.none().
                    SpecialCharSets charSets = new SpecialCharSets(0);
                    builder.customInlineContentParserFactory(charSets);
                    BlockRule blockRule = new BlockRule();
                    builder.customBlockParserFactory(blockRule);
                    return;
                }
            case 1:
                {
                    Lb.a_2 blockRule = new Lb.a_2();
                    builder.customBlockParserFactory(blockRule);
                    // SpecialCharSets kind 1 triggers on a backslash and, like kind 0, yields a
                    // parser that returns none at every position.
                    SpecialCharSets charSets = new SpecialCharSets(1);
                    builder.customInlineContentParserFactory(charSets);
                    return;
                }
            case 2:
                {
                    Mb.a_2 blockRule = new Mb.a_2(0);
                    builder.customBlockParserFactory(blockRule);
                    return;
                }
            default:
                {
                    // Every kind other than 0, 1 and 2, including negative values, reaches this
                    // branch; a post-processor runs over the finished document rather than during
                    // inline parsing.
                    AutolinkPostProcessor postProcessor = new AutolinkPostProcessor();
                    EnumSet.allOf(LinkType.class);
                    LinkType url = LinkType.URL;
                    LinkType email = LinkType.EMAIL;
                    EnumSet linkTypes = EnumSet.of(url, email);
                    if (linkTypes == null) {
                        throw new NullPointerException("linkTypes must not be null");
                    }
                    HashSet typeSet = new HashSet<>(linkTypes);
                    UrlScanner urlScanner = typeSet.contains(url) ? new UrlScanner() : null;
                    WwwScanner wwwScanner = typeSet.contains(LinkType.WWW) ? new WwwScanner() : null;
                    EmailScanner emailScanner = typeSet.contains(email) ? new EmailScanner(true) : null;
                    builder.postProcessor(postProcessor);
                    return;
                }
        }
    }
}
