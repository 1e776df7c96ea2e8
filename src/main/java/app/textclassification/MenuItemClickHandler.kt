package app.textclassification

import android.content.Context
import android.view.MenuItem
import android.view.textclassifier.TextClassification
import menumodel.ActionItem

/**
 * A click on a text menu item, by [kind]: 0 runs an [ActionItem]'s action and closes the menu
 * ([first] the item, [second] the populator); 1 opens a classification's own intent ([first] the
 * context, [second] the TextClassification).
 */
class MenuItemClickHandler(private val kind: Int, private val first: Any, private val second: Any) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                (first as ActionItem).onClick()
                (second as MenuPopulator).trigger.dismissal.complete(Unit)
            }
            else -> {
                @Suppress("DEPRECATION")
                val intent = (second as TextClassification).intent ?: return false
                (first as Context).startActivity(intent)
            }
        }
        return true
    }
}
