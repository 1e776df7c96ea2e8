package app.textclassification

import android.app.RemoteAction
import android.view.MenuItem

/** A click on a classified action's menu item: sends the action's intent. */
class RemoteActionClick(private val action: RemoteAction) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        action.actionIntent.send()
        return true
    }
}
