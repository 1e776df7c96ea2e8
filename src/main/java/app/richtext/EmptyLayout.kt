package app.richtext

/** What a tabbed rich-text block calls back: a tab was picked, with its item and index. */
class EmptyLayout(@JvmField val onSelect: Function2<Any?, Int, Unit>)
