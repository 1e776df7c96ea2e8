package Mb;

import org.commonmark.parser.block.AbstractBlockParserFactory;
import org.commonmark.parser.block.BlockStart;
import org.commonmark.parser.block.MatchedBlockParser;
import org.commonmark.parser.block.ParserState;

/** The block rule of markdown rule set 2. Its rule is not in the tree: it starts no block. */
public final class a_2 extends AbstractBlockParserFactory {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public BlockStart tryStart(ParserState state, MatchedBlockParser matchedBlockParser) {
        return BlockStart.none();
    }
}
