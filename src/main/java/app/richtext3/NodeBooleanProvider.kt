/*
 * Composable node callback that returns the Boolean from d_2.k for a markdown node, using the
 * stored scope and flags. fillSize chooses how the flags are laid out in the call.
 */
package app.richtext3

import com.halilibo.richtext.ui.RichTextScope as Q_2
import androidx.compose.runtime.Composer
import app.chat.ui2.d_2
import ast.ASTNode as C_2

class NodeBooleanProvider(
    val markdownState: Q_2,
    val selectable: Boolean,
    val enabled: Boolean,
    val fillSize: Int
) : Function4<C_2, Function3<*, *, *, *>, Composer, Int, Boolean> {

    override fun invoke(
        node: C_2,
        placeholder: Function3<*, *, *, *>,
        composer: Composer,
        modifiers: Int
    ): Boolean = when (fillSize) {
        // With fillSize 0, enabled goes in the fourth slot and false in the fifth; the 0x6000 bits
        // are added to the caller's shifted mask.
        0 -> {
            val composerImpl = composer
            composerImpl.startReplaceGroup(-1733783869)
            // The caller's bits are moved up three places and kept within 0x70. For example,
            // modifiers 2 becomes 16, so the mask passed is 0x6010.
            val result = d_2.k(markdownState, node, selectable, enabled, false, composerImpl, 0x6000 or (modifiers shl 3 and 0x70))
            composerImpl.endReplaceGroup()
            result
        }
        else -> {
            // Any nonzero fillSize passes true in the fourth slot and enabled in the fifth, with
            // 0xc00 bits instead of 0x6000.
            val composerImpl = composer
            composerImpl.startReplaceGroup(560485693)
            val result = d_2.k(markdownState, node, selectable, true, enabled, composerImpl, 0xc00 or (modifiers shl 3 and 0x70))
            composerImpl.endReplaceGroup()
            result
        }
    }
}
