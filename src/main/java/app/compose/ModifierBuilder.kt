package app.compose

import androidx.compose.ui.Modifier

/** The empty modifier that modifier chains start from. */
object ModifierBuilder {
    @JvmField val empty: Modifier = Modifier
}
