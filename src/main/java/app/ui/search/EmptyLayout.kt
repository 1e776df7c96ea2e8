package app.ui.search

import app.childstack.transition.DefaultChildStack
import com.google.android.gms.internal.measurement.i2_2
import navigation.deeplink.DefaultLogin
import navigation.deeplink.Functions
import navigation.deeplink.GrokDeepLink
import navigation.deeplink.HomeAndHistory
import navigation.deeplink.ImageFeed
import navigation.deeplink.SuperGrok
import navigation.deeplink.SuperGrokArgs
import navigation.deeplink.VoiceMode

/**
 * The initial stack of a root child stack (kind 19): built from the link the app was opened with
 * and whether a user is signed in. Signed out, a shared link still opens its own screen and every
 * other link leads to login (carrying a login link's OAuth redirect or session cookie). Signed in,
 * the home-and-history pager opens for the link, and a subscriptions link adds the upgrade screen
 * on top of it, a voice link voice mode, an imagine link the image feed.
 */
class EmptyLayout(private val kind: Int, private val owner: Any, private val link: Any?) : () -> List<Functions> {
    override fun invoke(): List<Functions> {
        val stack = owner as DefaultChildStack
        val link = link as GrokDeepLink?
        if (!i2_2.B(stack.backDispatcher)) {
            return if (link is GrokDeepLink.Share) listOf(HomeAndHistory(link)) else listOf(DefaultLogin(link as? GrokDeepLink.Login))
        }
        return when (link) {
            is GrokDeepLink.Subscriptions -> listOf(HomeAndHistory(), SuperGrok(SuperGrokArgs("deeplink")))
            GrokDeepLink.Voice -> listOf(HomeAndHistory(), VoiceMode)
            is GrokDeepLink.Imagine -> listOf(HomeAndHistory(), ImageFeed(link))
            is GrokDeepLink.Login, null -> listOf(HomeAndHistory())
            else -> listOf(HomeAndHistory(link))
        }
    }
}
