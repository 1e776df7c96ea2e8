package imageloading

import android.content.Context
import imageloader.ImageLoader

/** Makes the app's image loader the first time one is needed. */
interface ImageLoaderProvider {
    fun createComponent(context: Context): ImageLoader
}
