// Stands in for Compose foundation's internal LegacyTextFieldState (the state of a BasicTextField):
// a its text delegate, whose b/g/h are the TextDelegate's style, density and font family resolver.
package B2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

class M0_2(@JvmField val a: Delegate) {
    class Delegate(
        @JvmField val b: TextStyle,
        @JvmField val g: Density,
        @JvmField val h: FontFamily.Resolver,
    )
}
