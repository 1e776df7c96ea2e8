/*
 * Turns request flags into a parameter map.
 */
package chatrequest

data class AddResponseRequestMetadata(
    val modelConfigOverride: ModelConfigOverride?,
    val isThinkHarder: Boolean,
    val isQuickAnswer: Boolean
) {
    /**
     * Only set flags add keys; any non-null override adds the same fixed nested map without
     * reading its fields.
     */
    fun toParams(): Map<String, Any> = buildMap {
        modelConfigOverride?.let {
            put("modelConfigOverride", mapOf("modelMap" to mapOf("imageGenModel" to "imagine")))
        }
        if (isThinkHarder) put("is_think_harder", true)
        if (isQuickAnswer) put("is_quick_answer", true)
    }
}
