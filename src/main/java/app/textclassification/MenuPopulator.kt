/*
 * Fills an Android Menu from the MenuModel that modelProvider produces, turning model entries into
 * menu items with click listeners. Plain action items are numbered and grouped by separators.
 * Classified items become text-assist entries built from a TextClassification or one of its
 * RemoteActions.
 */
package app.textclassification

import menumodel.MenuModel
import menumodel.ActionItem
import menumodel.SeparatorItem
import menumodel.ClassifiedItem
import android.app.RemoteAction
import android.content.Context
import android.view.Menu
import android.view.View
import android.view.textclassifier.TextClassification

class MenuPopulator(
    val trigger: ActionBinding,
    val modelProvider: MenuSupplier,
    val positionerProvider: MenuSupplier,
    val view: View,
) {

    fun populateMenu(menu: Menu): Boolean {
        // With no model the method returns false before touching the menu, so the existing items
        // stay in place.
        val model = modelProvider.invoke() as MenuModel? ?: return false
        menu.clear()
        // order serves as both id and sort order for action items and grows only when an item is
        // added; groupId grows only at separators. For Action, Action, Separator, Action the ids
        // are 1, 2 and 3 and the groups are 1, 1 and 2.
        var order = 1
        var groupId = 1
        val list = model.items

        for (entry in list.indices) {
            val entry = list[entry]
            when (entry) {
                is ActionItem -> {
                    val item = menu.add(
                        /* groupId = */ groupId,
                        /* itemId = */ order,
                        /* order = */ order,
                        /* title = */ entry.label
                    )
                    // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
                    item.setShowAsAction(2)
                    item.setOnMenuItemClickListener(MenuItemClickHandler(0, entry, this))
                    order++
                }

                is ClassifiedItem -> {
                    val context: Context = view.context
                    val classified = entry
                    val textClassification: TextClassification = classified.classification
                    val index = classified.actionIndex
                    // A negative actionIndex stands for the classification as a whole: its own
                    // label and icon, with a handler given the context and the classification.
                    if (index < 0) {
                        val item = menu.add(
                            /* groupId = */ android.R.id.textAssist,
                            /* itemId = */ android.R.id.textAssist,
                            /* order = */ order,
                            /* title = */ textClassification.label
                        )
                        item.setShowAsAction(2)
                        item.setIcon(textClassification.icon)
                        item.setOnMenuItemClickListener(
                            MenuItemClickHandler(
                                1,
                                context,
                                textClassification
                            )
                        )
                    } else {
                        // Only the action at index 0 gets the textAssist id, is always shown as an
                        // action and always carries an icon. Later actions use id 0, are never
                        // shown as actions and get an icon only when shouldShowIcon allows.
                        val is_first = index == 0
                        val action: RemoteAction = textClassification.actions[index]
                        val item = menu.add(
                            /* groupId = */ android.R.id.textAssist,
                            /* itemId = */ if (is_first) android.R.id.textAssist else 0,
                            /* order = */ order,
                            /* title = */ action.title
                        )
                        item.setShowAsAction(if (is_first) 2 else 0)
                        if (is_first || action.shouldShowIcon()) {
                            item.setIcon(action.icon.loadDrawable(context))
                        }
                        item.setOnMenuItemClickListener(
                            RemoteActionClick(action)
                        )
                    }
                    order++
                }

                is SeparatorItem -> {
                    groupId++
                }

            }
        }

        return true
    }
}
