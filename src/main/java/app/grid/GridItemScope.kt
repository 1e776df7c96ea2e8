package app.grid

import androidx.compose.ui.Modifier

/** A grid cell's scope: the modifier each cell's content is laid out with. */
fun interface GridItemScope {
    fun itemModifier(modifier: Modifier): Modifier
}
