package menu

import android.content.Context
import contextmenu.TextMenuAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What a click on a text context menu item does: the owner (a text field's selection owner)
 * performs the item's action on the given scope.
 */
class MenuItemAction(
    private val owner: Any,
    private val scope: CoroutineScope,
    private val context: Context,
    private val kind: Int,
) : (TextMenuAction) -> Unit {
    override fun invoke(action: TextMenuAction) {
        val performer = owner as? MenuActionPerformer ?: return
        scope.launch { performer.perform(action) }
    }
}

/** A selection owner that carries out context menu actions. */
interface MenuActionPerformer {
    suspend fun perform(action: TextMenuAction)
}
