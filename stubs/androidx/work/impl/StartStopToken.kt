// Stands in for WorkManager's StartStopToken (androidx.work, Google Maven only): the token of one
// run of a work spec.
package androidx.work.impl

import androidx.work.impl.model.WorkGenerationalId

class StartStopToken(val id: WorkGenerationalId)
