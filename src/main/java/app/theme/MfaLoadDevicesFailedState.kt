package app.theme

import androidx.compose.ui.graphics.Color

/** The fixed palette (packed Color values) that button styles draw from. */
object MfaLoadDevicesFailedState {
    @JvmField val textPrimary: Long = Color(0xFF0F1419).value.toLong()
    @JvmField val surface: Long = Color(0xFFFFFFFF).value.toLong()
    @JvmField val surfaceVariant: Long = Color(0xFFEFF3F4).value.toLong()
    @JvmField val destructive: Long = Color(0xFFF4212E).value.toLong()
}
