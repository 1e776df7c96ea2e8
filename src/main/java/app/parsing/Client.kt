package app.parsing

/** The parser's state at the current line: the line and where its next non-space character is. */
class Client(@JvmField val line: CharSequence, @JvmField val index: Int, @JvmField val nextNonSpaceIndex: Int)
