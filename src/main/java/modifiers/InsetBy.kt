package modifiers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/** Pads by the padding values that [values] gives. */
fun Modifier.insetBy(values: () -> PaddingValues): Modifier = padding(values())
