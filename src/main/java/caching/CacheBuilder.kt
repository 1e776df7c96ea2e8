/*
 * Holds a context, plus a disk cache config that is set once it is known.
 */
package caching

import android.content.Context
import cache.CacheConfig

/** Builds the image disk cache. */
class CacheBuilder(@JvmField val context: Context) {
    /**
     * Null until setConfig is called.
     */
    @JvmField var config: CacheConfig? = null

    fun setConfig(config: CacheConfig) {
        this.config = config
    }
}
