package app.image

import javax.inject.Provider

/**
 * The app's image loader binding as the user graph takes it: get() yields the loader that
 * [loader] (the container's image-loader factory) builds.
 */
class AppImageLoaderProvider(private val loader: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = loader.get()
}
