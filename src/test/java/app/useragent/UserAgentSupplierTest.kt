package app.useragent

import android.os.Build
import app.text.urlEncodeForPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class UserAgentSupplierTest {
    @Test
    fun userAgentNamesTheDeviceFromBuild() {
        // The host's model and brand are the same word; these differ, so each must sit in its own place.
        ShadowBuild.setModel("Pixel 9")
        ShadowBuild.setBrand("google")
        val model = urlEncodeForPath(Build.MODEL)
        val expected = "GrokAppAndroid/1.0.39-release.00 (11039900) $model/${urlEncodeForPath(Build.VERSION.RELEASE)} " +
            "(${urlEncodeForPath(Build.MANUFACTURER)};$model;${urlEncodeForPath(Build.BRAND)};${urlEncodeForPath(Build.PRODUCT)})"
        assertEquals(expected, ContentContext().config.value)
    }
}
