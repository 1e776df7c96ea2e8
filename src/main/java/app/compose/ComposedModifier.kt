package app.compose

import androidx.compose.ui.Modifier

/**
 * A modifier element made in the composition that uses it: [factory] takes the modifier, the
 * composer and the changed flags and gives the modifier to use (see AppUtils.withOptionalModifier).
 */
class ComposedModifier(@JvmField val factory: (Any?, Any?, Any?) -> Any?) : Modifier.Element
