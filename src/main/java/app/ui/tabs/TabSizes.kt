package app.ui.tabs

import androidx.compose.ui.unit.dp

/** The side of one tab of a tab row (each tab is square). */
val TabItemSize = 48.dp
