/*
 * Supplies commonmark inline content parsers keyed by an integer kind. getTriggerCharacters tells
 * the inline parser which character starts the rule, and create returns the parser run at that
 * character. Both methods switch on the same kind, so they pair up: 2 with '<' and autolinks, 3
 * with backslash and escapes, 4 with backtick and code spans, 5 with '&' and entities, and every
 * other value with '<' and inline HTML. Kinds 0 and 1 report '<' and backslash but create a parser
 * that never consumes input at those characters.
 */
package app.markdown.rules;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.commonmark.internal.inline.AutolinkInlineParser;
import org.commonmark.internal.inline.BackslashInlineParser;
import org.commonmark.internal.inline.BackticksInlineParser;
import org.commonmark.internal.inline.EntityInlineParser;
import org.commonmark.internal.inline.HtmlInlineParser;
import org.commonmark.parser.beta.InlineContentParser;
import org.commonmark.parser.beta.InlineContentParserFactory;
import org.commonmark.parser.beta.ParsedInline;

public final class SpecialCharSets implements InlineContentParserFactory {
    /**
     * Read by both methods; any value outside 0 to 5, including 6 and negatives, acts as the
     * inline HTML rule in both of them.
     */
    public final int kind;

    public SpecialCharSets(int kind) {
        this.kind = kind;
    }

    // Characters that trigger the rule selected by kind.
    public final Set getTriggerCharacters() {
        switch (this.kind) {
            case 0:
                // Set.of gives an immutable one-element set, the same contents the longer branches
                // below build by hand.
                return Set.of('<');
            case 1:
                return Set.of('\\');
            case 2:
                {
                    // The char literal is boxed to a Character in the Object array, so the set
                    // holds a Character; with one non-null element, requireNonNull passes and add
                    // returns true, and the result is an unmodifiable set holding just '<'.
                    Object[] chars = {'<'};
                    HashSet set = new HashSet<>(1);
                    Object element = chars[0];
                    Objects.requireNonNull(element);
                    if (!set.add(element)) {
                        throw new IllegalArgumentException("duplicate element: " + element);
                    }
                    return Collections.unmodifiableSet(set);
                }
            case 3:
                {
                    // Backslash starts an escape and pairs with BackslashInlineParser in create.
                    Object[] chars = {'\\'};
                    HashSet set = new HashSet<>(1);
                    Object element = chars[0];
                    Objects.requireNonNull(element);
                    if (!set.add(element)) {
                        throw new IllegalArgumentException("duplicate element: " + element);
                    }
                    return Collections.unmodifiableSet(set);
                }
            case 4:
                {
                    // A backtick opens a code span and pairs with BackticksInlineParser in create.
                    Object[] chars = {'`'};
                    HashSet set = new HashSet<>(1);
                    Object element = chars[0];
                    Objects.requireNonNull(element);
                    if (!set.add(element)) {
                        throw new IllegalArgumentException("duplicate element: " + element);
                    }
                    return Collections.unmodifiableSet(set);
                }
            case 5:
                {
                    // An ampersand starts a named or numeric character reference and pairs with
                    // EntityInlineParser in create.
                    Object[] chars = {'&'};
                    HashSet set = new HashSet<>(1);
                    Object element = chars[0];
                    Objects.requireNonNull(element);
                    if (!set.add(element)) {
                        throw new IllegalArgumentException("duplicate element: " + element);
                    }
                    return Collections.unmodifiableSet(set);
                }
            default:
                {
                    // The default shares '<' with kinds 0 and 2, but create gives it the inline
                    // HTML parser, so kind 2 and the default claim the same character for
                    // autolinks and HTML tags.
                    Object[] chars = {'<'};
                    HashSet set = new HashSet<>(1);
                    Object element = chars[0];
                    Objects.requireNonNull(element);
                    if (!set.add(element)) {
                        throw new IllegalArgumentException("duplicate element: " + element);
                    }
                    return Collections.unmodifiableSet(set);
                }
        }
    }

    // Kinds 2 to 6 are the parser's built-in inline parsers for their trigger. Kinds 0 and 1 are
    // the app's own, whose rules are not in the tree: they match nothing.
    @Override
    public final InlineContentParser create() {
        // The cases are ordered differently from getTriggerCharacters, yet each kind maps to the
        // parser for its own trigger; a new kind needs a matching case in both switches.
        switch (this.kind) {
            case 2:
                return new AutolinkInlineParser.Factory().create();
            case 3:
                return new BackslashInlineParser.Factory().create();
            case 4:
                return new BackticksInlineParser.Factory().create();
            case 5:
                return new EntityInlineParser.Factory().create();
            case 0:
            case 1:
                // A lambda fits because InlineContentParser has a single tryParse method;
                // ParsedInline.none() reports that nothing was parsed at this position.
                return state -> ParsedInline.none();
            default:
                return new HtmlInlineParser.Factory().create();
        }
    }
}
