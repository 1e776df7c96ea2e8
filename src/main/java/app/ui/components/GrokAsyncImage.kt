/*
 * Loads an image through Coil in produced state and draws it once it becomes a bitmap; until then,
 * or if the result is not a bitmap, it draws the placeholder or an empty box of the same modifier.
 */
package app.ui.components

import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * An image loaded from [model] (an address or content uri) by the image loader; until it has loaded the space shows
 * [placeholder], or stays empty without one.
 */
@Composable
fun GrokAsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit,
                   placeholder: Painter? = null) {
    val context = LocalContext.current
    // The load restarts when model changes, but the state is not reset, so the previous bitmap
    // stays on screen until the new one arrives.
    val bitmap by produceState<ImageBitmap?>(null, model) {
        // A new image loader is built for every load, and execute suspends until the request
        // finishes.
        val result = ImageLoader.Builder(context).build().execute(ImageRequest.Builder(context).data(model).build())
        // A drawable that is not a BitmapDrawable, or none at all after a failed load, yields
        // null, so the placeholder stays.
        value = (result.drawable as? BitmapDrawable)?.bitmap?.asImageBitmap()
    }
    // A local copy lets the delegated value be smart-cast to non-null below.
    val image = bitmap
    if (image == null) {
        if (placeholder != null) Image(placeholder, contentDescription, modifier, contentScale = contentScale) else Box(modifier)
    } else {
        Image(image, contentDescription, modifier, contentScale = contentScale)
    }
}
