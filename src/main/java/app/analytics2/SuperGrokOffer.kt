/*
 * Holds one offer, identified only by a required id string.
 */
package app.analytics2

import kotlinx.serialization.Serializable

@Serializable
data class SuperGrokOffer(
    val id: String,
)
