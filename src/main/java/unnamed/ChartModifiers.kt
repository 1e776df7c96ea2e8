/*
 * Builds a drawing modifier from points held in derived state, combined with a remembered callback
 * holder into a DrawAction.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import callbacks.ResetCallback
import drawing.DrawAction
import p3.O
import p3.g_2

val defaultStyle: g_2 = O.h()

@Composable
fun Modifier.buildModifier(points: List<*>): Modifier {
    val retainedHolder = remember { ResetCallback(11) }
    // The derived state is rebuilt whenever points changes by equality.
    val bars = remember(points) { derivedStateOf { PointsGrid(points, 3, 3) } }
    val builder = remember(bars, retainedHolder, false) {
        DrawAction(false, retainedHolder, bars, 1)
    }
    return androidx.compose.ui.draw.a_2.a(this, builder)
}
