package text

/** A text to show. */
class TextContent(@JvmField val text: String)
