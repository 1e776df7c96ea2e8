package conversation

/**
 * The member of the AnyFieldFormatter helper bag (still out of the build) that the page's stack
 * completion callback (StackPairHandler) calls.
 */
object StackChecks {
    /** Reads both stacks' sizes, so a non-list throws before; names are for the caller's reading. */
    @Suppress("UNUSED_PARAMETER")
    inline fun checkLists(list1: List<*>, list1Name: String, list2: List<*>, list2Name: String) {
        list1.size
        list2.size
    }
}
