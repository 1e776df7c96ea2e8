package app.markdown

import org.commonmark.node.CustomBlock

/** A block that keeps the raw text of its lines, such as a tool usage card. */
class ContentBlock : CustomBlock() {
    val content: StringBuilder = StringBuilder()
}
