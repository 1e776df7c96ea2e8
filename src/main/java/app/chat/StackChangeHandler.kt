package app.chat

// Completion callback for stack navigation; nothing is done once the stack has changed.
class StackChangeHandler(private val i: Int) : (List<Any?>, List<Any?>) -> Unit {
    /**
     * Every value of i, including ones outside 0 to 3, ignores both stacks.
     */
    override fun invoke(newStack: List<Any?>, oldStack: List<Any?>) {
        when (i) {
            0 -> {
                Unit
            }

            1 -> {
                Unit
            }

            2 -> {
                Unit
            }

            3 -> {
                Unit
            }

            else -> {
                Unit
            }
        }
    }
}
