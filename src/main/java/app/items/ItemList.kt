package app.items

/** A list read by index: how many items, and the item at a position. */
interface ItemList {
    fun getCount(): Int

    fun getItem(position: Int): Any?
}
