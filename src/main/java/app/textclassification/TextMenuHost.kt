package app.textclassification

import android.view.ActionMode
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateObserver

/**
 * The view a text selection's floating menu is shown over, and the menu's live state: the action
 * mode shown (or the pending start of one posted to the view's thread), the layout [coordinates]
 * of the selected text, and an [observer] that refreshes the menu when the state its model or its
 * position read changes. [menuCustomizer] may replace the menu's populator.
 */
class TextMenuHost(
    val view: View,
    val coordinates: () -> Any?,
) {
    var menuCustomizer: ((MenuPopulator) -> MenuPopulator?)? = null
    var pendingStart: Runnable? = null
    var actionMode: ActionMode? = null

    /** The scope the menu model's reads are observed under. */
    val dataBuilderScope = Any()

    /** The scope the menu position's reads are observed under. */
    val positionerScope = Any()

    val observer = MenuObserver(this)
}

/** Observes the reads of the menu's model and position; a change refreshes the shown action mode. */
class MenuObserver(private val host: TextMenuHost) {
    private val observer = SnapshotStateObserver { it() }
    private var started = false

    /** Runs [block] and remembers its reads under [key]: "positioner" reads move the menu, others rebuild it. */
    fun observe(name: String, key: Any, block: () -> Unit) {
        val refresh: (Any) -> Unit = if (name == "positioner") {
            { host.actionMode?.invalidateContentRect() }
        } else {
            { host.actionMode?.invalidate() }
        }
        if (!started) {
            observer.start()
            started = true
        }
        observer.observeReads(key, refresh, block)
    }

    fun clear() {
        observer.clear()
        if (started) {
            observer.stop()
            started = false
        }
    }
}
