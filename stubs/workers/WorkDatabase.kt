// Stands in for WorkManager's Room database (androidx.work / androidx.room, Google Maven only): the
// members the app's force-stop handling calls, under the names it calls them by (b assert not on the
// main thread, c begin, o mark successful, k end a transaction; t the work spec DAO).
package workers

class WorkDatabase {
    private var depth = 0
    private var successful = false
    @JvmField val workSpecs = ArrayList<String>()

    fun b() = Unit

    fun c() {
        depth++
        successful = false
    }

    fun o() {
        successful = true
    }

    fun k() {
        depth--
    }

    fun t(): WorkSpecDao = WorkSpecDao(this)

    class WorkSpecDao(@JvmField val database: WorkDatabase) {
        /** Resets the schedule time of unfinished work. */
        @JvmField val clearStatement = Statement { database.workSpecs.clear() }
    }

    class Statement(private val update: () -> Unit) {
        fun acquire(): Handle = Handle(update)

        fun release(handle: Handle) = Unit
    }

    class Handle(private val update: () -> Unit) {
        fun executeUpdate(): Int {
            update()
            return 0
        }
    }
}
