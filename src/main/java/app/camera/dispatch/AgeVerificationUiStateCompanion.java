package app.camera.dispatch;

import org.commonmark.internal.InlineParserImpl;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.InlineParserContext;
import org.commonmark.parser.InlineParserFactory;

/** The parser config's inline-parser factory (kind 20): the core inline parser over a context. */
public final class AgeVerificationUiStateCompanion implements InlineParserFactory {
    public final int kind;

    public AgeVerificationUiStateCompanion(int kind) {
        this.kind = kind;
    }

    @Override
    public InlineParser create(InlineParserContext context) {
        return new InlineParserImpl(context);
    }
}
