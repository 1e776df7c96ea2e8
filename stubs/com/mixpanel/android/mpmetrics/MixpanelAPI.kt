// Stands in for the Mixpanel Android SDK (com.mixpanel.android:mixpanel-android, not served here):
// the client with the members the code calls. Nothing is sent; tracked events are kept in memory only.
package com.mixpanel.android.mpmetrics

import android.content.Context

class MixpanelAPI private constructor(val token: String) {
    /** Events tracked so far, with their properties. */
    val trackedEvents: MutableList<Pair<String, Map<String, Any?>>> = ArrayList()

    val people: People = People()

    fun identify(distinctId: String) {
    }

    fun trackMap(eventName: String, properties: Map<String, Any?>) {
        trackedEvents += eventName to properties
    }

    fun hasOptedOutTracking(): Boolean = false

    fun track(eventName: String, properties: org.json.JSONObject?, isAutomaticEvent: Boolean) {
        val map = LinkedHashMap<String, Any?>()
        properties?.keys()?.forEach { map[it] = properties.opt(it) }
        trackedEvents += eventName to map
    }

    class People internal constructor() {
        fun setOnceMap(properties: Map<String, Any?>) {
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, token: String, trackAutomaticEvents: Boolean): MixpanelAPI = MixpanelAPI(token)
    }
}
