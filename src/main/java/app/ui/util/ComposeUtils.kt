/*
 * Collects standalone helpers used across the app's UI and media layers. They cover small string,
 * number and UUID parsers; binary readers for spherical-video mesh boxes and the emoji metadata
 * inside a font's meta table; handwriting-gesture apply and preview for a text field; and camera
 * surface-size classification. Compose pieces render chat responses, history rows, the local photo
 * gallery section, tooltips and media buttons, and a pointer loop turns pinch, rotate and pan into
 * events on a channel. For gallery and chat, data flows top-down: LocalGallerySection picks
 * GalleryUpsell or RecentPhotosSection, which composes ImageGrid, ImageTile and
 * RecentPhotosHeader, and ChatItemContent ends in TextResponseContent. The install-referrer pair
 * shares the mutable state, connection and service fields of a ReferrerClient:
 * fetchInstallReferrer calls startReferrerConnection and always tears the connection down
 * afterwards.
 */
@file:OptIn(ExperimentalUuidApi::class, ExperimentalMaterial3Api::class)

package app.ui.util

import ai.x.grok.R
import android.app.job.JobParameters
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.util.Size
import android.view.KeyEvent
import android.view.inputmethod.DeleteGesture
import android.view.inputmethod.DeleteRangeGesture
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InsertGesture
import android.view.inputmethod.JoinOrSplitGesture
import android.view.inputmethod.PreviewableHandwritingGesture
import android.view.inputmethod.RemoveSpaceGesture
import android.view.inputmethod.SelectGesture
import android.view.inputmethod.SelectRangeGesture
import android.widget.PopupWindow
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceSizeDefinition
import androidx.camera.core.internal.utils.SizeUtil
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.substring
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastForEach
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.video.spherical.Projection
import app.analytics2.Analytics
import app.analytics2.NoOpAnalytics
import app.analytics2.appComponent
import pellevo.ChatClient
import app.chat.client.ChatClientSession
import app.chat.model.ChatEvent
import app.chat.model.ChatItem
import app.chat2.ResponseType
import app.chat.ui.ChatMessageItem
import app.chat.ui.DecisionPrompt
import app.chat.ui.ResponseErrorCard
import app.chat.ui.ResponseMarkdown
import app.chat.ui.ResponsePills
import app.chat.ui.ResponsePlaceholder
import app.chat.ui.ResponseToolbar
import app.chat.ui.ThinkingIndicator
import app.core2.EditState
import app.core2.TextLayoutGeometry
import app.gallery.openManageAccess
import app.gallery.openPhotoPicker
import app.gesture.TransformEvent
import app.history.HistoryItem
import app.history.HistoryItemMenuButton
import app.history.HistoryItemTitle
import app.image.feed.ActionItem
import app.image.feed.DisplayMode
import app.image.feed.DisplayModeLabel
import app.image.feed.GalleryAction
import app.image.feed.GalleryEvent
import app.image.feed.ImageAction
import app.image.feed.LocalGalleryState
import app.image.feed.PermissionState2 as PermissionLevel
import app.image.feed.PermissionState
import app.markdown.CodeBlockStyle
import app.markdown.DefaultTableBorder
import app.markdown.HeadingSpacing
import app.markdown.MarkdownStyle
import app.markdown.MarkdownTextStyles
import app.markdown.TableCellWidth
import app.markdown.TableStyle
import app.media.MediaOverlayControls
import app.media.MediaSource
import app.media.PlaybackController
import app.media.serializers.LocalImage
import referrer.ReferrerClient
import app.referrer.ReferrerServiceConnection
import app.referrer.ReferrerSetupListener
import app.richtext.RichTextSource
import app.richtext.RichTextState
import app.serialization.SerializerLookup
import app.settings.SettingsContent
import app.settings.SettingsScreenState
import app.settings.SettingsTopBar
import app.text.HexDigits
import app.text.input.GestureSupport
import app.text.input.HandwritingGestureTarget
import app.theme.GrokTheme as AppTheme
import app.theme.BorderDefaults
import app.theme.CornerDefaults
import app.theme.ThemeProvider.LocalColors as LocalGrokColors
import app.theme.ThemeProvider.LocalColorsFactory as LocalGrokColorsResolver
import app.ui.compose2.TypographyLocals.LocalTextStyles as LocalGrokTypography
import app.ui.compose2.TypographyLocals.LocalTextStylesFactory as LocalGrokTypographyResolver
import app.ui.compose2.ThemeModeLocals.LocalThemeMode
import colors.Palette
import app.theme.SharedElementScope as SharedAnimationScope
import app.theme.VisibilityMeasure
import app.theme.systemThemeMode
import app.ui.components.ActionIcon
import app.ui.components.CloseButton
import app.ui.components.ConfirmationDialog
import app.ui.components.FadeVisibility
import app.ui.components.GrokAsyncImage
import app.ui.components.GrokButton
import app.ui.components.GrokIcon
import app.ui.components.GrokIconButton
import app.ui.components.GrokIcons
import app.ui.components.IconButtonStyle
import app.ui.components.IconSource
import app.ui.components.SegmentedTabRow
import app.ui.components.rememberAnchoredPositionProvider
import app.ui.tile.ButtonColors
import app.ui.tile.DestructiveText
import app.ui.tile.GrokFilledSelected
import app.ui.tile.Medium
import app.util.AppUtils
import app.viewmodel.AppViewModel
import app.viewmodel.appViewModelFactory
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.M1_2
import java.io.IOException
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale
import java.util.concurrent.Executor
import java.util.function.IntConsumer
import java.util.zip.Inflater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.SerializersModule
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner

/**
 * Strings longer than 64 characters keep their first 64 plus "...", so a 70-character input
 * becomes 67 characters, while a string of exactly 64 comes back unchanged.
 */
fun truncateWithEllipsis(str: String): String {
    return if (str.length > 64) {
        str.substring(0, 64) + "..."
    } else {
        str
    }
}

/**
 * Throws IllegalArgumentException naming the index and the character found whenever that character
 * is not '-'; an index past the end fails earlier with the string's own index exception. toUuid
 * calls it for the four separator positions.
 */
fun checkHyphenAt(index: Int, input: String) {
    if (input[index] != '-') {
        throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${input[index]}'")
    }
}

fun createSurfaceConfig(
    type: SurfaceConfig.ConfigType,
    size: SurfaceConfig.ConfigSize,
    streamUseCase: StreamUseCase,
): SurfaceConfig = SurfaceConfig(type, size, streamUseCase)

/**
 * Compares a column default value with another one, ignoring a single pair of parentheses that
 * wraps the whole current value.
 */
fun defaultValueEquals(current: String, other: String?): Boolean {
    // Equal strings short-circuit before any parenthesis scan; because current is non-null, a null
    // other can never match here or below.
    if (current == other) {
        return true
    }
    // An empty current cannot be wrapped in parentheses, and the substring below would fail on it,
    // so it is rejected unless it already equaled other.
    if (current.isEmpty()) {
        return false
    }
    // Depth counter: current passes only if it starts with '(' and its depth first returns to zero
    // at the last character, so "(a)(b)" fails at its first ')' because that pair does not span
    // the whole string.
    var openParenthesisCount = 0
    current.forEachIndexed { index, char ->
        if (index == 0 && char != '(') {
            return false
        }
        if (char == '(') {
            openParenthesisCount++
        } else if (char == ')') {
            openParenthesisCount--
            if (openParenthesisCount == 0 && index != current.length - 1) {
                return false
            }
        }
    }
    // Unbalanced input such as "((a)" ends with nonzero depth and is rejected. Only one layer is
    // stripped and the rest trimmed: "( 0 )" matches "0", but "((0))" compares "(0)" with "0" and
    // fails.
    if (openParenthesisCount == 0) {
        return current.substring(1, current.length - 1).trim() == other
    }
    return false
}

fun isZero(value: Int): Boolean = value == 0

/** Writes the bytes of [value] between [startIndex] and [endIndex] as two hex digits each. */
fun writeHexDigits(value: Long, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    // Byte positions count from the most significant byte: startIndex 0 maps to a shift of 56
    // bits, and byteIndex walks down from 7 - startIndex to 8 - endIndex inclusive, emitting
    // endIndex - startIndex bytes.
    var byteIndex = 7 - startIndex
    val lastByteIndex = 8 - endIndex
    var offset = destinationOffset
    // When endIndex is not greater than startIndex nothing is written and destination is left
    // untouched.
    if (lastByteIndex <= byteIndex) {
        while (true) {
            // Example: value 0x1234 with startIndex 6 and endIndex 8 reads byte 1 (0x12), then
            // byte 0 (0x34), writing four characters from destinationOffset onward.
            val byte = ((value shr (byteIndex shl 3)) and 0xffL).toInt()
            val digits = HexDigits.BYTE_TO_HEX_DIGITS[byte]
            // Each table entry packs two characters, the first in bits 8 to 15 and the second in
            // the low byte; destination needs room for two bytes per emitted byte.
            destination[offset] = (digits shr 8).toByte()
            destination[offset + 1] = digits.toByte()
            offset += 2
            if (byteIndex == lastByteIndex) {
                return
            }
            byteIndex--
        }
    }
}

/** Formats a duration in nanoseconds as a right-aligned string in s, ms or µs. */
fun formatDuration(ns: Long): String {
    // Rounds half away from zero by adding or subtracting half a unit before the truncating
    // division. Thresholds sit at 999.5 of the smaller unit so a value that would round to 1000
    // moves up a unit: 999_500 ns prints "1 ms" rather than "1000 µs", and 1_499_999 ns also
    // prints "1 ms".
    val text = when {
        // Negative values use mirrored thresholds, so -1_500 ns gives (-1_500 - 500) / 1000 = -2
        // µs.
        ns <= -999_500_000L -> "${(ns - 500_000_000) / 1_000_000_000} s "
        ns <= -999_500L -> "${(ns - 500_000) / 1_000_000} ms"
        ns <= 0L -> "${(ns - 500) / 1000} \u00b5s"
        ns < 999_500L -> "${(ns + 500) / 1000} \u00b5s"
        ns < 999_500_000L -> "${(ns + 500_000) / 1_000_000} ms"
        else -> "${(ns + 500_000_000) / 1_000_000_000} s "
    }
    // Left-pads to six characters; the seconds strings carry a trailing space so "s " lines up
    // with the two-letter units, as in "  1 ms" and "  2 s ".
    return String.format("%6s", text)
}

/**
 * Returns the current default network, or null when the device has none; reading it needs the
 * network-state permission.
 */
fun ConnectivityManager.getActiveNetworkOf(): Network? = activeNetwork

fun synchronizedDateFormat(
    pattern: String,
    locale: Locale,
    cache: LinkedHashMap<String, Any>
): DateTimeFormatter {
    // The cache belongs to the caller and may be shared; the "P:" prefix plus pattern and language
    // tag gives one entry per pattern and locale pair, for example "P:HH:mmen-US".
    val key = "P:$pattern${locale.toLanguageTag()}"
    // getOrPut builds the formatter only on first use for a key, with decimal symbols from the
    // same locale; the cast fails if anything other than a DateTimeFormatter was stored under that
    // key.
    return cache.getOrPut(key) {
        DateTimeFormatter.ofPattern(pattern, locale)
            .withDecimalStyle(DecimalStyle.of(locale))
    } as DateTimeFormatter
}

/**
 * Returns the AppViewModel the store already holds, or builds one with appViewModelFactory and
 * empty extras and keeps it there, so repeated calls with one store share an instance.
 */
fun getAppViewModel(store: ViewModelStore): AppViewModel =
    ViewModelProvider.create(store, appViewModelFactory, CreationExtras.Empty)[AppViewModel::class]

/**
 * Null unless the job was started by a content-URI change trigger; the URIs below come from the
 * same trigger.
 */
fun getTriggeredContentAuthorities(parameters: JobParameters): Array<String>? =
    parameters.triggeredContentAuthorities

fun getTriggeredContentUris(parameters: JobParameters): Array<Uri>? =
    parameters.triggeredContentUris

/**
 * Keys without a character report unicodeChar 0, which counts as an ISO control character, so they
 * are filtered out together with controls such as tab or newline; key-up events never count.
 */
fun isPrintableKeyDown(event: KeyEvent): Boolean =
    event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)

fun LazyListScope.messageItems(
    chatItem: ChatItem,
    highlightedText: String?,
    isLastItem: Boolean,
    sharedAnimationScope: SharedAnimationScope,
    isExpanded: Boolean = false,
    showActions: Boolean = false,
    isStreaming: Boolean = false,
    showFeedback: Boolean = false,
    isSharedView: Boolean = false,
    isActive: Boolean = true,
    scale: Float = 0f,
    sendEvent: (ChatEvent) -> Unit = {},
    onPillClicked: (String, String) -> Unit = { _, _ -> },
    onDecisionClicked: (String, String) -> Unit = { _, _ -> },
) {
    // The item is keyed by chatItem.key, which keeps its composition state attached across inserts
    // and reorders; lazy lists throw on duplicate keys, so keys must be unique within the list.
    item(key = chatItem.key) {
        ChatMessageItem(
            isLastItem = isLastItem,
            scale = scale,
            chatItem = chatItem,
            isStreaming = isStreaming,
            sendEvent = sendEvent,
            sharedAnimationScope = sharedAnimationScope,
            isExpanded = isExpanded,
            onPillClicked = onPillClicked,
            onDecisionClicked = onDecisionClicked,
            showFeedback = showFeedback,
            highlightedText = highlightedText,
            isSharedView = isSharedView,
            showActions = showActions,
            isActive = isActive,
        )
    }
}

/** Multiplies the alpha of [color] by [alpha] when [alpha] is a number below 1. */
fun modulateAlpha(alpha: Float, color: Color): Color {
    // NaN and any alpha of 1 or more leave the color unchanged; alpha 0.5 on a color whose alpha
    // is 0.8 yields alpha 0.4.
    return if (!alpha.isNaN() && alpha < 1f) color.copy(alpha = color.alpha * alpha) else color
}

/** Parses the meshes of a spherical video projection box. */
fun parseDataBlocks(input: ParsableByteArray): ArrayList<Projection.Mesh>? {
    // data starts as the input and is replaced by a fresh buffer of inflated bytes for a
    // compressed payload; all later reads go through data.
    var data = input
    // Only a zero first byte is accepted; anything else yields null for the whole projection.
    if (input.readUnsignedByte() != 0) {
        return null
    }
    // Seven bytes are skipped unread before the four-byte encoding tag.
    input.skipBytes(7)
    val encoding = input.readInt()
    if (encoding == 1684433976) { // "dfl8": deflate-compressed payload
        data = ParsableByteArray()
        // nowrap mode expects raw deflate data without a zlib header or trailer; end() in the
        // finally frees the inflater's native memory on every path, including a failed inflate.
        val inflater = Inflater(true)
        try {
            if (!Util.inflate(input, data, inflater)) {
                return null
            }
        } finally {
            inflater.end()
        }
    } else if (encoding != 1918990112) { // "raw "
        return null
    }
    // Each child box starts with a four-byte size counted from its own start, then a four-byte
    // type; only mesh boxes are decoded and any other child is skipped whole.
    val meshes = ArrayList<Projection.Mesh>()
    var position = data.position
    val limit = data.limit()
    while (position < limit) {
        // position marks where this child begins, so a size of 24 read at position 100 ends the
        // child at 124.
        val childEnd = data.readInt() + position
        // A non-positive size or a child running past the limit makes the whole result null, which
        // also keeps a zero size from looping forever.
        if (childEnd <= position || childEnd > limit) {
            return null
        }
        if (data.readInt() != 1835365224) { // not a "mesh" box
            data.position = childEnd
            position = childEnd
            continue
        }
        // A labeled run block lets each validity check abandon just this mesh with null; the
        // caller then turns that into a null result.
        val mesh: Projection.Mesh? = run parseMesh@{
            val coordinateCount = data.readInt()
            // More than 10000 coordinates rejects the mesh; the count also sets the index width
            // below.
            if (coordinateCount > 10000) {
                return@parseMesh null
            }
            val coordinates = FloatArray(coordinateCount)
            for (i in 0 until coordinateCount) {
                // Each coordinate is stored as the 32-bit pattern of an IEEE-754 float.
                coordinates[i] = Float.fromBits(data.readInt())
            }
            val vertexCount = data.readInt()
            // More than 32000 vertices rejects the mesh.
            if (vertexCount > 32000) {
                return@parseMesh null
            }
            val log2 = ln(2.0)
            // Each index field is ceil(log2(2 × count)) bits wide, one extra bit for the zig-zag
            // sign: 100 coordinates give ceil(7.64) = 8 bits.
            val coordinateIndexBits = ceil(ln(coordinateCount * 2.0) / log2).toInt()
            val bytes = data.data
            // The bit reader wraps the whole backing array, so it starts at the byte reader's
            // position times eight, right after the vertex count.
            val bitInput = ParsableBitArray(bytes, bytes.size)
            bitInput.position = data.position * 8
            // Each vertex holds five floats picked from the coordinate table; the first three
            // later become a position and the last two a texture coordinate.
            val vertices = FloatArray(vertexCount * 5)
            val coordinateIndices = IntArray(5)
            var vertexIndex = 0
            for (vertex in 0 until vertexCount) {
                for (component in 0 until 5) {
                    // Example: with a previous index of 10 for this component, bits 5 decode to (2
                    // xor -1) = -3, giving index 7, while bits 4 decode to +2.
                    val bits = bitInput.readBits(coordinateIndexBits)
                    // Zig-zag decoded delta to the previous index of this component.
                    val coordinateIndex = ((bits shr 1) xor -(bits and 1)) + coordinateIndices[component]
                    // Any index outside 0 until coordinateCount rejects the mesh before the
                    // coordinate array is read.
                    if (coordinateIndex >= coordinateCount || coordinateIndex < 0) {
                        return@parseMesh null
                    }
                    vertices[vertexIndex] = coordinates[coordinateIndex]
                    coordinateIndices[component] = coordinateIndex
                    vertexIndex++
                }
            }
            // Rounds the bit position up to a byte boundary before the 32-bit sub-mesh count, so
            // bit 13 becomes 16 and an aligned position stays put.
            bitInput.position = (bitInput.position + 7) and 7.inv()
            val subMeshCount = bitInput.readBits(32)
            val subMeshes = arrayOfNulls<Projection.SubMesh>(subMeshCount)
            for (subMeshIndex in 0 until subMeshCount) {
                val textureId = bitInput.readBits(8)
                val drawMode = bitInput.readBits(8)
                val triangleVertexCount = bitInput.readBits(32)
                // More than 128000 triangle vertices in one sub-mesh rejects the mesh.
                if (triangleVertexCount > 128000) {
                    return@parseMesh null
                }
                // Vertex indices use ceil(log2(2 × vertexCount)) bits, so 1000 vertices need 11
                // bits.
                val vertexIndexBits = ceil(ln(vertexCount * 2.0) / log2).toInt()
                val triangleVertices = FloatArray(triangleVertexCount * 3)
                val textureCoords = FloatArray(triangleVertexCount * 2)
                var index = 0
                for (i in 0 until triangleVertexCount) {
                    val bits = bitInput.readBits(vertexIndexBits)
                    // Unlike the vertex components, triangle indices use one running delta for the
                    // whole sub-mesh, starting from zero.
                    index += (bits shr 1) xor -(bits and 1)
                    if (index < 0 || index >= vertexCount) {
                        return@parseMesh null
                    }
                    val vertexOffset = i * 3
                    val sourceOffset = index * 5
                    // Splits the five-float vertex: components 0 to 2 go to the position array and
                    // 3 to 4 to the texture array, at three and two floats per triangle vertex.
                    triangleVertices[vertexOffset] = vertices[sourceOffset]
                    triangleVertices[vertexOffset + 1] = vertices[sourceOffset + 1]
                    triangleVertices[vertexOffset + 2] = vertices[sourceOffset + 2]
                    val textureOffset = i * 2
                    textureCoords[textureOffset] = vertices[sourceOffset + 3]
                    textureCoords[textureOffset + 1] = vertices[sourceOffset + 4]
                }
                subMeshes[subMeshIndex] = Projection.SubMesh(textureId, drawMode, triangleVertices, textureCoords)
            }
            // The loop has filled every slot of subMeshes by this point, so the cast from the
            // nullable array holds.
            @Suppress("UNCHECKED_CAST")
            Projection.Mesh(*(subMeshes as Array<Projection.SubMesh>))
        }
        // One malformed mesh discards every mesh parsed so far.
        if (mesh == null) {
            return null
        }
        meshes.add(mesh)
        // The bit reader never advances data, so the next child is found only by jumping to
        // childEnd.
        data.position = childEnd
        position = childEnd
    }
    return meshes
}

/** Applies a handwriting gesture to the text field and reports the result code to [consumer]. */
fun performHandwritingGesture(
    target: HandwritingGestureTarget,
    gesture: HandwritingGesture,
    executor: Executor?,
    consumer: IntConsumer?
) {
    // result starts at 2 and keeps it when the SDK is below 34 or the gesture type is not matched;
    // handled branches set 1 on success, 3 for the join/split text mismatch, or whatever
    // GestureSupport.performFallback returns.
    var result = 2
    if (Build.VERSION.SDK_INT >= 34) {
        // The callback, edit state and layout geometry are read from target once, before dispatch.
        val onSelectionChanged = target.onSelectionChanged
        val state: EditState = target.state
        val layoutState: TextLayoutGeometry = target.layoutState
        when (gesture) {
            is SelectGesture -> {
                // The returned range decides the outcome: a collapsed range goes to the fallback,
                // otherwise those characters are selected.
                val range = D1_2.L(
                    layoutState,
                    gesture.selectionArea.toComposeRect(),
                    GestureSupport.toTextGranularity(gesture.granularity)
                )
                if (range.collapsed) {
                    result = GestureSupport.performFallback(state, gesture)
                } else {
                    state.selectCharsIn(range)
                    // The selection listener is optional and runs only when set.
                    onSelectionChanged?.invoke()
                    result = 1
                }
            }

            is DeleteGesture -> {
                val granularity = GestureSupport.toTextGranularity(gesture.granularity)
                val range = D1_2.L(layoutState, gesture.deletionArea.toComposeRect(), granularity)
                if (range.collapsed) {
                    result = GestureSupport.performFallback(state, gesture)
                } else {
                    // Deletion replaces the range with an empty string; for word granularity the
                    // range and the visible text go through D1_2.u first and the range it returns
                    // is removed instead.
                    state.replaceText(
                        "",
                        if (granularity == TextGranularity.Word) D1_2.u(range, state.visualText()) else range,
                        false
                    )
                    result = 1
                }
            }

            is SelectRangeGesture -> {
                // Range gestures combine a start area and an end area into one range, with the
                // same collapsed-to-fallback rule as the single-area select.
                val range = D1_2.A(
                    layoutState,
                    gesture.selectionStartArea.toComposeRect(),
                    gesture.selectionEndArea.toComposeRect(),
                    GestureSupport.toTextGranularity(gesture.granularity)
                )
                if (range.collapsed) {
                    result = GestureSupport.performFallback(state, gesture)
                } else {
                    state.selectCharsIn(range)
                    onSelectionChanged?.invoke()
                    result = 1
                }
            }

            is DeleteRangeGesture -> {
                val granularity = GestureSupport.toTextGranularity(gesture.granularity)
                val range = D1_2.A(
                    layoutState,
                    gesture.deletionStartArea.toComposeRect(),
                    gesture.deletionEndArea.toComposeRect(),
                    granularity
                )
                if (range.collapsed) {
                    result = GestureSupport.performFallback(state, gesture)
                } else {
                    // Mirrors the single-area delete, including the word-granularity range passed
                    // through D1_2.u.
                    state.replaceText(
                        "",
                        if (granularity == TextGranularity.Word) D1_2.u(range, state.visualText()) else range,
                        false
                    )
                    result = 1
                }
            }

            is JoinOrSplitGesture -> {
                val viewConfiguration = target.viewConfiguration
                // If the visible text differs from the stored content text, the gesture is
                // answered with 3 and nothing is edited.
                if (state.visualText() != state.content.text()) {
                    result = 3
                } else {
                    val point = D1_2.D(gesture.joinOrSplitPoint)
                    // offset is -1 when no layout result exists yet; -1 sends the gesture to the
                    // fallback.
                    val offset = layoutState.layoutResult()?.let {
                        D1_2.J(it.multiParagraph, point, layoutState.coordinates(), viewConfiguration)
                    } ?: -1
                    if (offset != -1) {
                        val layoutResult = layoutState.layoutResult()
                        // The edit runs when the re-read layout result is null or D1_2.B returns
                        // false for the offset; a true result goes to the fallback.
                        if (layoutResult == null || !D1_2.B(layoutResult, offset)) {
                            val range = D1_2.C(state.visualText(), offset)
                            // A collapsed range at the point gets a single space inserted,
                            // splitting the text, while a non-empty range is deleted, joining the
                            // text around it.
                            if (range.collapsed) {
                                state.replaceText(" ", range, false)
                            } else {
                                state.replaceText("", range, false)
                            }
                            result = 1
                        } else {
                            result = GestureSupport.performFallback(state, gesture)
                        }
                    } else {
                        result = GestureSupport.performFallback(state, gesture)
                    }
                }
            }

            is InsertGesture -> {
                val viewConfiguration = target.viewConfiguration
                val point = D1_2.D(gesture.insertionPoint)
                val offset = layoutState.layoutResult()?.let {
                    D1_2.J(it.multiParagraph, point, layoutState.coordinates(), viewConfiguration)
                } ?: -1
                if (offset == -1) {
                    result = GestureSupport.performFallback(state, gesture)
                } else {
                    // A collapsed range at offset inserts textToInsert without removing anything.
                    state.replaceText(gesture.textToInsert, TextRange(offset, offset), false)
                    result = 1
                }
            }

            is RemoveSpaceGesture -> {
                val viewConfiguration = target.viewConfiguration
                // The layout result passed here may be null; a collapsed range between the two
                // points goes to the fallback.
                val range = D1_2.y(
                    layoutState.layoutResult(),
                    D1_2.D(gesture.startPoint),
                    D1_2.D(gesture.endPoint),
                    layoutState.coordinates(),
                    viewConfiguration
                )
                if (range.collapsed) {
                    result = GestureSupport.performFallback(state, gesture)
                } else {
                    // Only the stretch from the start of the first whitespace run to the end of
                    // the last one is replaced, so characters outside it keep their positions.
                    var firstMatchStart = -1
                    var lastMatchEnd = -1
                    val textInRange = state.visualText().substring(range)
                    // The callback records match positions relative to textInRange while removing
                    // every whitespace run; both markers stay -1 when the range has no whitespace.
                    val replacement = Regex("\\s+").replace(textInRange) { match ->
                        if (firstMatchStart == -1) {
                            firstMatchStart = match.range.first
                        }
                        lastMatchEnd = match.range.last + 1
                        ""
                    }
                    if (firstMatchStart != -1 && lastMatchEnd != -1) {
                        val start = range.start
                        // Example: range text "a b  c" at start s has runs at 1 and 3 to 4, so
                        // firstMatchStart is 1, lastMatchEnd 5 and replacement "abc"; newText is
                        // "abc".substring(1, 3 - (6 - 5)) = "b", and s+1 until s+5, " b  ",
                        // becomes "b".
                        val newRange = TextRange(firstMatchStart + start, start + lastMatchEnd)
                        val newText = replacement.substring(
                            firstMatchStart,
                            replacement.length - (range.length - lastMatchEnd)
                        )
                        state.replaceText(newText, newRange, false)
                        result = 1
                    } else {
                        result = GestureSupport.performFallback(state, gesture)
                    }
                }
            }

            else -> {}
        }
    }
    // Without a consumer the gesture has still been applied; only the report is skipped.
    if (consumer == null) {
        return
    }
    // Copied into a val so the lambda handed to the executor captures a fixed value.
    val resultCode = result
    // With an executor the consumer runs there, possibly later and on another thread; without one
    // it runs on the calling thread before this returns.
    if (executor != null) {
        executor.execute { consumer.accept(resultCode) }
    } else {
        consumer.accept(resultCode)
    }
}

/**
 * Highlights the text a previewable handwriting gesture would affect.
 * @return true if the gesture was handled.
 */
fun previewHandwritingGesture(
    target: HandwritingGestureTarget,
    gesture: PreviewableHandwritingGesture,
    cancellationSignal: CancellationSignal?
): Boolean {
    // Below SDK 34 nothing is highlighted and false is returned.
    if (Build.VERSION.SDK_INT < 34) {
        return false
    }
    val state: EditState = target.state
    val layoutState: TextLayoutGeometry = target.layoutState
    // Each branch computes its range with the same calls as performHandwritingGesture and
    // highlights it, with 0 for the select gestures and 1 for the delete gestures; unlike the
    // apply path, a collapsed range is not diverted to a fallback.
    when (gesture) {
        is SelectGesture -> GestureSupport.highlight(
            state,
            D1_2.L(
                layoutState,
                gesture.selectionArea.toComposeRect(),
                GestureSupport.toTextGranularity(gesture.granularity)
            ),
            0
        )

        is DeleteGesture -> GestureSupport.highlight(
            state,
            D1_2.L(
                layoutState,
                gesture.deletionArea.toComposeRect(),
                GestureSupport.toTextGranularity(gesture.granularity)
            ),
            1
        )

        is SelectRangeGesture -> GestureSupport.highlight(
            state,
            D1_2.A(
                layoutState,
                gesture.selectionStartArea.toComposeRect(),
                gesture.selectionEndArea.toComposeRect(),
                GestureSupport.toTextGranularity(gesture.granularity)
            ),
            0
        )

        is DeleteRangeGesture -> GestureSupport.highlight(
            state,
            D1_2.A(
                layoutState,
                gesture.deletionStartArea.toComposeRect(),
                gesture.deletionEndArea.toComposeRect(),
                GestureSupport.toTextGranularity(gesture.granularity)
            ),
            1
        )

        else -> return false
    }
    // Cancelling the preview clears the highlight; the listener is attached only for matched
    // gestures and only when a signal was given.
    cancellationSignal?.setOnCancelListener { state.clearHighlight() }
    return true
}

/** Locates the emoji metadata list inside the 'meta' table of an OpenType font. */
@Throws(IOException::class)
fun MappedByteBuffer.findMetadataBox(): MetadataList {
    // duplicate() shares the mapped bytes but has its own position, so reading here leaves the
    // receiver's position unchanged; byte order is set explicitly because font tables are
    // big-endian.
    val buffer: ByteBuffer = duplicate()
    buffer.order(ByteOrder.BIG_ENDIAN)
    // Skips the four-byte version at the start of the font header, then reads the unsigned 16-bit
    // table count.
    buffer.position(buffer.position() + 4)
    val tableCount = buffer.short.toInt() and 0xffff
    // More than 100 tables is treated as unreadable.
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    // Skips the rest of the header, leaving the buffer at the first 16-byte table record.
    buffer.position(buffer.position() + 6)
    var metaOffset = -1L
    for (i in 0 until tableCount) {
        // A record holds tag, checksum (skipped), offset and length (skipped); the offset is an
        // unsigned 32-bit value widened to Long.
        val tag = buffer.int
        buffer.position(buffer.position() + 4)
        val offset = buffer.int.toLong() and 0xffffffffL
        buffer.position(buffer.position() + 4)
        if (tag == 1835365473) { // "meta"
            metaOffset = offset
            break
        }
    }
    if (metaOffset != -1L) {
        // Advances from the end of the scanned records to metaOffset.
        val skip = (metaOffset - buffer.position()).toInt()
        buffer.position(buffer.position() + skip)
        // Skips the first 12 bytes of the meta table to reach its unsigned 32-bit count of data
        // maps.
        buffer.position(buffer.position() + 12)
        val mapCount = buffer.int.toLong() and 0xffffffffL
        var i = 0
        while (i < mapCount) {
            // Each data map record is three 32-bit fields: tag, offset from the start of the meta
            // table, and a length that is read and discarded.
            val tag = buffer.int
            val dataOffset = buffer.int.toLong() and 0xffffffffL
            buffer.int
            // "Emji" or "emji"
            if (tag == 1164798569 || tag == 1701669481) {
                // The data offset is relative to the meta table, so metaOffset is added to get the
                // position where the metadata list is read.
                buffer.position((dataOffset + metaOffset).toInt())
                return MetadataList.getRootAsMetadataList(buffer)
            }
            i++
        }
    }
    // Reached when there is no meta table or none of its data maps carries a matching tag.
    throw IOException("Cannot read metadata.")
}

/**
 * A new state is built only when source changes by equality; otherwise the instance from the
 * previous composition is reused.
 */
@Composable
fun rememberRichTextState(source: RichTextSource): RichTextState = remember(source) { RichTextState(source) }

fun SerializersModule.serializerForType(type: Type): KSerializer<Any> {
    // On a miss, the raw class of the type is looked up only to name it in the error.
    val serializer = SerializerLookup.serializerByJavaType(this, type, true)
    if (serializer != null) {
        return serializer
    }
    val kClass = SerializerLookup.rawClass(type).kotlin
    // Local and anonymous classes have no simple name, so a placeholder text goes into the
    // message.
    val className = kClass.simpleName ?: "<local class name not available>"
    throw SerializationException(
        "Serializer for class '" + className +
            "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    )
}

fun setApplicationWindowType(window: PopupWindow) {
    window.windowLayoutType = 2
}

fun createChatClientSession(client: ChatClient, context: CoroutineContext): ChatClientSession =
    ChatClientSession(client, context)

/** Maps an output size to the camera configuration size class it falls into. */
fun transformSurfaceConfig(
    imageFormat: Int,
    size: Size,
    surfaceSizeDefinition: SurfaceSizeDefinition,
    cameraMode: Int,
    configSource: SurfaceConfig.ConfigSource,
    streamUseCase: StreamUseCase,
): SurfaceConfig {
    // Image formats missing from the map fall back to the PRIV type.
    val configType = SurfaceConfig.CONFIG_TYPE_MAP[imageFormat] ?: SurfaceConfig.ConfigType.PRIV
    var configSize = SurfaceConfig.ConfigSize.NOT_SUPPORT
    val sizeArea = size.width * size.height
    // Mode 1 has two size classes; anything above the 1440p entry stays NOT_SUPPORT, and !! throws
    // if the format has no entry in a map that gets read.
    if (cameraMode == 1) {
        if (sizeArea <= SizeUtil.getArea(surfaceSizeDefinition.s720pSizeMap[imageFormat]!!)) {
            configSize = SurfaceConfig.ConfigSize.S720P_16_9
        } else if (sizeArea <= SizeUtil.getArea(surfaceSizeDefinition.s1440pSizeMap[imageFormat]!!)) {
            configSize = SurfaceConfig.ConfigSize.S1440P_4_3
        }
    } else if (configSource == SurfaceConfig.ConfigSource.FEATURE_COMBINATION_TABLE) {
        // The feature-combination path needs an exact width and height match with a listed size;
        // area is not compared, so a size with width and height swapped does not match.
        val maximumSize = surfaceSizeDefinition.maximumSizeMap[imageFormat]
        for (candidate in SurfaceConfig.FEATURE_COMBINATION_SIZES) {
            if (size == candidate.relatedFixedSize) {
                configSize = candidate
                break
            }
        }
        // MAXIMUM is chosen here only when no listed size matched and the size equals the format's
        // maximum size.
        if (configSize == SurfaceConfig.ConfigSize.NOT_SUPPORT && size == maximumSize) {
            configSize = SurfaceConfig.ConfigSize.MAXIMUM
        }
    } else if (sizeArea <= SizeUtil.getArea(surfaceSizeDefinition.analysisSize)) {
        // Otherwise the first of the analysis, preview and record sizes whose area covers the
        // size's area wins: with a 1920×1080 preview, 1280×720 (921,600 pixels) becomes PREVIEW
        // when it exceeds the analysis area.
        configSize = SurfaceConfig.ConfigSize.VGA
    } else if (sizeArea <= SizeUtil.getArea(surfaceSizeDefinition.previewSize)) {
        configSize = SurfaceConfig.ConfigSize.PREVIEW
    } else if (sizeArea <= SizeUtil.getArea(surfaceSizeDefinition.recordSize)) {
        configSize = SurfaceConfig.ConfigSize.RECORD
    } else {
        // Above the record size, a missing maximum or an area within it returns MAXIMUM unless
        // cameraMode is 2; in mode 2 or above the maximum, ULTRA_MAXIMUM applies if the
        // ultra-maximum size covers the area, else NOT_SUPPORT stays.
        val maximumSize = surfaceSizeDefinition.maximumSizeMap[imageFormat]
        val ultraMaximumSize = surfaceSizeDefinition.ultraMaximumSizeMap[imageFormat]
        if ((maximumSize == null || sizeArea <= maximumSize.width * maximumSize.height) && cameraMode != 2) {
            return createSurfaceConfig(configType, SurfaceConfig.ConfigSize.MAXIMUM, streamUseCase)
        }
        if (ultraMaximumSize != null && sizeArea <= ultraMaximumSize.width * ultraMaximumSize.height) {
            configSize = SurfaceConfig.ConfigSize.ULTRA_MAXIMUM
        }
    }
    return createSurfaceConfig(configType, configSize, streamUseCase)
}

/** Parses 32 hexadecimal digits without hyphens into a [Uuid]. */
fun String.toUuidFromCompact(): Uuid {
    // Characters 0 until 16 form the most significant half and 16 until 32 the least significant.
    val mostSignificantBits = HexDigits.parseHexLong(0, 16, this)
    val leastSignificantBits = HexDigits.parseHexLong(16, 32, this)
    return if (mostSignificantBits == 0L && leastSignificantBits == 0L) {
        Uuid.NIL
    } else {
        Uuid.fromLongs(mostSignificantBits, leastSignificantBits)
    }
}

/** Parses the standard hyphenated 36-character form into a [Uuid]. */
fun String.toUuid(): Uuid {
    // Groups follow the 8-4-4-4-12 layout, starting at 0, 9, 14, 19 and 24, with hyphens required
    // at 8, 13, 18 and 23 and the last group ending at 36.
    val part1 = HexDigits.parseHexLong(0, 8, this)
    checkHyphenAt(8, this)
    val part2 = HexDigits.parseHexLong(9, 13, this)
    checkHyphenAt(13, this)
    val part3 = HexDigits.parseHexLong(14, 18, this)
    checkHyphenAt(18, this)
    val part4 = HexDigits.parseHexLong(19, 23, this)
    checkHyphenAt(23, this)
    val part5 = HexDigits.parseHexLong(24, 36, this)
    // Example: "123e4567-e89b-12d3-a456-426614174000" gives most significant bits
    // 0x123e4567e89b12d3 and least significant 0xa456426614174000, the 48-bit last group filling
    // the low bits beneath the 16-bit fourth group.
    val mostSignificantBits = (part1 shl 32) or (part2 shl 16) or part3
    val leastSignificantBits = part5 or (part4 shl 48)
    return if (mostSignificantBits == 0L && leastSignificantBits == 0L) {
        Uuid.NIL
    } else {
        Uuid.fromLongs(mostSignificantBits, leastSignificantBits)
    }
}

@Composable
fun ColumnScope.ChatItemContent(
    sharedAnimationScope: SharedAnimationScope,
    chatItem: ChatItem,
    onClick: () -> Unit,
    isLastItem: Boolean,
    isExpanded: Boolean,
    scale: Float,
    showActions: Boolean,
    isActive: Boolean,
    sendEvent: (ChatEvent) -> Unit,
    onPillClicked: (String, String) -> Unit,
    onDecisionClicked: (String, String) -> Unit,
    showFeedback: Boolean,
    isSharedView: Boolean,
) {
    // Items without a response render nothing here, not even the text below.
    val response = chatItem.response ?: return
    // The thinking indicator animates in and out with the loading state, independently of the
    // status branch below.
    AnimatedVisibility(visible = response.isLoading()) {
        ThinkingIndicator(response, sharedAnimationScope, isExpanded, sendEvent, isLastItem)
    }
    // Branches on the status's position in its enum, so reordering the enum's constants changes
    // which UI each status shows.
    when (response.status.ordinal) {
        // Ordinal 2 shows a toolbar whose action sends Continue and a decision prompt whose submit
        // sends Submit, each followed by onClick.
        2 -> {
            // Keyed on both callbacks, remember hands ResponseToolbar the same lambda across
            // recompositions, so it can skip when nothing else changed.
            val onToolbarAction = remember(sendEvent, onClick) {
                {
                    sendEvent(ChatEvent.Continue)
                    onClick()
                }
            }
            ResponseToolbar(
                response = response,
                showActions = showActions,
                isExpanded = isExpanded,
                isActive = isActive,
                onAction = onToolbarAction,
            )
            val onSubmit = remember(onClick, sendEvent) {
                {
                    sendEvent(ChatEvent.Submit)
                    onClick()
                }
            }
            DecisionPrompt(
                response = response,
                isActive = isActive,
                showFeedback = showFeedback,
                scale = scale,
                onSubmit = onSubmit,
                onDecisionClicked = onDecisionClicked,
            )
        }

        // Ordinals 1 and 3 share the error card, whose retry sends Retry before onClick; the card
        // and the placeholder get 60% of scale, so 1.0 becomes 0.6.
        1, 3 -> {
            val onRetry = remember(sendEvent, onClick) {
                {
                    sendEvent(ChatEvent.Retry)
                    onClick()
                }
            }
            ResponseErrorCard(
                response = response,
                isActive = isActive,
                scale = scale * 0.6f,
                onRetry = onRetry,
                onDecisionClicked = onDecisionClicked,
            )
        }

        4 -> ResponsePlaceholder(response = response, scale = scale * 0.6f)

        else -> {}
    }
    // Pills appear when the response has at least one citation or attachment.
    AnimatedVisibility(visible = response.citations.isNotEmpty() || response.attachments.isNotEmpty()) {
        ResponsePills(response, onPillClicked)
    }
    // Text content is composed for every status and decides for itself whether to draw.
    TextResponseContent(chatItem, showActions, isExpanded, showFeedback, isSharedView, sendEvent)
}

/**
 * Maps 0 through 4 to one more than themselves and every other input, negatives included, to 0: 3
 * gives 4 and 7 gives 0.
 */
fun oneBasedCode(code: Int): Int = when (code) {
    0 -> 1
    1 -> 2
    2 -> 3
    3 -> 4
    4 -> 5
    else -> 0
}

@Composable
fun LikeImageButton(onClick: () -> Unit, modifier: Modifier) {
    // Builds the like action with a null argument and renders it through the shared action button.
    ActionItemButton(AppUtils.toActionItem(ImageAction.Like(null)), onClick, modifier)
}

@Composable
fun HistoryItemRow(
    historyItem: HistoryItem,
    onClick: () -> Unit,
    modifier: Modifier,
    onLongClick: (() -> Unit)? = null,
    isSelected: Boolean,
    isPinned: Boolean,
    enabled: Boolean = true,
    trailingContent: (@Composable RowScope.() -> Unit)? = { HistoryItemMenuButton(onLongClick, isPinned) },
    title: @Composable () -> Unit = { HistoryItemTitle(historyItem) },
) {
    val selectedBackground = AppTheme.colors.selectedBackground
    val selectedBorder = AppTheme.colors.selectedBorder
    // Clip comes first so the ripple and any selected background stay inside the medium shape; the
    // click area sits inside the 8 dp horizontal padding.
    var rowModifier = modifier
        .clip(AppTheme.shapes.medium)
        .padding(horizontal = 8.dp)
        .combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick)
    // Selected rows add the border and then the background after the clickable, so both are drawn
    // within the padded click bounds using the shared corner radius.
    if (isSelected) {
        rowModifier = rowModifier
            .border(BorderDefaults.width, selectedBorder, RoundedCornerShape(CornerDefaults.radius))
            .background(selectedBackground, RoundedCornerShape(CornerDefaults.radius))
    }
    Row(
        modifier = rowModifier.padding(vertical = 8.dp).alpha(1f),
        verticalAlignment = Alignment.Top,
    ) {
        // The weighted column takes the width left after the trailing content, so long titles wrap
        // instead of pushing the menu out of the row.
        Column(modifier = Modifier.weight(1f, fill = true)) {
            title()
            val subtitle = historyItem.subtitle
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodySmall,
                )
            }
        }
        // Passing null for trailingContent removes the default menu button entirely.
        trailingContent?.invoke(this)
    }
}

@Composable
fun SectionTitle(title: String, modifier: Modifier) {
    Text(
        text = title,
        modifier = modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
}

@Composable
fun MediaOverlay(
    visible: Boolean,
    showControls: Boolean,
    isFullscreen: Boolean,
    mainMediaDisplayMode: DisplayMode,
    playbackController: PlaybackController,
    media: MediaSource?,
    onEvent: (GalleryEvent) -> Unit,
    modifier: Modifier,
) {
    // Fades the whole control layer in and out; showControls is handed on separately to the
    // controls themselves.
    FadeVisibility(visible = visible, modifier = modifier) {
        MediaOverlayControls(showControls, isFullscreen, media, mainMediaDisplayMode, onEvent, playbackController)
    }
}

@Composable
fun ImageGrid(images: List<LocalImage>, onImageClick: (String) -> Unit, modifier: Modifier = Modifier) {
    // At most six images are shown, in up to two rows of three; an empty list draws nothing.
    val shownImages = images.take(6)
    if (shownImages.isEmpty()) {
        return
    }
    Column(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(24.dp)),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Every tile has weight 1, so a short last row stretches its tiles: five images give a row
        // of three and a row of two half-width tiles.
        shownImages.chunked(3).forEach { rowImages ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                for (image in rowImages) {
                    ImageTile(image.uri, onImageClick, Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun RecentPhotosSection(
    images: List<LocalImage>,
    isLimited: Boolean,
    onAction: (GalleryAction) -> Unit,
    onAccessChanged: () -> Unit,
) {
    Column {
        // Wraps each tapped URI in ImageSelected; remembered per onAction so every tile keeps a
        // stable callback.
        val onImageClick = remember(onAction) { { uri: String -> onAction(GalleryAction.ImageSelected(uri)) } }
        // The grid is placed above the header in the column.
        ImageGrid(images, onImageClick)
        RecentPhotosHeader(isLimited, onAction, onAccessChanged)
    }
}

@Composable
fun ImageTile(uri: String, onImageClick: (String) -> Unit, modifier: Modifier) {
    // Keyed on both the callback and the URI, so a tile reused for another image never reports the
    // old URI.
    val onClick = remember(onImageClick, uri) { { onImageClick(uri) } }
    // aspectRatio(1f) makes each tile a square from its width, and Crop fills it by cutting off
    // overflow.
    GrokAsyncImage(
        model = uri,
        contentDescription = null,
        modifier = modifier.aspectRatio(1f).clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun TextResponseContent(
    chatItem: ChatItem,
    showActions: Boolean,
    isExpanded: Boolean,
    showFeedback: Boolean,
    isSharedView: Boolean,
    sendEvent: (ChatEvent) -> Unit,
) {
    val response = chatItem.response ?: return
    // Loading responses and other response types show nothing here.
    if (!response.isLoading() && response.type == ResponseType.TEXT_RESPONSE) {
        val codeBackground = AppTheme.extendedColors.codeBackground()
        val codeText = AppTheme.extendedColors.codeText()
        val inlineCode = AppTheme.extendedColors.inlineCode()
        val linkColor = AppTheme.colors.textPrimary
        val codeShape = AppTheme.shapes.large
        // Tables are limited to 70% of the screen width in dp, for example 280 on a 400 dp screen.
        val maxTableWidth = LocalConfiguration.current.screenWidthDp * 0.7f
        // Remembered without keys, so the style keeps the colors, shape and table width read on
        // first composition for as long as this call stays in the composition.
        val markdownStyle by remember {
            mutableStateOf(
                MarkdownStyle(
                    paragraphSpacing = 16.sp,
                    onLinkClick = { _, _ -> },
                    headingSpacing = HeadingSpacing.uniform(16.sp),
                    codeBlock = CodeBlockStyle(
                        TextStyle(
                            color = codeText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.Monospace,
                        ),
                        Modifier.fillMaxWidth().background(codeBackground, codeShape).clip(codeShape),
                        12.sp,
                        false,
                    ),
                    table = TableStyle(TableCellWidth(maxTableWidth), 0f, DefaultTableBorder),
                    textStyles = MarkdownTextStyles(
                        code = SpanStyle(
                            color = inlineCode,
                            fontFamily = FontFamily.Monospace,
                            letterSpacing = 0.5.sp,
                            background = Color.Transparent,
                        ),
                        links = TextLinkStyles(
                            style = SpanStyle(
                                color = linkColor,
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.Underline,
                            )
                        ),
                    ),
                )
            )
        }
        val text = response.text
        val layoutDirection = LocalLayoutDirection.current
        // Lay the response out in the direction its own text reads.
        val textDirection = remember(text) { M1_2.C(text, layoutDirection) }
        // Overrides the layout direction only for the markdown subtree; it is recomputed whenever
        // the response text changes.
        CompositionLocalProvider(LocalLayoutDirection provides textDirection) {
            ResponseMarkdown(
                markdownStyle,
                response,
                showActions,
                isExpanded,
                chatItem,
                sendEvent,
                showFeedback,
                isSharedView,
            )
        }
    }
}

@Composable
fun SettingsScaffold(state: SettingsScreenState, modifier: Modifier = Modifier) {
    // Uses the provided color set when present; otherwise one is resolved for the local theme
    // mode, or the system mode when none is set.
    val colors = LocalGrokColors.current
        ?: LocalGrokColorsResolver.current.resolve(LocalThemeMode.current ?: systemThemeMode())
    Scaffold(
        modifier = modifier,
        topBar = { SettingsTopBar(state) },
        containerColor = colors.background,
    ) { innerPadding ->
        SettingsContent(state, innerPadding)
    }
}

@Composable
fun TextTooltip(
    text: String,
    visible: Boolean,
    onTooltipShown: () -> Unit,
    onTooltipDismissed: () -> Unit,
    modifier: Modifier,
    anchorPosition: Int = 1,
    isPersistent: Boolean = true,
    duration: Duration = 1.seconds,
    content: @Composable () -> Unit,
) {
    // isPersistent is passed straight to the tooltip state; the timed dismissal further down hides
    // the tooltip in either mode.
    val tooltipState = rememberTooltipState(isPersistent = isPersistent)
    // Restarts whenever visible changes, turning the flag into show or dismiss calls on the shared
    // state.
    LaunchedEffect(visible) {
        if (visible) {
            tooltipState.show()
        } else {
            tooltipState.dismiss()
        }
    }
    // Keyed on the state's own visibility: once shown, onTooltipShown fires and the tooltip is
    // dismissed after duration, and hiding earlier cancels the pending delay by restarting the
    // effect.
    LaunchedEffect(tooltipState.isVisible) {
        if (tooltipState.isVisible) {
            onTooltipShown()
            delay(duration)
            tooltipState.dismiss()
        }
    }
    // Dismiss requests only reach onTooltipDismissed; the tooltip state is not changed here.
    val onDismissRequest = remember(onTooltipDismissed, tooltipState) { { onTooltipDismissed() } }
    // The tooltip is non-focusable and takes no user input, so showing it depends only on the two
    // effects above.
    TooltipBox(
        positionProvider = rememberAnchoredPositionProvider(anchorPosition),
        tooltip = { PlainTooltip { Text(text) } },
        state = tooltipState,
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        focusable = false,
        enableUserInput = false,
        hasAction = false,
    ) {
        content()
    }
}

@Composable
fun ActionItemButton(item: ActionItem, onClick: () -> Unit, modifier: Modifier) {
    // Half-transparent black container with white content, used by the like and unlike buttons
    // alike.
    val colors = ButtonColors(Palette.black.copy(alpha = 0.5f), Color.White)
    // The action's label resource becomes the content description for accessibility.
    GrokButton(
        modifier = modifier,
        colors = colors,
        size = Medium(),
        icon = item.icon,
        contentDescription = stringResource(item.label),
        onClick = onClick,
    )
}

@Composable
fun UnlikeImageButton(onUnlikeConfirm: () -> Unit, modifier: Modifier) {
    // rememberSaveable keeps the dialog open across configuration changes and restored state.
    val showConfirmDialog = rememberSaveable { mutableStateOf(false) }
    // Tapping only opens the dialog; onUnlikeConfirm runs from the dialog's confirm button.
    val onClick = remember(showConfirmDialog) { { showConfirmDialog.value = true } }
    ActionItemButton(AppUtils.toActionItem(ImageAction.Unlike), onClick, modifier)
    if (showConfirmDialog.value) {
        val onDismiss = remember(showConfirmDialog) { { showConfirmDialog.value = false } }
        UnlikeConfirmDialog(onUnlikeConfirm, onDismiss)
    }
}

@Composable
fun LocalGallerySection(state: LocalGalleryState, onEvent: (GalleryEvent) -> Unit) {
    val permission: PermissionState = state.permissionState
    // Anything short of granted shows the upsell, wired to RequestAccess and DismissUpsell events.
    if (!permission.permissionState.isGranted) {
        val onContinue = remember(onEvent) { { onEvent(GalleryEvent.RequestAccess) } }
        val onDismiss = remember(onEvent) { { onEvent(GalleryEvent.DismissUpsell) } }
        GalleryUpsell(permission, onContinue, onDismiss)
    } else {
        // Granted covers full and limited access alike; only LIMITED marks the section as limited.
        val isLimited = permission.permissionState == PermissionLevel.LIMITED
        // Wraps each gallery action in GalleryEvent.Gallery.
        val onAction = remember(onEvent) { { action: GalleryAction -> onEvent(GalleryEvent.Gallery(action)) } }
        val onAccessChanged = remember(onEvent) { { onEvent(GalleryEvent.AccessChanged) } }
        RecentPhotosSection(state.images, isLimited, onAction, onAccessChanged)
    }
}

@Composable
fun DisplayModeSelector(mode: DisplayMode, onModeSelected: (DisplayMode) -> Unit, modifier: Modifier = Modifier) {
    val modes = DisplayMode.entries
    val selectedIndex = modes.indexOf(mode)
    // The tab row's index argument is dropped; only the selected mode is forwarded.
    val onSelect = remember(onModeSelected) { { _: Int, selected: DisplayMode -> onModeSelected(selected) } }
    SegmentedTabRow(
        selectedIndex,
        modes,
        { item: DisplayMode -> DisplayModeLabel(item) },
        onSelect,
        modifier,
    )
}

@Composable
fun LoadingIconButton(onClick: (() -> Unit)?, isLoading: Boolean) {
    Box(contentAlignment = Alignment.Center) {
        if (onClick != null) {
            // Both the button and the spinner stay composed, with the loading flag passed to each
            // one's VisibilityMeasure layout and inverted for the button; with no onClick only the
            // spinner is composed.
            IconButton(
                onClick = onClick,
                modifier = Modifier.layout(VisibilityMeasure(!isLoading)),
            ) {
                ActionIcon()
            }
        }
        // Same color fallback as SettingsScaffold, used for the spinner's accent.
        val colors = LocalGrokColors.current
            ?: LocalGrokColorsResolver.current.resolve(LocalThemeMode.current ?: systemThemeMode())
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp).layout(VisibilityMeasure(isLoading)),
            color = colors.accent,
        )
    }
}

@Composable
fun MuteButton(playbackController: PlaybackController, isMuted: Boolean, modifier: Modifier = Modifier) {
    // The icon shows the current sound state while the label names the action a tap performs:
    // muted shows the sound-off icon with the unmute label.
    val (iconRes, labelRes) = if (isMuted) {
        R.drawable.ic_vector_grok_sound_off to R.string.grok_video_unmute
    } else {
        R.drawable.ic_vector_grok_sound_on to R.string.grok_video_mute
    }
    val icon = IconSource(iconRes, false)
    val label = stringResource(labelRes)
    // A bound method reference remembered per controller keeps the click callback stable across
    // recompositions.
    val onToggleMute = remember(playbackController) { playbackController::toggleMute }
    GrokIconButton(
        icon = icon,
        contentDescription = label,
        onClick = onToggleMute,
        style = IconButtonStyle.OnMedia,
        modifier = modifier,
    )
}

@Composable
fun RecentPhotosHeader(
    isLimited: Boolean,
    onAction: (GalleryAction) -> Unit,
    onAccessChanged: () -> Unit,
) {
    // Both launchers are registered every time this header composes, whichever option is shown;
    // picker results arrive as PhotosPicked with the raw result, permission results as a plain
    // access-changed call.
    val onPickerResult = remember(onAction) { { result: Any? -> onAction(GalleryAction.PhotosPicked(result)) } }
    val photoPickerLauncher = rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), onPickerResult)
    val onAccessResult = remember(onAccessChanged) { { _: Any? -> onAccessChanged() } }
    val manageAccessLauncher = rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), onAccessResult)
    // Previews get a no-op analytics object, so inspection mode never reaches the app component.
    val analytics: Analytics = if (LocalInspectionMode.current) {
        NoOpAnalytics
    } else {
        appComponent().analytics.get()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(top = 12.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only Android 14+ lets the user change a partial photo selection.
        val canManageAccess = isLimited && Build.VERSION.SDK_INT >= 34
        var titleModifier: Modifier = Modifier.weight(1f)
        // Only when managing access is possible does the title become clickable, opening the
        // manage-access flow.
        if (canManageAccess) {
            val onManageClick = remember(manageAccessLauncher, analytics) {
                { openManageAccess(manageAccessLauncher, analytics) }
            }
            titleModifier = titleModifier.clickable(onClick = onManageClick)
        }
        Column(modifier = titleModifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = stringResource(R.string.recent_user_photos),
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Medium,
            )
            // The limited-access line shows whenever access is limited; the manage text is added
            // only when managing is possible.
            if (isLimited) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        text = stringResource(R.string.recent_user_photos_limited_access),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.bodyMedium,
                    )
                    if (canManageAccess) {
                        Text(
                            text = stringResource(R.string.recent_user_photos_manage),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                        )
                    }
                }
            }
        }
        // See all opens the photo picker whatever the access level.
        val onSeeAllClick = remember(analytics, photoPickerLauncher) {
            { openPhotoPicker(analytics, photoPickerLauncher) }
        }
        Row(
            modifier = Modifier.clickable(onClick = onSeeAllClick).padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.grok_image_gallery_see_all),
                color = AppTheme.colors.textSecondary,
            )
            GrokIcon(GrokIcons.arrowRight, null, Modifier.size(16.dp), AppTheme.colors.textSecondary, true)
        }
    }
}

@Composable
fun UnlikeConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val confirmText = stringResource(R.string.grok_image_unlike_confirm_action)
    val cancelText = stringResource(R.string.grok_image_unlike_cancel_action)
    val title = stringResource(R.string.grok_image_unlike_dialog_title)
    val typography = LocalGrokTypography.current
        ?: LocalGrokTypographyResolver.current.resolve(LocalThemeMode.current ?: systemThemeMode())
    val description = stringResource(R.string.grok_image_unlike_dialog_description)
    // Confirm runs the caller's action first and then onDismiss, which closes the dialog.
    val onConfirmClick = remember(onConfirm, onDismiss) {
        {
            onConfirm()
            onDismiss()
        }
    }
    // The cancel button and an outside dismiss both go to onDismiss without confirming.
    ConfirmationDialog(
        confirmText = confirmText,
        onConfirm = onConfirmClick,
        dismissText = cancelText,
        onDismiss = onDismiss,
        onDismissRequest = onDismiss,
        title = title,
        text = description,
        confirmStyle = DestructiveText.INSTANCE,
        textStyle = typography.body,
    )
}

@Composable
fun GalleryUpsell(
    permission: PermissionState,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val analytics: Analytics = if (LocalInspectionMode.current) {
        NoOpAnalytics
    } else {
        appComponent().analytics.get()
    }
    // Logs the upsell impression each time the column becomes visible, not on every recomposition.
    val onVisibilityChanged = remember(analytics) {
        { visible: Boolean -> if (visible) analytics.logGalleryUpsellShown() }
    }
    Column(
        modifier = modifier
            .onVisibilityChanged(callback = onVisibilityChanged)
            .padding(top = 8.dp, bottom = 16.dp)
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.grok_image_gallery_upsell_title),
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Medium,
            style = AppTheme.typography.titleMedium,
        )
        Text(
            text = stringResource(R.string.grok_image_gallery_upsell_description),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodyMedium,
        )
        GrokButton(
            text = stringResource(R.string.grok_image_gallery_upsell_continue),
            colors = GrokFilledSelected.INSTANCE,
            onClick = onContinue,
        )
    }
    // The close button is placed after the column and shown only when showCustomDialog is set.
    if (permission.showCustomDialog) {
        CloseButton(onClick = onDismiss)
    }
}

/** Tracks a pinch/rotate/pan gesture and reports its progress to [events]. */
suspend fun AwaitPointerEventScope.awaitTransformGesture(
    events: Channel<TransformEvent>,
    canPan: (Offset) -> Boolean,
    velocityTracker: VelocityTracker,
) {
    // Accumulated zoom, rotation and pan count only until the touch slop is passed; afterwards
    // each event is reported as its own change.
    var rotation = 0f
    var zoom = 1f
    var pan = Offset.Zero
    var pastTouchSlop = false
    val panZoomLock = false
    var lockedToPanZoom = false
    // The gesture starts on the first down even if already consumed, and only that pointer feeds
    // the velocity tracker.
    val downId = awaitFirstDown(requireUnconsumed = false).id
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // A change already consumed by another handler in the Main pass ends the gesture with
        // Stopped at zero velocity.
        val canceled = event.changes.fastAny { it.isConsumed }
        if (!canceled) {
            event.changes.fastForEach { change ->
                if (change.id == downId) {
                    velocityTracker.addPointerInputChange(change)
                }
            }
            val currentCentroidSize = event.calculateCentroidSize(useCurrent = true)
            val previousCentroidSize = event.calculateCentroidSize(useCurrent = false)
            // A zero spread before or after, as with a single pointer, means no zoom rather than a
            // division by zero.
            val zoomChange = if (currentCentroidSize == 0f || previousCentroidSize == 0f) {
                1f
            } else {
                currentCentroidSize / previousCentroidSize
            }
            var rotationChange = event.calculateRotation()
            val currentCentroid = event.calculateCentroid(useCurrent = true)
            // An unspecified centroid, as when no pointer is down, yields no pan.
            val panChange = if (currentCentroid == Offset.Unspecified) {
                Offset.Zero
            } else {
                currentCentroid - event.calculateCentroid(useCurrent = false)
            }
            if (!pastTouchSlop) {
                zoom *= zoomChange
                rotation += rotationChange
                pan += panChange
                val centroidSize = event.calculateCentroidSize(useCurrent = false)
                // Zoom and rotation become pixel distances at the pointer spread: zoom 1.1 with a
                // 100 px spread is 10 px of motion, and 10 degrees at 100 px is about 17.5 px.
                val zoomMotion = abs(1 - zoom) * centroidSize
                val rotationMotion = abs(PI.toFloat() * rotation * centroidSize / 180f)
                val panMotion = pan.getDistance()
                // Mouse input uses 0.125/18 of the touch slop, for example 0.125 px for an 18 px
                // touch slop.
                val touchSlop = if (event.changes[0].type == PointerType.Mouse) {
                    0.125f / 18 * viewConfiguration.touchSlop
                } else {
                    viewConfiguration.touchSlop
                }
                // A second pointer starts the gesture at once; pan alone counts only when canPan
                // accepts the latest pan change.
                if (event.changes.size > 1 ||
                    zoomMotion > touchSlop ||
                    rotationMotion > touchSlop ||
                    (panMotion > touchSlop && canPan(panChange))
                ) {
                    lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
                    // trySend never suspends; Started goes out once per gesture, when the slop is
                    // first passed.
                    events.trySend(TransformEvent.Started)
                    pastTouchSlop = true
                }
            }
            if (pastTouchSlop) {
                // Each delta carries the centroid from before the move as its pivot.
                val centroid = event.calculateCentroid(useCurrent = false)
                if (lockedToPanZoom) {
                    rotationChange = 0f
                }
                // Nothing is sent when no value changed or the only change is a pan that canPan
                // rejects.
                if (rotationChange != 0f || zoomChange != 1f || (panChange != Offset.Zero && canPan(panChange))) {
                    events.trySend(TransformEvent.Delta(zoomChange, panChange, rotationChange, centroid))
                }
                // Once the gesture is active, moved pointers are consumed so parent scroll or drag
                // handlers ignore them.
                event.changes.fastForEach { change ->
                    if (change.positionChange() != Offset.Zero) {
                        change.consume()
                    }
                }
            }
        } else {
            events.trySend(TransformEvent.Stopped(Velocity.Zero))
        }
        // If the event was consumed anywhere by the Final pass before the slop was passed, the
        // loop ends without sending Stopped; otherwise it runs while any pointer stays pressed.
        val finalEvent = awaitPointerEvent(PointerEventPass.Final)
        val finallyCanceled = finalEvent.changes.fastAny { it.isConsumed } && !pastTouchSlop
    } while (!canceled && !finallyCanceled && event.changes.fastAny { it.pressed })
}

fun logTaskEvent(task: Task, queue: TaskQueue, message: String) {
    // The message is left-aligned in 22 characters so task names line up in the output, and is
    // logged at FINE level.
    TaskRunner.logger.fine(queue.toString() + " " + String.format("%-22s", message) + ": " + task.name)
}

/** Parses a URL query string into its parameters, mapping a parameter without value to "". */
fun parseQueryParameters(query: String): LinkedHashMap<String, String> {
    // A "?" prefix makes the whole string parse as a query. "a=1&b&a=2" yields a=1 and b="", since
    // each name appears once, the first value wins and a name without '=' reads as empty.
    val uri = Uri.parse("?$query")
    return uri.queryParameterNames.associateWithTo(LinkedHashMap()) { name ->
        uri.getQueryParameter(name) ?: ""
    }
}

/** Connects to the install referrer service, waits for the result and always ends the connection. */
suspend fun fetchInstallReferrer(client: ReferrerClient): String {
    try {
        // Suspends until the setup listener hands a result to resume.
        val result = suspendCancellableCoroutine<Any?> { continuation ->
            startReferrerConnection(client, continuation::resume)
        }
        return result as String
    } finally {
        // The finally runs on success, failure and cancellation: it sets state 3, which
        // startReferrerConnection refuses to reuse, unbinds any stored connection and clears the
        // service.
        client.state = 3
        val connection = client.connection
        if (connection != null) {
            AppUtils.logVerbose("Unbinding from service.")
            client.context.unbindService(connection)
            client.connection = null
        }
        client.service = null
    }
}

fun startReferrerConnection(client: ReferrerClient, onResult: (Any?) -> Unit) {
    // Every branch except a successful bind reports through this listener at once; after a bind,
    // the result comes later through ReferrerServiceConnection, which receives the same listener.
    val listener = ReferrerSetupListener(client, onResult)
    val state = client.state
    // A client in state 2 that still holds both service and connection is reported ready with 0
    // without binding again.
    if (state == 2 && client.service != null && client.connection != null) {
        AppUtils.logVerbose("Service connection is valid. No need to re-initialize.")
        listener.onSetupFinished(0)
    } else if (state == 1) {
        AppUtils.logWarn("Client is already in the process of connecting to the service.")
        listener.onSetupFinished(3)
    } else if (state == 3) {
        AppUtils.logWarn("Client was already closed and can't be reused. Please create another instance.")
        listener.onSetupFinished(3)
    } else {
        AppUtils.logVerbose("Starting install referrer service setup.")
        // The intent names the store app's referrer service explicitly by package and class, so
        // only that service can resolve it.
        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
        intent.component = ComponentName(
            "com.android.vending",
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
        )
        val context = client.context
        val services = context.packageManager.queryIntentServices(intent, 0)
        // Only the first resolved service is examined; when none resolves, the code falls through
        // to state 0 and result 2.
        if (services != null && services.isNotEmpty()) {
            val serviceInfo = services[0].serviceInfo
            if (serviceInfo != null) {
                val packageName = serviceInfo.packageName
                val name = serviceInfo.name
                // Compatible only if the service belongs to the expected package, has a class name
                // and that package reaches the minimum versionCode; a package that cannot be found
                // counts as incompatible.
                val isCompatible = "com.android.vending" == packageName && name != null && try {
                    context.packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                if (isCompatible) {
                    val bindIntent = Intent(intent)
                    val connection = ReferrerServiceConnection(client, listener)
                    // The connection is stored before binding, so the cleanup in
                    // fetchInstallReferrer can unbind it whatever the bind outcome.
                    client.connection = connection
                    val bound = try {
                        // A SecurityException from binding resets state to 0 and reports 4.
                        context.bindService(bindIntent, connection, 1)
                    } catch (e: SecurityException) {
                        AppUtils.logWarn("No permission to connect to service.")
                        client.state = 0
                        listener.onSetupFinished(4)
                        return
                    }
                    // A successful bind returns without a result; the connection's callbacks
                    // deliver it later.
                    if (bound) {
                        AppUtils.logVerbose("Service was bonded successfully.")
                        return
                    }
                    // bindService returning false resets state to 0 and reports 1.
                    AppUtils.logWarn("Connection to service is blocked.")
                    client.state = 0
                    listener.onSetupFinished(1)
                    return
                }
                AppUtils.logWarn("Play Store missing or incompatible. Version 8.3.73 or later required.")
                client.state = 0
                listener.onSetupFinished(2)
                return
            }
        }
        client.state = 0
        AppUtils.logVerbose("Install Referrer service unavailable on device.")
        listener.onSetupFinished(2)
    }
}

/**
 * block runs only for NaN, so NaN gives block()'s value and 3f gives 3f.
 */
fun takeOrElse(value: Float, block: () -> Float): Float = if (value.isNaN()) block() else value
