package app.image

import coil3.request.ImageRequest

/** One setter of an image request builder: kind 9 the memory cache key, kind 10 the placeholder's memory cache key. */
class ImageRequestStep(private val kind: Int) : (Any, Any) -> Any {
    override fun invoke(builder: Any, value: Any): Any {
        val requestBuilder = builder as ImageRequest.Builder
        return when (kind) {
            9 -> requestBuilder.memoryCacheKey(value as String)
            else -> requestBuilder.placeholderMemoryCacheKey(value as String)
        }
    }
}
