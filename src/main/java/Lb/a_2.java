package Lb;

import app.markdown.MarkdownBlockNode;

import math.DisplayMathBlock;

import org.commonmark.node.Block;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.AbstractBlockParserFactory;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.BlockStart;
import org.commonmark.parser.block.MatchedBlockParser;
import org.commonmark.parser.block.ParserState;

/**
 * Starts a display-math block at a line whose text begins with "\[". As in MarkdownBlockNode's
 * later lines, a "\]" on that line ends the block there, and the rest of the line is dropped.
 */
public final class a_2 extends AbstractBlockParserFactory {
    @Override
    public BlockStart tryStart(ParserState state, MatchedBlockParser matchedBlockParser) {
        CharSequence line = state.getLine().getContent();
        if (state.getIndent() >= 4 || !line.subSequence(state.getNextNonSpaceIndex(), line.length()).toString().startsWith("\\[")) {
            return BlockStart.none();
        }
        int end = line.toString().indexOf("\\]", state.getNextNonSpaceIndex() + 2);
        if (end >= 0) {
            DisplayMathBlock block = new DisplayMathBlock(line.subSequence(0, end + 2).toString());
            return BlockStart.of(new AbstractBlockParser() {
                @Override
                public Block getBlock() {
                    return block;
                }

                @Override
                public BlockContinue tryContinue(ParserState next) {
                    return BlockContinue.none();
                }
            }).atIndex(line.length());
        }
        return BlockStart.of(new MarkdownBlockNode(line.toString())).atIndex(line.length());
    }
}
