package selection

/** Selects one item by index. */
fun interface IndexSelector {
    fun select(index: Int)
}
