package runtime

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/** Flows of snapshot state. */
object SnapshotFlows {
    /** Emits [reader]'s value now and each time the snapshot state it reads changes. */
    @JvmStatic
    fun <T> from(reader: () -> T): Flow<T> = snapshotFlow(reader)
}
