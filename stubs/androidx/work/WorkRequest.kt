// Stands in for WorkManager's Configuration, Constraints and WorkRequest (androidx.work, Google Maven
// only): the members the content-URI trigger limit check reads (the configured limit, whether a
// request's constraints have content URI triggers).
package androidx.work

import android.net.Uri
import androidx.work.impl.model.WorkSpec

/** [contentUriTriggerWorkersLimit]: how many workers with content URI triggers may be enqueued. */
class Configuration(val contentUriTriggerWorkersLimit: Int)

class Constraints(val contentUriTriggers: Set<Uri> = emptySet()) {
    fun hasContentUriTriggers(): Boolean = contentUriTriggers.isNotEmpty()
}

open class WorkRequest(val workSpec: WorkSpec)
