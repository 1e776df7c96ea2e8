// Stands in for WorkManager's WorkDatabase and its Room-generated WorkDatabase_Impl (androidx.work,
// Google Maven only): queries run on an Android SQLite database; workSpecDao is the DAO over it.
package androidx.work.impl

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.WorkSpecDao

abstract class WorkDatabase {
    /** This stand-in opens no suspending transactions, so a blocking query is always allowed. */
    fun assertNotSuspendingTransaction() {
    }

    abstract fun query(query: RoomSQLiteQuery, signal: CancellationSignal?): Cursor

    fun workSpecDao(): WorkSpecDao = WorkSpecDao(this)
}

class WorkDatabase_Impl(private val db: SQLiteDatabase) : WorkDatabase() {
    override fun query(query: RoomSQLiteQuery, signal: CancellationSignal?): Cursor =
        db.rawQuery(query.sql, query.bindArgs(), signal)
}
