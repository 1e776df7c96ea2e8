// Stands in for Haze's effect node (dev.chrisbanes.haze HazeEffectNode, not served here), as
// conversation.EffectModifier reads it: V0 is the effect's mask brush and I0 its changed-field flags
// (bit 128 marks the mask changed). Nothing is blurred; see stubs/drawing for Haze's state and style.
package Jd

import androidx.compose.ui.graphics.Brush

class j_2 {
    @JvmField var I0: Int = 0
    @JvmField var V0: Brush? = null
}
