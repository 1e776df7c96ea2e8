package state

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.snapshots.Snapshot

/** Reading state without recording the reads. */
@OptIn(ExperimentalComposeApi::class)
object SnapshotHelper {
    /** The snapshot the thread is in, with its read observer. */
    class Current(@JvmField val snapshot: Snapshot) {
        fun readObserver(): ((Any) -> Unit)? = null
    }

    /** A read-only snapshot entered from [previous]. */
    class Nested(@JvmField val snapshot: Snapshot, @JvmField val previous: Snapshot?)

    @JvmStatic
    fun current(): Current? = Current(Snapshot.current)

    /** Enters a read-only snapshot that records no reads. */
    @JvmStatic
    fun enterNonObservable(current: Current?): Nested {
        val nested = Snapshot.takeSnapshot(null)
        return Nested(nested, nested.unsafeEnter())
    }

    /** Leaves [nested] for the snapshot it was entered from and disposes it. */
    @JvmStatic
    fun restore(current: Current?, nested: Nested, readObserver: ((Any) -> Unit)?) {
        nested.snapshot.unsafeLeave(nested.previous)
        nested.snapshot.dispose()
    }
}
