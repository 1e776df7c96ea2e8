/*
 * Wraps the offers list, which has no default and must be present.
 */
package app.analytics2

import kotlinx.serialization.Serializable

@Serializable
data class SuperGrokOffers(
    val offers: List<SuperGrokOffer>
)
