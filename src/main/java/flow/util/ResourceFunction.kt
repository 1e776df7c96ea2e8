/*
 * A function reference that can also be called with three arguments, branching on kind. With kind
 * 0, as initialized, invoke passes p1 and p2 to the receiver as a two-argument function. The other
 * branch starts a drag from the receiver view, using a shadow built from the view's density, its
 * font scale, the given size and a draw callback.
 */
package flow.util

import android.view.View
import app.ui.dragdrop.ImageDragShadowBuilder
import app.platform.HostView
import app.platform.SingleMediaLayout
import app.ui.nodes.ComposeNodeReconciler
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import runtime.DrawUtils

class ResourceFunction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    private val kind: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // p3 is ignored, and the receiver's result is returned unchanged.
        0 -> (receiver as Function2<Any?, Any?, Any?>).invoke(p1, p2)

        else -> {
            ComposeNodeReconciler.checkArgument(p1)
            val canvasSize = DrawUtils.packed(p2 as Size)
            val onDraw = p3 as Function1<Any?, Any?>
            val view: View = receiver as HostView
            val context = view.getContext()
            val resources = context.getResources()
            // Density and font scale are read from the view's resources at call time, so the
            // shadow reflects the current configuration.
            val density = resources.getDisplayMetrics().density
            val fontScale = resources.getConfiguration().fontScale
            val screenDensity = Density(density, fontScale)
            val drawShadowBuilder = ImageDragShadowBuilder(screenDensity, canvasSize, onDraw)
            // The result of startDrag is what invoke returns on this branch.
            SingleMediaLayout.startDrag(view, null, drawShadowBuilder)
        }
    }
}
