package Lb;

import app.markdown.MarkdownBlockNode;

import org.commonmark.parser.block.AbstractBlockParserFactory;
import org.commonmark.parser.block.BlockStart;
import org.commonmark.parser.block.MatchedBlockParser;
import org.commonmark.parser.block.ParserState;

/** Starts a display-math block at a line whose text begins with "\[". */
public final class a_2 extends AbstractBlockParserFactory {
    @Override
    public BlockStart tryStart(ParserState state, MatchedBlockParser matchedBlockParser) {
        CharSequence line = state.getLine().getContent();
        if (state.getIndent() >= 4 || !line.subSequence(state.getNextNonSpaceIndex(), line.length()).toString().startsWith("\\[")) {
            return BlockStart.none();
        }
        return BlockStart.of(new MarkdownBlockNode(line.toString())).atIndex(line.length());
    }
}
