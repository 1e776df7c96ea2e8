/*
 * Checks how UriKeyer builds cache keys from the same RequestOptions. An android.resource URI gets
 * the configuration's night-mode bits added after a dash, and an https URI comes back unchanged.
 */
package app.uri

import android.content.res.Configuration
import android.net.Uri
import image.loading.RequestOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UriKeyerTest {
    @Test
    fun resourceUrisCarryTheNightModeBits() {
        val context = RuntimeEnvironment.getApplication()
        val options = RequestOptions(context)
        // night is the masked uiMode, so the expected key follows whatever configuration
        // Robolectric starts with rather than a fixed value.
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val resource = Uri.parse("android.resource://pkg/1")
        assertEquals("android.resource://pkg/1-$night", UriKeyer().cacheKey(resource, options))
        assertEquals("https://a.example/x.png", UriKeyer().cacheKey(Uri.parse("https://a.example/x.png"), options))
    }
}
