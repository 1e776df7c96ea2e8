package insets

import androidx.compose.ui.unit.dp

/** Padding on each side in dp, for Java callers (Compose's PaddingValues takes Dp values). */
class PaddingValues(start: Float, top: Float, end: Float, bottom: Float) :
    androidx.compose.foundation.layout.PaddingValues by androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
