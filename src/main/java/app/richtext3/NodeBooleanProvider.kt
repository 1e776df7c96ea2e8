package app.richtext3

import Pb.Q_2
import androidx.compose.runtime.Composer
import app.chat.ui2.d_2

class NodeBooleanProvider(
    val markdownState: Q_2,
    val selectable: Boolean,
    val enabled: Boolean,
    val fillSize: Int
) : Function4<Ob.C_2, Function3<*, *, *, *>, Composer, Int, Boolean> {

    override fun invoke(
        node: Ob.C_2,
        placeholder: Function3<*, *, *, *>,
        composer: Composer,
        modifiers: Int
    ): Boolean = when (fillSize) {
        0 -> {
            val composerImpl = composer as W2.s_2
            composerImpl.W(-1733783869)
            val result = d_2.k(markdownState, node, selectable, enabled, false, composerImpl, 0x6000 or (modifiers shl 3 and 0x70))
            composerImpl.p(false)
            result
        }
        else -> {
            val composerImpl = composer as W2.s_2
            composerImpl.W(560485693)
            val result = d_2.k(markdownState, node, selectable, true, enabled, composerImpl, 0xc00 or (modifiers shl 3 and 0x70))
            composerImpl.p(false)
            result
        }
    }
}
