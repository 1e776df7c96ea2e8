/*
 * Dispatches on a fixed variant to one of several small two-argument helpers whose untyped inputs
 * and outputs each caller must cast. The variants cover heading text styles, a centered offset, a
 * grid span, grid scroll-position snapshots and reading an Animatable's value, and the rest return
 * Unit. An argument of the wrong type for the chosen variant throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.richtext3

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp

internal class UtilityLambda(private val variant: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                // Heading style by level
                val level = first as Int
                var textStyle = second as TextStyle
                when (level) {
                    0 -> textStyle = TextStyle(fontSize = 36.sp, fontWeight = FontWeight.Bold)
                    1 -> textStyle = TextStyle(fontSize = 26.sp, fontWeight = FontWeight.Bold)
                    2 -> textStyle = TextStyle(color = textStyle.color, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    3 -> textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    4 -> textStyle = TextStyle(color = textStyle.color, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    5 -> textStyle = TextStyle(color = textStyle.color, fontWeight = FontWeight.Bold)
                }
                textStyle
            }
            1 -> Unit
            2 -> Unit
            // Reads the current value of the Animatable passed second and ignores the first
            // argument.
            3 -> (second as Animatable<*, *>).value as Float
            4 -> {
                // Centered horizontal alignment offset
                val width = first as Int
                val layoutDirection = second as LayoutDirection
                val bias = 0.0f
                // With bias 0, the result is half the width, rounded, in either layout direction.
                // Width 101 gives 50.5, which rounds to 51.
                Math.round((1 + if (layoutDirection != LayoutDirection.Ltr) bias * -1 else bias) * ((width + 0) / 2.0f))
            }
            5 -> GridItemSpan(1)
            6 -> {
                val state = second as LazyGridState
                // Returns the index of the first visible item, then its pixel scroll offset.
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            7 -> {
                // Smaller heading style by level
                val level = first as Int
                var textStyle = second as TextStyle
                when (level) {
                    0 -> textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    1 -> textStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    2 -> textStyle = TextStyle(color = textStyle.color, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    3 -> textStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    4 -> textStyle = TextStyle(color = textStyle.color, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    5 -> textStyle = TextStyle(color = textStyle.color, fontWeight = FontWeight.Bold)
                }
                textStyle
            }
            8 -> {
                val state = second as LazyStaggeredGridState
                val position = state.scrollPosition
                // Returns the per-lane index and offset arrays of the staggered grid's current
                // scroll position.
                listOf(position.indices, position.scrollOffsets)
            }
            else -> Unit
        }
    }
}
