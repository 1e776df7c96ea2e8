// Stands in for Compose UI's AndroidView (androidx.compose.ui.viewinterop, AndroidView.android.kt).
// Desktop Compose has no Android view host: the view is made once from LocalContext and updated
// on each composition, and the composable takes the place of the view as an empty Box.
@file:JvmName("AndroidView_androidKt")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

val NoOpUpdate: View.() -> Unit = {}

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = NoOpUpdate,
) = AndroidView(factory, modifier, null, NoOpUpdate, update)

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onReset: ((T) -> Unit)? = null,
    onRelease: (T) -> Unit = NoOpUpdate,
    update: (T) -> Unit = NoOpUpdate,
) {
    val context = LocalContext.current
    val view = remember(factory) { factory(context) }
    SideEffect { update(view) }
    DisposableEffect(view) { onDispose { onRelease(view) } }
    Box(modifier)
}
