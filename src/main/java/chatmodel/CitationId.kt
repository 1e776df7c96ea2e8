package chatmodel

/** The id of a citation card within a turn. */
@JvmInline
value class CitationId(val value: String)
