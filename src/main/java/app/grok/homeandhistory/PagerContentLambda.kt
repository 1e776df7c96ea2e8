/*
 * Composable lambda that casts its untyped arguments to a Modifier, a pager state, a Function1, a
 * content lambda, a Composer and flags. It skips when all four inputs are unchanged. Otherwise it
 * calls ChatUiKt.ScaffoldWithLazyState, passing defaults for the unused parameters and forwarding
 * the change flags.
 */
package app.grok.homeandhistory

import androidx.compose.foundation.pager.PagerState as HistoryPage
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatUiKt
import kotlin.Function4 as ComposableFunction4
import kotlin.Function6 as ComposableFunction6

internal object PagerContentLambda :
    ComposableFunction6<Any?, Any?, Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?
    ) {
        val p1 = p1 as Modifier
        val p2 = p2 as HistoryPage
        val p3 = p3 as Function1<*, *>
        val p4 = p4 as ComposableFunction4<*, *, *, *, *>
        val p5 = p5 as Composer
        val p6 = p6 as Int
        // Each parameter has a 3-bit slot: 6 for p1, 0x30 for p2, 0x180 for p3 and 0xc00 for p4. A
        // slot is checked only when the caller left it zero.
        var dirty = if ((p6 and 6) == 0) (if (p5.changed(p1)) 4 else 2) or p6 else p6
        if ((p6 and 0x30) == 0) {
            dirty = dirty or (if (p5.changed(p2)) 32 else 16)
        }
        if ((p6 and 0x180) == 0) {
            dirty = dirty or (if (p5.changedInstance(p3)) 256 else 128)
        }
        if ((p6 and 0xc00) == 0) {
            dirty = dirty or (if (p5.changedInstance(p4)) 2048 else 1024)
        }
        // The test passes only when each slot holds its unchanged value (2, 16, 128, 1024), bit
        // 8192 is set and bit 1 is clear.
        if ((dirty and 0x2493) == 9362 && p5.skipping) {
            p5.skipToGroupEnd()
        } else {
            // The callee takes p2 before p1, so the two slots swap places. Shifting dirty right by
            // 3 moves p2's bits 0x30 to 0x6, and shifting left by 3 moves p1's bits 0x6 to 0x30.
            val shifted = dirty shl 3
            // In the second flag word, p3's bits 0x180 shift down to 0x6, and p4's bits 0xc00
            // shift up to 0x6000, matching where those lambdas sit in the argument list.
            ChatUiKt.ScaffoldWithLazyState(
                p2,
                p1,
                null,
                null,
                0,
                0f,
                null,
                null,
                false,
                false,
                p3,
                null,
                null,
                null,
                p4,
                p5,
                ((dirty shr 3) and 0xe) or (shifted and 0x70),
                ((dirty shr 6) and 0xe) or (0xe000 and shifted),
                15356
            )
        }
    }
}
