package models

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen component that draws its own content. */
interface Component {
    @Composable
    fun Content(modifier: Modifier)
}
