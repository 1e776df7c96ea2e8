// Stands in for firebase-crashlytics' AnalyticsEventReceiver (not served here): takes analytics
// events that the analytics listener forwards.
package com.google.firebase.crashlytics.internal.analytics

import android.os.Bundle

interface AnalyticsEventReceiver {
    fun onEvent(name: String, params: Bundle)
}

/**
 * Stands in for firebase-crashlytics' BlockingAnalyticsEventLogger: events of Crashlytics origin;
 * kept in memory.
 */
class BlockingAnalyticsEventLogger : AnalyticsEventReceiver {
    val events = ArrayList<Pair<String, Bundle>>()

    override fun onEvent(name: String, params: Bundle) {
        synchronized(events) { events.add(name to params) }
    }
}

/**
 * Stands in for firebase-crashlytics' BreadcrumbAnalyticsEventReceiver: every other analytics event
 * becomes a breadcrumb line for the next report.
 */
class BreadcrumbAnalyticsEventReceiver : AnalyticsEventReceiver {
    val breadcrumbs = ArrayList<String>()

    override fun onEvent(name: String, params: Bundle) {
        synchronized(breadcrumbs) { breadcrumbs.add("\$A\$:$name $params") }
    }
}
