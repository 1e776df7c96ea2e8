package app.data

/** List helpers called with the count first. */
object CollectionUtils {
    /** The list without its first n entries. */
    @JvmStatic
    fun <T> drop(n: Int, list: List<T>): List<T> = list.drop(n)

    /** The list without its last n entries. */
    @JvmStatic
    fun <T> dropLast(n: Int, list: List<T>): List<T> = list.dropLast(n)

    /** The list's values as an int array. */
    @JvmStatic
    fun toIntArray(list: List<Int>): IntArray = list.toIntArray()
}
