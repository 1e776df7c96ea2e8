/*
 * Provides Compose helpers for a chat screen. They show a media asset as a remote image tied to a
 * shared-element transition. They host an ExoPlayer video in an AndroidView, where a surface-type
 * switch picks a SurfaceView or a TextureView and an effect binds that view to the player. They
 * also build a message action menu and a few theme colors, and extend a FormatBuilder with
 * alternative and if-zero nodes, each written into a fresh empty builder before being appended to
 * the receiver's structure.
 */
package app.chat.ui

import android.content.Context
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import app.theme.SharedElementScope
import caching.MemoryKey
import colors.resolveColor
import components.MediaComponent
import formatnodes.AlternativesFormat
import formatnodes.IfZeroFormat
import formatnodes.SequenceFormat
import formatting.BaseFormatBuilder
import formatting.FormatBuilder
import imageloader.rememberImageLoader
import imageoptions.rememberImageOptions
import imageview.RemoteImage
import imaging.RequestBuilder
import kotlinx.coroutines.awaitCancellation
import palette.ColorPair
import stable.toStableList
import styles.Style
import styles.StyleSpec
import tokens.themeScheme
import tokens.themeTokens

@Composable
fun SharedElementScope.MapComponent(component: MediaComponent, modifier: Modifier) {
    val data = component.asset
    val context = RequestBuilder(LocalContext.current)
    context.data = data.source
    // Without a cache key the memory key stays null; with one, the key carries an empty extras
    // map.
    context.memoryKey = data.cacheKey?.let { MemoryKey(it, emptyMap()) }
    val request = context.build()
    val imageLoader = rememberImageLoader(rememberImageOptions())
    RemoteImage(request, sharedElementModifier(modifier,
        rememberSharedContentState(data.sharedKey)), imageLoader)
}

@Composable
fun PlayerSurface(player: ExoPlayer, modifier: Modifier, surfaceType: Int) {
    // Type 1 renders through a SurfaceView and type 2 through a TextureView; any other value
    // throws, so callers must pass one of these two.
    when (surfaceType) {
        1 -> PlayerView(
            player = player, modifier = modifier,
            onSurfaceViewCreated = { context -> SurfaceView(context) },
            onSurfaceCreated = { exoPlayer, view -> exoPlayer.setVideoSurfaceView(view as SurfaceView) },
            onSurfaceDestroyed = { exoPlayer, view -> exoPlayer.clearVideoSurfaceView(view as SurfaceView) },
        )
        2 -> PlayerView(
            player = player, modifier = modifier,
            onSurfaceViewCreated = { context -> TextureView(context) },
            onSurfaceCreated = { exoPlayer, view -> exoPlayer.setVideoTextureView(view as TextureView) },
            onSurfaceDestroyed = { exoPlayer, view -> exoPlayer.clearVideoTextureView(view as TextureView) },
        )
        else -> throw IllegalArgumentException("Unrecognized surface type: $surfaceType")
    }
}

@Composable
fun PlayerView(
    player: ExoPlayer, modifier: Modifier,
    onSurfaceViewCreated: (Context) -> View,
    onSurfaceCreated: (ExoPlayer, View) -> Unit,
    onSurfaceDestroyed: (ExoPlayer, View) -> Unit
) {
    // Holds the view from the factory; it is null on the first composition, so the player is bound
    // only after update has stored the view and composition runs again.
    val viewHolder = remember { mutableStateOf<View?>(null) }
    AndroidView(
        factory = { context -> onSurfaceViewCreated(context) },
        modifier = modifier,
        onReset = {},
        update = { view -> viewHolder.value = view },
    )
    val surfaceView = viewHolder.value
    if (surfaceView != null) {
        // Keeps the view attached to the player while this view and player stay in composition.
        LaunchedEffect(surfaceView, player) {
            onSurfaceCreated(player, surfaceView)
            try {
                // Suspends until the view or player key changes or this composable leaves, so the
                // finally block detaches the surface once for each binding.
                awaitCancellation()
            } finally {
                onSurfaceDestroyed(player, surfaceView)
            }
        }
    }
}

@Composable
fun MessageActions(onEditMessageClicked: () -> Unit, onCopyMessageClicked: () -> Unit, showEdit: Boolean, showCopy: Boolean) {
    // Copy is listed only when showCopy is set, while edit is always listed and showEdit is passed
    // on to ActionMenu.
    val actionsList = buildList {
        if (showCopy) add(CopyMessageAction)
        add(EditMessageAction)
    }
    // Any action other than copy is handled as edit.
    ActionMenu(actionsList.toStableList(), showEdit, { action, _ ->
        if (action == CopyMessageAction) onCopyMessageClicked() else onEditMessageClicked()
    }, false, null)
}

fun StyleSpec.copyStyle(): Style {
    return Style(null, first, second, third, fourth, 1)
}

fun FormatBuilder.encodeWithFormats(formats: Array<out FormatBuilder.() -> Unit>, outputWriter: FormatBuilder.() -> Unit) {
    // The smart cast gives access to structure() and createEmpty(); any other builder type throws
    // IllegalStateException.
    if (this !is BaseFormatBuilder) error("impossible")
    val otherFormats = formats.copyOf()
    // Each alternative is built in its own empty builder.
    val children = ArrayList<SequenceFormat>(otherFormats.size)
    for (format in otherFormats) {
        val builder = createEmpty()
        format(builder)
        children.add(SequenceFormat(builder.structure().formats))
    }
    val mainBuilder = createEmpty()
    outputWriter(mainBuilder)
    val mainFormat = SequenceFormat(mainBuilder.structure().formats)
    // The main sequence and all alternatives form one node appended here; for example, two formats
    // give an AlternativesFormat holding the main sequence and two child sequences.
    structure().add(AlternativesFormat(mainFormat, children))
}

fun FormatBuilder.appendChar(c: Char) = appendLiteral(c.toString())

@Composable
fun themeColors(): ColorPair = ColorPair(themeTokens().foreground(), themeTokens().background())

@Composable
fun themeColorsAlt(): ColorPair = ColorPair(themeScheme().surface, resolveColor(
    Color(4292270819L), themeScheme().outline, themeScheme().outline))

fun FormatBuilder.encodeIfZero(ifZero: String, outputWriter: FormatBuilder.() -> Unit) {
    if (this !is BaseFormatBuilder) error("impossible")
    val target = structure()
    val builder = createEmpty()
    outputWriter(builder)
    // The written output becomes one sequence, stored with the ifZero text in a single
    // IfZeroFormat node appended to this builder.
    target.add(IfZeroFormat(
        ifZero,
        SequenceFormat(builder.structure().formats)
    ))
}
