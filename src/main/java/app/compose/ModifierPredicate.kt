package app.compose

import androidx.compose.ui.Modifier

/** Modifier element tests. */
object ModifierPredicate {
    /** True for an element that needs no composition to be used (not a [ComposedModifier]). */
    @JvmField val instance: (Modifier.Element) -> Boolean = { it !is ComposedModifier }
}
