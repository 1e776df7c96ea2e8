/*
 * The chat's message-node composable as the sources call it, with the composer passed by hand.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import ast.ASTNode;
import com.halilibo.richtext.ui.RichTextScope;

public final class d_2 {
    private d_2() {
    }

    /** MessageNode(node, animate, expanded, dimmed): true when the node was drawn here. */
    public static boolean k(RichTextScope scope, ASTNode node, boolean animate, boolean expanded, boolean dimmed,
                            Composer composer, int changed) {
        return MessageNodesKt.MessageNode(scope, node, animate, expanded, dimmed, composer, changed);
    }
}
