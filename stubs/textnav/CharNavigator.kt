// Stands in for Compose's Android word-boundary navigation (Android-only Compose text internals).
package textnav

interface CharNavigator {
    fun nextWordStart(offset: Int): Int

    fun nextWordEnd(offset: Int): Int

    fun previousWordStart(offset: Int): Int

    fun previousWordEnd(offset: Int): Int
}
