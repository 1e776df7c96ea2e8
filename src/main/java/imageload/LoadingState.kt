package imageload

/** An image is loading; [source] is the placeholder shown meanwhile, if any. */
class LoadingState(@JvmField val source: Any?)
