package app.compose

import androidx.compose.runtime.Composer

/** A composable slot that draws a label's text. */
typealias TextSlot = Function2<Composer, Int, Unit>
