/*
 * The project's markdown composable as the sources call it, with the composer passed by hand:
 * x draws markdown through MarkdownContentKt.Markdown.
 */
package t8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.halilibo.richtext.commonmark.MarkdownParseOptions;
import com.halilibo.richtext.ui.RichTextScope;
import com.halilibo.richtext.ui.string.RichTextRenderOptions;
import ast.ASTNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class j_2 {
    private j_2() {
    }

    /** Markdown(content, options, renderOptions, nodeOverride, nodeRenderer, modifier); bit 32 of defaults: no modifier. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void x(RichTextScope scope, String content, MarkdownParseOptions options, RichTextRenderOptions renderOptions,
                         Function4 nodeOverride, Function4 nodeRenderer, Modifier modifier, Composer composer, int changed, int defaults) {
        MarkdownContentKt.Markdown(scope, content, options, renderOptions, nodeOverride, nodeRenderer, modifier, composer, changed, defaults);
    }

    /** A block's default drawing, as the node override receives it. */
    static final class Placeholder implements Function3<ASTNode, Composer, Integer, Unit> {
        private final MarkdownBlocks blocks;

        Placeholder(MarkdownBlocks blocks) {
            this.blocks = blocks;
        }

        @Override
        public Unit invoke(ASTNode node, Composer composer, Integer changed) {
            blocks.Block(node, composer, changed);
            return Unit.INSTANCE;
        }
    }
}
