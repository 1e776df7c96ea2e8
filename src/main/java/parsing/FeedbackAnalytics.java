package parsing;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.commonmark.node.BlockQuote;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.Heading;
import org.commonmark.node.HtmlBlock;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.ListBlock;
import org.commonmark.node.ThematicBreak;

/** The block types a parser config enables by default, and the block-start codec of each type. */
public final class FeedbackAnalytics {
    private FeedbackAnalytics() {
    }

    /** The core block types, in the order their starts are tried. */
    public static final LinkedHashSet DEFAULT_TYPES = new LinkedHashSet(List.of(
            BlockQuote.class, Heading.class, FencedCodeBlock.class, HtmlBlock.class,
            ThematicBreak.class, ListBlock.class, IndentedCodeBlock.class));

    /** Block type to the codec that starts a block of it; plugins register theirs here. */
    public static final Map FACTORIES = new HashMap();
}
