package citations

import kotlinx.serialization.Serializable

/** The json of a "citation_card" card attachment. */
@Serializable
data class CitationCardData(
    val id: String,
    val type: String = "citation_card",
    val summary: String = "",
    val title: String? = null,
)
