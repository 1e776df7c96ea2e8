package app.jobs

import textinput.TextSnapshot

/**
 * Compares the characters of a [TextSnapshot] with another character sequence.
 */
internal object ContentEqualsFilter : (TextSnapshot, CharSequence) -> Boolean {
    /**
     * Compares characters only, so equal text in different snapshots counts as unchanged.
     */
    override fun invoke(
        d: TextSnapshot,
        expected: CharSequence,
    ): Boolean = d.text.contentEquals(expected)
}
