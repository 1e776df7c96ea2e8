// Stands in for Play services' Tasks.forResult as the review library reaches it (Google Maven only).
package common

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object CompletedTasks {
    @JvmStatic
    fun <T> of(result: T): Task<T> = Tasks.forResult(result)
}
