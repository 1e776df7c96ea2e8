package runtime

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** Layout helpers that Java measure code calls (the Constraints-taking originals have mangled names). */
object LayoutUtils {
    /** Measures [measurable] under packed [constraints]. */
    @JvmStatic
    fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

    /** Packed [constraints] boxed as a Constraints object, for blocks that take one as an argument. */
    @JvmStatic
    fun constraints(constraints: Long): Any = Constraints(constraints)
}
