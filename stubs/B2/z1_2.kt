// Stands in for Compose foundation's internal TextLayoutResultProxy: a the text layout result of a
// text field.
package B2

import androidx.compose.ui.text.TextLayoutResult

class z1_2(@JvmField val a: TextLayoutResult)
