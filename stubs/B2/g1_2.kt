// Stands in for Compose foundation's internal computeSizeForDefaultText: the size of one line of
// default text ("HHHHHHHHHH") in a style, packed as an IntSize.
package B2

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.math.ceil

object g1_2 {
    @JvmStatic
    fun b(style: TextStyle, density: Density, resolver: FontFamily.Resolver): Long {
        val paragraph = Paragraph(
            text = "HHHHHHHHHH",
            style = style,
            constraints = Constraints(),
            density = density,
            fontFamilyResolver = resolver,
            maxLines = 1,
        )
        return IntSize(ceil(paragraph.minIntrinsicWidth).toInt(), ceil(paragraph.height).toInt()).packedValue
    }
}
