/*
 * Presents a java.util.regex Matcher's current match as a Kotlin MatchResult; every property reads
 * the matcher live, and next searches a fresh matcher over the same input.
 */
package app.support

import java.util.regex.Matcher

/** The result of one regex match found by a [Matcher] in [input]; [next] finds the following one. */
class MatchHolder(private val matcher: Matcher, private val input: CharSequence) : MatchResult {
    override val range: IntRange
        get() = matcher.start() until matcher.end()

    override val value: String
        get() = matcher.group()

    /**
     * Unmatched groups become empty strings here but null entries in groups.
     */
    override val groupValues: List<String>
        get() = List(matcher.groupCount() + 1) { matcher.group(it) ?: "" }

    override val groups: MatchGroupCollection = object : MatchGroupCollection, AbstractCollection<MatchGroup?>() {
        override val size: Int
            get() = matcher.groupCount() + 1

        override fun iterator(): Iterator<MatchGroup?> = (0 until size).map { get(it) }.iterator()

        override fun get(index: Int): MatchGroup? =
            matcher.group(index)?.let { MatchGroup(it, matcher.start(index) until matcher.end(index)) }
    }

    override fun next(): MatchResult? {
        val end = matcher.end()
        // After an empty match, e.g. at 3, the search resumes at 4 so it cannot find the same
        // empty match again.
        val nextIndex = if (end == matcher.start()) end + 1 else end
        if (nextIndex > input.length) return null
        val nextMatcher = matcher.pattern().matcher(input)
        return if (nextMatcher.find(nextIndex)) MatchHolder(nextMatcher, input) else null
    }
}
