package app.chat

// Removes the top configuration unless it is the only one left.
class StackTrimmer : (List<Config>) -> List<Config> {
    companion object {
        val instance = StackTrimmer()
    }

    override fun invoke(stack: List<Config>): List<Config> {
        val trimmable = if (stack.size > 1) stack else null
        // A stack of zero or one entries comes back unchanged.
        return trimmable?.dropLast(1) ?: stack
    }
}
