package app.uri

import image.loading.RequestOptions

/** Gives the memory-cache key for a piece of request data, or null for none. */
interface CacheKeyer<T : Any> {
    fun cacheKey(data: T, options: RequestOptions): String?
}
