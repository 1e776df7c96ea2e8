package app.ui.components

import ai.x.grok.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection

/** An icon drawable; [autoMirrored] icons are flipped in right-to-left layouts. */
data class IconSource(val res: Int, val autoMirrored: Boolean)

/** The app's shared icons. */
object GrokIcons {
    val arrowRight = IconSource(R.drawable.ic_vector_grok_arrow_right, true)
    val close = IconSource(R.drawable.ic_vector_grok_close, false)
    @JvmField val share = IconSource(R.drawable.ic_vector_grok_share, false)

    /** An MFA method the user can verify with (AbstractDecoder.MfaMethodItem; placeholder art, a green disc). */
    @JvmField val mfaMethod = IconSource(R.drawable.ic_vector_grok_mfa_method, false)

    /** An MFA method this device cannot use, e.g. WebAuthn (MfaMethodItem; placeholder art, a grey square). */
    @JvmField val mfaMethodNotSupported = IconSource(R.drawable.ic_vector_grok_mfa_not_supported, false)

    /** Settings, at the end of the profile row (AbstractDecoder.ProfileRow; placeholder art, a blue diamond). */
    @JvmField val settings = IconSource(R.drawable.ic_vector_grok_settings, false)
}

@Composable
fun GrokIcon(icon: IconSource, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified,
             mirrorInRtl: Boolean = icon.autoMirrored) {
    val mirrored = mirrorInRtl && LocalLayoutDirection.current == LayoutDirection.Rtl
    Icon(
        painter = painterResource(icon.res),
        contentDescription = contentDescription,
        modifier = if (mirrored) modifier.scale(-1f, 1f) else modifier,
        tint = tint,
    )
}
