package placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import runtime.call

/** Loading placeholders for Java restart lambdas that hold their composer. */
object LoadingUi {
    /** A full-width bar [height] dp high with [cornerRadius] dp corners in [color] (packed), where content will load. */
    @JvmStatic
    fun SkeletonBar(height: Float, cornerRadius: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier) =
        composer.call {
            Box(modifier.fillMaxWidth().height(height.dp).background(Color(color.toULong()), RoundedCornerShape(cornerRadius.dp)))
        }
}
