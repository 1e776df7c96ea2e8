package listing

/** Answers the current list, optionally extended for a key. */
interface ListProvider {
    fun getMergedList(key: Int?): List<*>
}
