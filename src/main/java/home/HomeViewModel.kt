package home

import kotlinx.coroutines.CoroutineScope

/** The home screen's state holder: its scope and the callbacks it calls out through. */
class HomeViewModel(
    @JvmField val scope: CoroutineScope,
    @JvmField val callbacks: Callbacks,
    @JvmField val nuxStore: NuxStore,
    @JvmField val refresher: (Int) -> Unit,
) {
    /** What the home screen asks its parent to do. */
    class Callbacks(@JvmField val openUpsell: Any)

    /** Remembers that the image tab's first-run hint was seen. */
    fun interface NuxStore {
        suspend fun markNuxSeen()
    }
}
