package referrer

import app.collapsing.DeepSearchScreens
import app.ui.util.parseQueryParameters
import navigation.deeplink.GrokDeepLink

object ReferrerLinks {
    /**
     * The deep link an install referrer carries: the referrer is a query string whose deep_link
     * parameter holds the link (the first commit's parseQueryParameters and
     * DeepSearchScreens.parseDeepLink). A referrer without one gives null.
     */
    fun parse(referrer: String): GrokDeepLink? = DeepSearchScreens.parseDeepLink(parseQueryParameters(referrer))
}
