package chat

/** Ids of the steps a response's thinking shows. */
object Ids {
    /** The id made from [value]. */
    @JvmStatic
    fun create(value: String): String = value
}
