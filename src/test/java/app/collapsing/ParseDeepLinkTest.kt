/*
 * Checks Uri.parseDeepLink, which turns app links into typed destinations, and
 * DeepSearchScreens.parseDeepLink, which finds one among install-referrer parameters. Robolectric
 * provides working Uri, Intent and ClipData. Custom-scheme links map by host, web links on the
 * app's host map by their first path segment, and anything else gives null.
 */
package app.collapsing

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import navigation.deeplink.GrokDeepLink
import navigation.deeplink.Imagine
import navigation.deeplink.Login
import navigation.deeplink.VideoFromImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParseDeepLinkTest {
    /**
     * Parses the string with Uri.parse and passes the optional launching intent, which only the
     * imagine link reads here.
     */
    private fun parse(link: String, intent: Intent? = null) = Uri.parse(link).parseDeepLink(intent)

    @Test
    fun eachLinkKindMapsToItsDestinationAndOthersToNull() {
        // The oauth and login hosts both give Login, filled from the query's code and state or its
        // error.
        assertEquals(Login("c1", "s1", null, null), parse("grok://oauth?code=c1&state=s1"))
        assertEquals(Login(null, null, "access_denied", null), parse("grok://login?error=access_denied"))
        assertEquals(GrokDeepLink.Voice, parse("grok://voice"))
        assertEquals(GrokDeepLink.Conversation("abc"), parse("https://app.example/chat/abc"))
        // Share takes the decoded id ("a b") but keeps the link exactly as given, still
        // percent-encoded.
        assertEquals(
            GrokDeepLink.Share("a b", "https://app.example/share/a%20b"),
            parse("https://app.example/share/a%20b"),
        )
        assertEquals(Imagine(null), parse("https://app.example/imagine"))
        for (path in listOf("plans", "subscribe", "manage-subscriptions")) {
            assertEquals(GrokDeepLink.Subscriptions, parse("https://app.example/$path"))
        }
        // A foreign host, a bare host with no path, and an unknown first segment each give null.
        assertNull(parse("https://other.example/chat/abc"))
        assertNull(parse("https://app.example"))
        assertNull(parse("https://app.example/unknown/x"))
    }

    @Test
    fun imagineTakesTheClipImageOnlyForVideoFromImage() {
        // Imagine carries VideoFromImage with the clip's first item URI only while the action
        // extra equals "video_from_image"; any other value gives Imagine(null).
        val intent = Intent().putExtra("ai.x.grok.action", "video_from_image")
        intent.clipData = ClipData("img", arrayOf("image/png"), ClipData.Item(Uri.parse("content://m/1")))
        assertEquals(Imagine(VideoFromImage("content://m/1")), parse("https://app.example/imagine", intent))
        intent.putExtra("ai.x.grok.action", "other")
        assertEquals(Imagine(null), parse("https://app.example/imagine", intent))
    }

    @Test
    fun anInstallReferrerCarriesItsLinkUnderDeepLink() {
        // The link under "deep_link" is parsed like any other link; without that key the result is
        // null.
        val link = DeepSearchScreens.parseDeepLink(mapOf("deep_link" to "https://app.example/chat/abc"))
        assertEquals(GrokDeepLink.Conversation("abc"), link)
        assertNull(DeepSearchScreens.parseDeepLink(mapOf("utm_source" to "x")))
    }
}
