/*
 * A value type for a named remote mode. Equality covers all three properties, and toString labels
 * the output Remote.
 */
package app.analytics2

import kotlinx.serialization.Serializable

@Serializable
data class RemoteMode(

    val displayName: String,

    override val modeName: String,

    override val isMature: Boolean = false,
) : ResultData {
    override fun toString(): String {
        return "Remote(displayName=$displayName, modeName=$modeName, isMature=$isMature)"
    }

    companion object
}
