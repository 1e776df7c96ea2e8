/*
 * Collects an application context, extras and optional components, and build wraps a coil loader
 * made from that context together with them.
 */
package app.util2

import android.content.Context
import imageloader.ExtrasBuilder
import imageloader.ImageLoader
import imageloader.ImageLoaderComponents

/** Builds the app's image loader. */
class ImageLoaderBuilder(context: Context) {
    /**
     * Falls back to the given context when it has no application context.
     */
    @JvmField val context: Context = context.applicationContext ?: context
    @JvmField val extras: Any = ExtrasBuilder()
    @JvmField var components: ImageLoaderComponents? = null

    /**
     * The extras map is copied with toMap, so later changes to the builder's map don't reach the
     * built loader.
     */
    fun build(): ImageLoader =
        ImageLoader(coil.ImageLoader.Builder(context).build(), components, (extras as ExtrasBuilder).map.toMap())
}
