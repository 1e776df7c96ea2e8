// Stands in for the Statsig Android SDK (com.statsig:android-sdk, not served here): the client
// singleton, its user, dynamic configs and parameter stores, with the members the code calls. No
// remote config is fetched: every gate reads as off and every config as its defaults, but for the
// voice mode's voice list (voice_mode_config's voices: two stand-in voices); logged events are kept
// in memory only.
package com.statsig.androidsdk

object Statsig {
    /** Events logged so far: name, value (or null) and metadata. */
    val loggedEvents: MutableList<Triple<String, Double?, Map<String, String>?>> = ArrayList()

    var currentUser: StatsigUser? = null
        private set

    suspend fun updateUser(user: StatsigUser?) {
        currentUser = user
    }

    /** The configs answered with values, in the shape GrokConfig reads them. */
    private val configs: Map<String, Map<String, Any>> = mapOf(
        "voice_mode_config" to mapOf(
            "voices" to listOf(
                mapOf("id" to "Ara", "name" to "Ara", "description" to "Stand-in voice one", "prompt" to ""),
                mapOf("id" to "eve", "name" to "Eve", "description" to "Stand-in voice two", "prompt" to ""),
            ),
        ),
    )

    fun getConfig(configName: String): DynamicConfig = DynamicConfig(configName, configs[configName].orEmpty())

    fun checkGate(gateName: String): Boolean = false

    fun getParameterStore(parameterStoreName: String): ParameterStore = ParameterStore(parameterStoreName)

    fun logEvent(eventName: String, metadata: Map<String, String>?) {
        loggedEvents += Triple(eventName, null, metadata)
    }

    fun logEvent(eventName: String, value: Double, metadata: Map<String, String>?) {
        loggedEvents += Triple(eventName, value, metadata)
    }
}

class StatsigUser(var userID: String? = null) {
    var email: String? = null
    var locale: String? = null
    var custom: Map<String, Any>? = null
    var customIDs: Map<String, String>? = null
}

class DynamicConfig(val name: String, private val value: Map<String, Any> = emptyMap()) {
    fun getBoolean(key: String, default: Boolean): Boolean = value[key] as? Boolean ?: default

    fun getInt(key: String, default: Int): Int = (value[key] as? Number)?.toInt() ?: default

    fun getString(key: String, default: String?): String? = value[key] as? String ?: default

    fun getArray(key: String, default: Array<*>?): Array<*>? = (value[key] as? List<*>)?.toTypedArray() ?: default

    @Suppress("UNCHECKED_CAST")
    fun getDictionary(key: String, default: Map<String, Any>?): Map<String, Any>? =
        value[key] as? Map<String, Any> ?: default
}

class ParameterStore(val name: String, private val value: Map<String, Any> = emptyMap()) {
    fun getDouble(paramName: String, fallback: Double): Double = (value[paramName] as? Number)?.toDouble() ?: fallback

    fun getString(paramName: String, fallback: String?): String? = value[paramName] as? String ?: fallback
}
