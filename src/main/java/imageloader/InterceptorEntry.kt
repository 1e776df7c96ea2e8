package imageloader

/** A component of the image loader and its priority. */
class InterceptorEntry(@JvmField val factory: Any, @JvmField val priority: Int)
