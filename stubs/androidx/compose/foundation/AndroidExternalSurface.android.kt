// Stands in for Compose foundation's Android surface composables (androidx.compose.foundation,
// AndroidExternalSurface.android.kt; the desktop artifact has none): AndroidExternalSurface (a
// SurfaceView) and AndroidEmbeddedExternalSurface (a TextureView). This host has no Android surfaces:
// each lays out its place and runs onInit once, so the callbacks it registers are held, and no surface
// ever arrives.
package androidx.compose.foundation

import android.view.Surface
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

/** Where a surface's callbacks are registered. */
interface AndroidExternalSurfaceScope {
    fun onSurface(onSurface: suspend CoroutineScope.(surface: Surface, width: Int, height: Int) -> Unit)
}

private class SurfaceCallbacks : AndroidExternalSurfaceScope {
    var onSurface: (suspend CoroutineScope.(Surface, Int, Int) -> Unit)? = null

    override fun onSurface(onSurface: suspend CoroutineScope.(surface: Surface, width: Int, height: Int) -> Unit) {
        this.onSurface = onSurface
    }
}

@Composable
fun AndroidExternalSurface(
    modifier: Modifier = Modifier,
    isOpaque: Boolean = true,
    surfaceSize: IntSize = IntSize.Zero,
    isSecure: Boolean = false,
    onInit: AndroidExternalSurfaceScope.() -> Unit,
) {
    remember { SurfaceCallbacks().apply(onInit) }
    Box(modifier)
}

@Composable
fun AndroidEmbeddedExternalSurface(
    modifier: Modifier = Modifier,
    isOpaque: Boolean = true,
    surfaceSize: IntSize = IntSize.Zero,
    transform: Matrix? = null,
    onInit: AndroidExternalSurfaceScope.() -> Unit,
) {
    remember { SurfaceCallbacks().apply(onInit) }
    Box(modifier)
}
