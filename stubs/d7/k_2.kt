// Stands in for WorkManager's private StartStopTokensImpl (androidx.work, Google Maven only): the
// start/stop token of each running work, by generational id.
package d7

import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId

class k_2 {
    @JvmField
    val x = LinkedHashMap<WorkGenerationalId, StartStopToken>()

    /** Removes and returns the tokens of every generation of [workSpecId]. */
    fun z(workSpecId: String): List<StartStopToken> {
        val ids = x.keys.filter { it.workSpecId == workSpecId }
        return ids.mapNotNull { x.remove(it) }
    }

    /** The token of [id], made on first use. */
    fun C(id: WorkGenerationalId): StartStopToken = x.getOrPut(id) { StartStopToken(id) }
}
