package app.richtext

/** The style of a rich-text list: [c] the spacing between its items (a boxed TextUnit). */
class DeferredContent(@JvmField val c: Any?)
