package selection

/** One choice of a selection list: its label, and whether it is the chosen one. */
class SelectionItem(val label: String, val selected: Boolean)
