package loader

import android.content.Context

/** The context the image loader is built with. */
class LoaderContext(@JvmField val context: Context)
