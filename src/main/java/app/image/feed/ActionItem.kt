package app.image.feed

import app.ui.components.IconSource

/** An action button of an image: its icon and its label (a string resource). */
data class ActionItem(val icon: IconSource, val label: Int)
