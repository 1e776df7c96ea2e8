package app.ui.core

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.theme.GrokTheme
import app.theme.HorizonTypography
import app.ui.compose2.ContentSlot

/** The voice screen's colours: [activeColor] for the status line, [errorColor] for warnings. */
class CoreColors(val activeColor: Color, val errorColor: Color)

@Composable
fun appColors(): CoreColors = CoreColors(GrokTheme.colors.textPrimary, MaterialTheme.colorScheme.error)

@Composable
fun appTypography(): HorizonTypography = GrokTheme.typography

/** A gap as tall as the system navigation bar. */
@Composable
fun NavigationBarSpacer() {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}

/** Clips the content to the slot's shape. */
fun Modifier.clipToSlot(slot: ContentSlot): Modifier = clip(slot.shape)
