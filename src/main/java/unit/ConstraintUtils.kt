/*
 * Clamps a width or height into the range of Compose Constraints that callers hold as a packed
 * Long.
 */
package unit

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

/** Sizes clamped into packed Constraints (Compose's constrainWidth/constrainHeight). */
object ConstraintUtils {
    /**
     * For min 10 and max 100, a width of 5 gives 10 and 150 gives 100.
     */
    @JvmStatic
    fun constrainWidth(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)

    @JvmStatic
    fun constrainHeight(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)
}
