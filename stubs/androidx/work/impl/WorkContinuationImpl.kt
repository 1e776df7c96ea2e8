// Stands in for WorkManager's WorkContinuationImpl (androidx.work, Google Maven only): the work
// requests one continuation enqueues, and the continuations it follows.
package androidx.work.impl

import androidx.work.WorkRequest

class WorkContinuationImpl(val work: List<WorkRequest>, val parents: List<WorkContinuationImpl>? = null)
