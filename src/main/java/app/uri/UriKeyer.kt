/*
 * Turns a URI and request options into an image cache key. The key is the URI text, except that
 * `android.resource` URIs also get a dash and the masked `uiMode` from the context's
 * configuration.
 */
package app.uri

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.image.config.HardwareConfigs
import image.loading.RequestOptions

class UriKeyer : CacheKeyer<Uri> {

    override fun cacheKey(data: Uri, options: RequestOptions): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = options.context.resources.configuration
            HardwareConfigs.bitmapConfigs
            buildString {
                append(data.toString())
                append('-')
                // Resource URIs are keyed per night mode so themed drawables are not shared.
                append(configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK))
            }
        } else {
            data.toString()
        }
    }

}
