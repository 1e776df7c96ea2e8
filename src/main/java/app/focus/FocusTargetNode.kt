/*
 * Abstract modifier node that records whether pointer input asked for a focus update and hands a
 * resolved state to subclasses through onFocusStateChanged. Main-pass pointer events set or clear
 * needsFocusUpdate. scheduleFocus, clearFocus, refreshFocus and setFocusable then walk ancestors
 * or descendants with NodeTraversal to decide which node refreshes. The state handed on is an
 * ancestor's parentState when the walk finds one, otherwise this node's own.
 */
package app.focus

import app.modifier.ModifierNode
import app.node.LocalConsumerNode
import app.node.NodeTraversal
import app.node.PointerInputNode
import app.node.SizeProvider
import app.node.TraversableNode
import app.node.VideoGenInputMode
import kotlin.jvm.internal.Ref

abstract class FocusTargetNode(parentState: ConversationDefaults?, focusable: Boolean, sizeProvider: SizeProvider?
) : ModifierNode(), TraversableNode, PointerInputNode, LocalConsumerNode {
    protected var parentState: ConversationDefaults? = parentState
        set(value) {
            field = value
        }


    /**
     * Set true only in onPointerEvent and reset only in clearFocus; scheduleFocus on another node
     * reads it on that node's descendants to see whether one already has a pending update.
     */
    var needsFocusUpdate: Boolean = false
        get() = field
        private set(value) {
            field = value
        }

    /**
     * Changes only through setFocusable, which also refreshes as needed; a non-focusable node
     * refreshes in scheduleFocus only when no descendant has a pending update.
     */
    var focusable: Boolean = focusable
        get() = field
        private set

    var sizeProvider: SizeProvider? = sizeProvider
        get() = field
        set(value) {
            field = value
        }

    abstract fun onFocusStateChanged(state: FocusState?)

    /**
     * Uses the density of the node NodeTraversal requires for this node; without a sizeProvider
     * the default from VideoGenInputMode is returned.
     */
    override fun getIntrinsicSize(): Long =
        sizeProvider?.sizeFor(NodeTraversal.requireNode(this@FocusTargetNode).density) ?: VideoGenInputMode.defaultSize()

    override fun onFocusCleared() = clearFocus()
    override fun onFocusReset() = clearFocus()

    override fun onPointerEvent(
        event: ResultHolder,
        pass: PointerPass,
        size: Long
    ) {
        // Events on any pass other than Main are ignored.
        if (pass != PointerPass.Main) return
        val changes = event.changes
        for (i in changes.indices) {
            if (!matchesPointer(changes[i].pointerType)) continue
            when {
                Functions.isType(event.type, 4) -> {
                    // The flag has to be set here, before scheduleFocus, because a later
                    // clearFocus returns early unless it is true.
                    needsFocusUpdate = true
                    scheduleFocus()
                }
                Functions.isType(event.type, 5) -> clearFocus()
            }
            // Only the first change whose pointer type matches is acted on; the loop returns after
            // it whether or not the event type matched 4 or 5.
            return
        }
    }

    abstract fun matchesPointer(
        type: Int
    ): Boolean

    fun scheduleFocus() {
        // Starts true, so a focusable node always refreshes; for a non-focusable node,
        // SwitchLambda case 0 sets it false at the first descendant with needsFocusUpdate and
        // cancels the rest of the walk.
        val consumed = Ref.BooleanRef()
        consumed.element = true
        if (!focusable) NodeTraversal.traverseDescendants(this, SwitchLambda(0, consumed))
        if (consumed.element) refreshFocus()
    }

    fun clearFocus() {
        // Does nothing without a pending update; the flag is cleared before the attachment check,
        // so a detached node still drops its pending update.
        if (!needsFocusUpdate) return
        needsFocusUpdate = false
        if (!isAttached) return
        val ref = Ref.ObjectRef<Any?>()
        NodeTraversal.traverseAncestors(this, ActionBinding(ref, 0))
        // If the ancestor walk left a node in ref, that ancestor refreshes instead of this one;
        // otherwise subclasses receive a null state.
        val ancestor = ref.element as FocusTargetNode?
        if (ancestor != null) ancestor.refreshFocus() else onFocusStateChanged(null)
        }

    fun refreshFocus() {
        val ref = Ref.ObjectRef<Any?>()
        NodeTraversal.traverseAncestors(this, ActionBinding(ref, 2))
        val ancestor = ref.element as FocusTargetNode?
        val parentState = ancestor?.parentState ?: parentState
        onFocusStateChanged(parentState)
    }

    fun setFocusable(focusable: Boolean) {
        // Calling again with the current value does nothing.
        if (this.focusable == focusable) return
        this.focusable = focusable
        when {
            focusable -> {
                // A node that becomes focusable while an update is pending refreshes itself.
                if (this@FocusTargetNode.needsFocusUpdate) this@FocusTargetNode.refreshFocus()
            }
            !focusable &&
            this@FocusTargetNode.needsFocusUpdate -> {
                val ref = Ref.ObjectRef<Any?>()
                // A node that stops being focusable while an update is pending lets the node the
                // descendant walk leaves in ref refresh, falling back to itself when ref stays
                // null.
                NodeTraversal.traverseDescendants(this@FocusTargetNode, ActionBinding(ref, 1))
                val target = (ref.element as FocusTargetNode?) ?: this
                target.refreshFocus()
            }
        }
    }
}
