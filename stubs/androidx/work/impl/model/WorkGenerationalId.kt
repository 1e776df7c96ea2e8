// Stands in for WorkManager's WorkGenerationalId (androidx.work, Google Maven only): a work spec id
// with its generation.
package androidx.work.impl.model

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
