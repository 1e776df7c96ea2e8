/*
 * Composable lambda that works in one of two ways, chosen by size. With 0 (TEXT_STYLE) it renders
 * TextComposable with a ContentSlot and a content lambda. With any other value (CONTENT_COLOR) it
 * provides a TextStyleInstance's color as LocalContentColor around the content lambda. Both ways
 * cast their untyped arguments, so callers must pass, in order, the slot or style, the lambda, the
 * Composer and the Int flags. Each way builds a dirty word from those flags and the Composer's
 * change checks, and skips to the group end when the test passes.
 */
package app.compose.text

import androidx.compose.runtime.Composer
import app.compose.lambdas.rememberComposableBlock
import app.compose.locals.ComposableLambdas
import app.functions.ComposableFunction4
import app.intercom.ui.ComposeBlockLambda
import app.ui.compose2.ContentSlot
import app.ui.compose2.LocalContentColor
import app.ui.compose2.TextComposable
import app.ui.values.provideColor

internal class TextStyleContent(
    private val size: Int
) : ComposableFunction4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
        when (size) {
            0 -> {
                val p1 = p1 as ContentSlot
                val p2 = p2 as Function2<*, *, *>
                val p3 = p3 as Composer
                val p4 = p4 as Int
                // When p4 has no bits in 6, p1's state is unknown, so it is checked: 4 if changed,
                // 2 if not, ORed onto p4. Otherwise p4 is used as given.
                var dirty = if ((p4 and 6) == 0) (if (p3.changed(p1)) 4 else 2) or p4 else p4
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changedInstance(p2)) 32 else 16)
                }
                // Skip when neither the style nor the content changed.
                if ((dirty and 0x93) == 146 && p3.skipping) {
                    // The test reads mask 0x93. It passes only when p1's slot is 2, p2's slot is
                    // 16, bit 128 is set and bit 1 is clear. Bits 128 and 1 can come only from p4.
                    p3.skipToGroupEnd()
                } else {
                    // dirty and 126 keeps bits 2 through 64 and drops bits 1 and 128 before the
                    // flags are passed on.
                    TextComposable(
                        p1,
                        p2,
                        p3,
                        dirty and 126
                    )
                }
            }
            else -> {
                val p1 = p1 as TextStyleInstance
                val p2 = p2 as Function2<*, *, *>
                val p3 = p3 as Composer
                val p4 = p4 as Int
                // The change check is made on the color value, not on the style object, so a new
                // TextStyleInstance holding the same color still counts as unchanged.
                val color = p1.value
                var dirty = if ((p4 and 6) == 0) (if (p3.changed(color)) 4 else 2) or p4 else p4
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changedInstance(p2)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    ComposableLambdas(
                        value = provideColor(color, LocalContentColor),
                        lambda = rememberComposableBlock(-2003013541, ComposeBlockLambda(4, p2), p3),
                        composer = p3,
                        changedFlags = 56
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val TEXT_STYLE = TextStyleContent(0)

        @JvmField
        val CONTENT_COLOR = TextStyleContent(1)
    }
}
