/*
 * Defines a serializable citation card attachment with an id, a type and an optional url.
 * Equality, hashing and the printed form all cover those three fields.
 */
package app.chat2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CitationCard(
    @SerialName("id") val cardId: CardAttachmentId,
    @SerialName("type") val cardType: String = "citation_card",
    @SerialName("url") val url: String?,
) : ActionModeCallback {
    /**
     * Two cards are equal only when id, type and url all match. A null url matches only another
     * null url.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CitationCard) return false

        if (cardId != other.cardId) return false
        if (cardType != other.cardType) return false
        if (url != other.url) return false

        return true
    }

    /**
     * The fields are mixed with the 31 multiplier, and a null url counts as 0, so equal cards
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CitationCard(id=$cardId, type=$cardType, url=$url)"

}
