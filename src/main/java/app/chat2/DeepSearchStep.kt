/*
 * Holds an optional title and optional string items, both null by default.
 */
package app.chat2

data class DeepSearchStep(
    val title: String? = null,
    val items: List<String>? = null
)
