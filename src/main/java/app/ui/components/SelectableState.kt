/*
 * Holds a pair of untyped values, one for the selected case and one for the unselected case.
 */
package app.ui.components

data class SelectableState(
	val selected: Any?,
	val unselected: Any?
)
