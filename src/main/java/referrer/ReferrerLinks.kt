package referrer

import android.net.Uri
import app.collapsing.parseDeepLink
import navigation.deeplink.GrokDeepLink

object ReferrerLinks {
    /**
     * The deep link an install referrer carries: the referrer is a query string whose deep_link
     * parameter holds the link. A referrer without one gives null.
     */
    fun parse(referrer: String): GrokDeepLink? {
        val link = Uri.parse("referrer://install?$referrer").getQueryParameter("deep_link") ?: return null
        return Uri.parse(link).parseDeepLink(null)
    }
}
