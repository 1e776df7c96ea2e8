@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** Node updates that inlined layouts (Row, Column, Box) make through their composer. */
object ComposerUtils {
    /**
     * Sets [value] on the layout node being composed through [setter] (one of app.node.NodeSetters)
     * when it differs from the last one (runtime's Updater.set).
     */
    @JvmStatic
    fun <T> set(composer: Composer, value: T, setter: Function2<*, *, Unit>) {
        Updater<ComposeUiNode>(composer).set(value, setter as ComposeUiNode.(T) -> Unit)
    }
}
