@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.node

import androidx.compose.ui.node.ComposeUiNode

/**
 * The layout node's constructor and setters that inlined layouts apply (ComposeUiNode's
 * companion); the setters take the node and the value.
 */
object NodeSetters {
    @JvmField
    val create: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val setMeasurePolicy: Function2<*, *, Unit> = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val setLocalMap: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val setKeyHash: Function2<*, *, Unit> = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val setModifier: Function2<*, *, Unit> = ComposeUiNode.SetModifier

    /** The same constructor and setters, under the names other emitters read. */
    @JvmField
    val constructor: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val setCompositionLocalMap: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val setCompositeKeyHash: Function2<*, *, Unit> = ComposeUiNode.SetCompositeKeyHash
}
