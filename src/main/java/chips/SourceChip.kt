package chips

/** A chip that shows a cited source; [kind] 1 is a web source. */
data class SourceChip(val name: String, val value: String, val kind: Int)
