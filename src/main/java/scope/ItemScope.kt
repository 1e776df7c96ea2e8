package scope

/** A density as list items hold it: scales a size in dp to pixels (the result boxed, as suppliers answer). */
fun interface ItemScope {
    fun scale(value: Float): Any
}
