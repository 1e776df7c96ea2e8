// Stands in for WorkManager's Room database (androidx.work / androidx.room, Google Maven only): the
// members the app's force-stop handling calls, under the names it calls them by (b assert not on the
// main thread, c begin, o mark successful, k end a transaction; t the work spec DAO).
package workers

class WorkDatabase {
    fun b() = Unit

    fun c() = Unit

    fun o() = Unit

    fun k() = Unit

    fun t(): WorkSpecDao = WorkSpecDao(this)

    class WorkSpecDao(@JvmField val database: WorkDatabase) {
        /** Resets the schedule time of unfinished work (none is kept here). */
        @JvmField val clearStatement = Statement()
    }

    class Statement {
        fun acquire(): Handle = Handle()

        fun release(handle: Handle) = Unit
    }

    class Handle {
        fun executeUpdate(): Int = 0
    }
}
