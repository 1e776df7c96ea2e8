package sources

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import theme.appColors
import theme.appTypography

/** How many sources a search step has read; bold while the search is still [isActive]. */
@Composable
fun SourceCount(count: Int, isActive: Boolean) {
    Text(
        "$count sources",
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        appColors().secondaryText,
        fontWeight = if (isActive) FontWeight.Bold else null,
        style = appTypography().caption,
    )
}
