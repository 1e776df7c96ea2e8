package app.compose2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.theme.DarkModeKey
import app.theme.ThemeDefaults
import app.theme.ThemeMode
import androidx.compose.ui.Modifier
import runtime.call
import selection.HandleNode

/** Geometry helpers of the selection handles, the lazy holders of serializers, and the overlay colours of the current theme. */
object ComposeUtils {
    /**
     * lazy(mode, initializer), as the generated serializer holders keep it: the holder is read as a
     * kotlin.Lazy or as an app.common2.Lazy, both through getValue.
     */
    /** lazy(initializer), synchronized, as the upgrade screen keeps its effects channel. */
    @JvmStatic
    fun createSynchronizedLazy(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)

    @JvmStatic
    fun createLazyByMode(mode: LazyThreadSafetyMode, initializer: () -> Any?): Any = SharedLazy(lazy(mode, initializer))

    /**
     * The handle's touch point: the anchor moved up by the handle's height so a finger does not
     * cover the selected text (x in the high, y in the low 32 bits, as Float bits).
     */
    @JvmStatic
    fun mapTouchToOffset(anchor: Long, manager: HandleNode.Manager, handle: Any?, size: Long): Long {
        val x = Float.fromBits((anchor shr 32).toInt())
        val y = Float.fromBits(anchor.toInt()) - (size.toInt()).toFloat()
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    /** The overlay colours of the provided theme mode (none: the system's). */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun getCurrentOverlay(composer: Composer): OverlayColors =
        if ((composer.consume(DarkModeKey.key) ?: ThemeDefaults.systemMode(composer)) == ThemeMode.LIGHTS_OUT) OverlayColors.Dark
        else OverlayColors.Light

    /** The card surface of the provided theme mode (none: the system's): background colours. */
    @Composable
    fun getCurrentDimens(): SurfaceTokens = currentSurface()

    /** The same surface, read for its shape. */
    @JvmStatic
    @Composable
    fun getCurrentSizes(): SurfaceTokens = currentSurface()

    /** The same surface, read for its outline colour. */
    @Composable
    fun getCurrentColors(): SurfaceTokens = currentSurface()

    @Composable
    private fun currentSurface(): SurfaceTokens =
        if ((DarkModeKey.current ?: ThemeDefaults.systemMode(currentComposer)) == ThemeMode.LIGHTS_OUT) SurfaceTokens.Dark
        else SurfaceTokens.Light

    /** A Spacer of [modifier] (a weight or a fixed size), composed into [composer]. */
    @JvmStatic
    fun FixedSpacer(composer: Composer, modifier: Modifier) {
        composer.call { Spacer(modifier) }
    }
}
