/*
 * Packs two unrelated sets of arguments into one set of shared fields, and the constructor that is
 * called decides the kind. invoke then casts each field back to the type that constructor stored.
 * That is why field names carry two meanings.
 */
package app.chat.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.history.DeleteChatItem
import app.chat.history.PinChatItem
import app.chat.history.RenameChatItem
import app.ui.menu.MenuItem
import app.ui.menu.MenuScope
import app.ui.theme.SheetBottomSpacer

/**
 * Content of a bottom sheet: either the actions for a history item (kind 0)
 * or a labelled menu item (kind 1).
 */
class ModalSheetContent {
    /**
     * Only the constructors set this: 0 from the history-item one and 1 from the menu-item one.
     * invoke treats any non-zero value as the menu case.
     */
    private val kind: Int
    private val onClick: () -> Unit
    // Second action for kind 0, label for kind 1
    private val labelOrAction: Function<*>
    /**
     * For kind 0 this decides whether the pin action appears; for kind 1 it is passed to MenuItem
     * as is.
     */
    private val flag: Boolean
    // The list item for kind 0, the menu item content for kind 1
    private val contentOrItem: Any?
    // Third action for kind 0, modifier for kind 1
    private val modifierOrAction: Any?

    constructor(
        onRenameClick: () -> Unit,
        onDeleteClick: () -> Unit,
        showPinOption: Boolean,
        item: ListItem,
        onPinClick: () -> Unit,
    ) {
        this.kind = 0
        this.onClick = onRenameClick
        this.labelOrAction = onDeleteClick
        this.flag = showPinOption
        this.contentOrItem = item
        this.modifierOrAction = onPinClick
    }

    constructor(
        label: @Composable () -> String,
        showExtra: Boolean,
        modifier: Modifier,
        content: @Composable ColumnScope.() -> Unit,
        onClick: () -> Unit,
    ) {
        this.kind = 1
        this.labelOrAction = label
        this.flag = showExtra
        this.modifierOrAction = modifier
        this.contentOrItem = content
        this.onClick = onClick
    }

    /**
     * These casts succeed only because each constructor stores matching types in the shared
     * fields. Storing any other combination would throw ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        if (kind == 0) {
            RenameChatItem(onClick, Modifier.fillMaxWidth())
            DeleteChatItem(labelOrAction as () -> Unit, Modifier.fillMaxWidth())
            if (flag) {
                // The pin entry shows its state from the stored item's starred value.
                PinChatItem(
                    modifierOrAction as () -> Unit,
                    (contentOrItem as ListItem).historyItem.starred,
                    Modifier.fillMaxWidth(),
                )
            }
            SheetBottomSpacer()
        } else {
            // The label lambda is called during composition. A blank result makes the following
            // require throw IllegalArgumentException.
            val label = (labelOrAction as @Composable () -> String)()
            require(label.isNotBlank()) { "Label must not be blank" }
            // The scope must be a MenuScope for kind 1, or the cast throws.
            MenuItem(
                label,
                flag,
                scope as MenuScope,
                modifierOrAction as Modifier,
                contentOrItem as @Composable ColumnScope.() -> Unit,
                onClick,
            )
        }
    }
}
