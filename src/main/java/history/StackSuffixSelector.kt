package history

/** Drops the trailing run of [SearchConfig] entries; keeps the first entry if nothing else remains. */
class StackSuffixSelector : (List<HistoryConfig>) -> List<HistoryConfig> {

    override fun invoke(stack: List<HistoryConfig>): List<HistoryConfig> {
        val suffix = findSuffix(stack)

        // If every entry is a SearchConfig, only the first is kept. An empty stack stays empty.
        return suffix.ifEmpty { stack.take(1) }
    }

    private fun findSuffix(stack: List<HistoryConfig>): List<HistoryConfig> {
        if (stack.isEmpty()) return emptyList()

        return stack.listIterator(stack.size)
            .run {
                while (hasPrevious()) {
                    if (previous() !is SearchConfig) {
                        // After previous(), nextIndex() is the returned element's index. For
                        // example, [Chat, Search, Search] stops at 0 and keeps [Chat].
                        return stack.take(nextIndex() + 1)
                    }
                }

                emptyList()
            }
    }
}
