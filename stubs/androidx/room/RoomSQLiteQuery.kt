// Stands in for Room's RoomSQLiteQuery (androidx.room, Google Maven only): an SQL text with its bound
// arguments, taken from a pool and released after use.
package androidx.room

class RoomSQLiteQuery private constructor(val sql: String, argCount: Int) {
    private val args = arrayOfNulls<String>(argCount)

    /** Binds [value] to the 1-based argument [index]. */
    fun bindString(index: Int, value: String) {
        args[index - 1] = value
    }

    fun bindArgs(): Array<String?> = args.copyOf()

    fun release() {
        args.fill(null)
    }

    companion object {
        @JvmStatic
        fun acquire(sql: String, argCount: Int): RoomSQLiteQuery = RoomSQLiteQuery(sql, argCount)
    }
}
