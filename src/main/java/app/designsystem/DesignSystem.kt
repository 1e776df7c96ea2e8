package app.designsystem

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.GrokTheme
import app.theme.HorizonTypography
import app.theme.ThemeColors

/** The design system's spacers: 8, 16 and 24 dp each way. */
@Composable
fun SpacerSmall() = Spacer(Modifier.size(8.dp))

@Composable
fun SpacerMedium() = Spacer(Modifier.size(16.dp))

@Composable
fun SpacerLarge() = Spacer(Modifier.size(24.dp))

/** The current theme's colours and text styles. */
@Composable
fun designColors(): ThemeColors = GrokTheme.colors

@Composable
fun designTypography(): HorizonTypography = GrokTheme.typography
