package app.window

import androidx.compose.ui.unit.LayoutDirection

/** The view a popup is shown in; it lays the popup out in its parent's direction. */
interface PopupHostView {
    fun setParentLayoutDirection(direction: LayoutDirection)
}
