package markdown

/** Parse options of [MarkdownParser]: includeOptionalRule adds the autolink rule. */
class ContentContext(val includeOptionalRule: Boolean)
