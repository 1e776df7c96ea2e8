/*
 * An immutable record of one analytics event: its name, an optional numeric value, optional string
 * properties and a boolean flag.
 */
package app.analytics2

data class PendingEvent(
    val event: String,
    val value: Double?,
    val properties: Map<String, String>?,
    val statsigOnly: Boolean,
)
