package app.args

/** The stack configuration of a screen opened for a source given by its string. */
data class SourceArgs(val source: String)
