package menumodel

import android.view.textclassifier.TextClassification

/** The entries of a text selection's menu, in order. */
class MenuModel(val items: List<MenuEntry>)

/** One entry of a text selection's menu. */
sealed interface MenuEntry

/** An item with its own [label] and [onClick] action (copy, paste, select all, ...). */
class ActionItem(val label: String, val onClick: () -> Unit) : MenuEntry

/** Starts a new group: the items after it are set apart from those before. */
object SeparatorItem : MenuEntry

/**
 * An item the text classifier offers for the selection: the [classification]'s action at
 * [actionIndex], or, when negative, the classification's own label and intent.
 */
class ClassifiedItem(val classification: TextClassification, val actionIndex: Int) : MenuEntry
