package app.data

/** Array helpers called as plain functions. */
object ArrayUtils {
    /** The items' strings between [prefix] and [postfix] (Kotlin's joinToString; [defaults] marks the arguments left at their defaults). */
    @JvmStatic
    fun joinToString(items: Array<*>, separator: CharSequence?, prefix: CharSequence, postfix: CharSequence, defaults: Int): String =
        items.joinToString(if (defaults and 1 != 0 || separator == null) ", " else separator, prefix, postfix)
}
