package chatmodel

/** A citation card of an assistant message, as a loaded turn shows it. */
data class CitationCard(
    val id: String,
    val summary: String,
    val title: String?,
)
