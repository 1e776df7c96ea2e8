package app.ui.compose2

/** Holds a laid-out paragraph. */
class ParagraphHolder(@JvmField val paragraph: Any?)
