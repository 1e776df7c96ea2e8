package app.data

/** A read-only list; its list iterator is a [ReadOnlyListIterator]. */
abstract class ActionBinding : AbstractList<Any?>() {
    override fun listIterator(index: Int): ListIterator<Any?> = ReadOnlyListIterator(this, index)

    companion object Companion : ContentContext()
}
