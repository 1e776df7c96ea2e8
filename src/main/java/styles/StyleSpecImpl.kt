package styles

/** A resolved style value. */
class StyleSpecImpl(@JvmField val value: Any?)
