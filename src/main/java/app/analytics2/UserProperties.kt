/*
 * Holds user profile fields and turns them into an ordered string map for analytics.
 */
package app.analytics2

data class UserProperties(
    val email: String?,
    val name: String?,
    val xUsername: String?,
    val grokSubscriptionType: String?,
    val subscriptionSource: String?,
    val xSubscriptionType: String?,
) {
    /**
     * Keys are inserted in a fixed order: email, name and xUsername when present, then the three
     * subscription keys and app_name. Null identity fields are left out, while the subscription
     * keys are always written, with an empty value for null.
     */
    fun toPropertyMap(): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        if (email != null) map.put("email", email)
        if (name != null) map.put("name", name)
        if (xUsername != null) map.put("xUsername", xUsername)
        map.put("subscriptionSource", subscriptionSource ?: "")
        map.put("grokSubscriptionType", grokSubscriptionType ?: "")
        map.put("xSubscriptionType", xSubscriptionType ?: "")
        map.put("app_name", "Grok Android")
        return map
    }
}
