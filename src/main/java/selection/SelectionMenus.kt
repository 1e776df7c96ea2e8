package selection

import android.content.Context
import text.TextRange
import kotlin.math.abs
import contextmenu.MenuItem
import contextmenu.MenuScope
import contextmenu.TextMenuAction

object SelectionMenus {
    /**
     * Adds the text context menu items that apply: cut and copy for a non-empty selection (cut only
     * when editable), paste when editable, select all unless everything is selected. The labels
     * are the platform's; a click goes to onItemClick.
     */
    fun addItems(
        menu: MenuScope,
        context: Context,
        editable: Boolean,
        text: CharSequence,
        selection: TextRange,
        contextMenuState: Any?,
        onItemClick: (TextMenuAction) -> Unit,
    ) {
        if (!selection.collapsed && editable) menu.items += MenuItem(TextMenuAction.Cut, context.getString(android.R.string.cut)) { onItemClick(TextMenuAction.Cut) }
        if (!selection.collapsed) menu.items += MenuItem(TextMenuAction.Copy, context.getString(android.R.string.copy)) { onItemClick(TextMenuAction.Copy) }
        if (editable) menu.items += MenuItem(TextMenuAction.Paste, context.getString(android.R.string.paste)) { onItemClick(TextMenuAction.Paste) }
        if (abs(selection.end - selection.start) != text.length) menu.items += MenuItem(TextMenuAction.SelectAll, context.getString(android.R.string.selectAll)) { onItemClick(TextMenuAction.SelectAll) }
    }

    /** The same items for a field whose text or selection may be absent: none are added then. */
    fun show(
        menu: MenuScope,
        context: Context,
        editable: Boolean,
        text: CharSequence?,
        selection: TextRange?,
        contextMenuState: Any?,
        onItemClick: (TextMenuAction) -> Unit,
    ) {
        if (text != null && selection != null) addItems(menu, context, editable, text, selection, contextMenuState, onItemClick)
    }
}
