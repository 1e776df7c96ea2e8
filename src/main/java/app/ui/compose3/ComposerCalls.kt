@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose3

import androidx.compose.runtime.Composer

/** Whether the group must run: [forced] is bit 0 of the changed flags, [changed] whether any argument changed. */
internal fun Composer.shouldExecute(forced: Int, changed: Boolean): Boolean = shouldExecute(changed, forced)

/** Closes what the emitter opened: the node when [isNode], otherwise the replace group. */
internal fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}
