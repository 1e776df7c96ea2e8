package app.text

/** Joins two strings into one (the history adapter's kinds 3 and 5 are references to it). */
fun interface StringCombiner {
    fun combine(first: String, second: String): String
}
