package app.richtext.nodes

/** A rich-text node's plain label. */
class RichTextHolder(val label: String)
