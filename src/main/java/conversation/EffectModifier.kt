/*
 * With updateType 0, casts the target to r3.c_2, calls r3.e_2.x0 with mode and fixed arguments,
 * then calls b(). Any other updateType copies mode into a Jd.j_2.
 */
package conversation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class EffectModifier(
    private val mode: Brush,
    private val updateType: Int
) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        when (updateType) {
            0 -> {
                val canvas = target as ContentDrawScope
                canvas.drawRect(
                    mode
                )
                canvas.drawContent()
            }
            else -> {
                val binding = target as Jd.j_2
                // Bit 128 of I0 is set and V0 replaced only when mode differs from V0, so a
                // repeated equal mode leaves I0 unchanged.
                if (!this.mode.equals(binding.V0)) {
                    binding.I0 = binding.I0 or 128
                    binding.V0 = this.mode
                }
            }
        }
        return Unit
    }
}
