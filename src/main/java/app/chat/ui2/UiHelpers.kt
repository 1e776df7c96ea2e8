/*
 * Holds the composables that render chat message content, plus file, stream, camera and memory-map
 * helpers. RenderChatNode picks a renderer from the type of a node's element: a code block with a
 * copy button, a chart web view, scrolling text or block content. CodeBlockWithCopy builds its
 * bordered block from CodeBlockHeader and ContentBlock. MessageBody stacks the attachment row, the
 * message card and the thinking text. On the file side, copyResourceToFile hands its raw stream to
 * copyStreamToFile, and both close their streams through closeQuietly.
 */
package app.chat.ui2

import E1.c0_2
import E1.r_2
import actions.CopyTextAction
import android.content.Context
import android.content.res.Resources
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose2.ComposeUtils
import app.richtext.ChatMessage
import app.richtext.RichTextBlock
import app.theme.SharedElementScope
import cards.ClickableCard
import app.collapsing.ChartWebView
import clipboard.ClipboardAction
import handlers.MessageAction
import markdown.CancelledState
import markdown.ChartNode
import markdown.ConversationDefaultsContinuation
import markdown.GalleryPermissionStatus
import markdown.SessionState
import markdown.ThemeAwareContent
import renderers.rememberNodeRenderer
import thinking.ThinkingText
import x1.a_2
import x1.d_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

/** Creates a painter that draws the whole [image] with the given [filterQuality]. */
fun createBitmapPainter(filterQuality: FilterQuality, image: ImageBitmap): BitmapPainter {
    // The source area starts at the top-left corner and has the image's own size, so the whole
    // image is drawn; a 200×100 image gives IntSize(200, 100).
    return BitmapPainter(image, IntOffset.Zero, IntSize(image.width, image.height), filterQuality)
}

/**
 * Renders [realContent] as a code block inside the rich text of this message.
 */
@Composable
fun ChatMessage.ContentBlock(realContent: String, thinkingSection: String?) {
    RichTextBlock(this, false) {
        // CodeBlockWithCopy passes the block's language as the second argument here, so it reaches
        // CodeText in the thinkingSection slot.
        CodeText(realContent, thinkingSection)
    }
}

/**
 * Border and background use the same blockShape, so the fill is clipped to the same corners the
 * border follows.
 */
@Composable
fun ChatMessage.CodeBlockWithCopy(
    codeBlockLiteral: String,
    onCopyClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    language: String? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, ComposeUtils.getCurrentOverlay().borderColor, ComposeUtils.getCurrentSizes().blockShape)
            .background(ComposeUtils.getCurrentDimens().surfaceColor(), ComposeUtils.getCurrentSizes().blockShape)
    ) {
        // The action is kept across recompositions and rebuilt only when the literal or the
        // callback changes, so the copy handler keeps its identity between frames.
        val onCopy = remember(codeBlockLiteral, onCopyClicked) {
            CopyTextAction(3, codeBlockLiteral, onCopyClicked)
        }
        // The header is emitted before the content, so it sits above the code inside the Column.
        CodeBlockHeader(language = language, onCopyClick = onCopy)
        ContentBlock(codeBlockLiteral, language)
    }
}

/**
 * The zero-alpha, zero-size Text keeps the string in the layout without drawing it. GFMRenderer
 * draws the visible copy inside a horizontal scroll, so long lines scroll sideways.
 */
@Composable
fun SimpleText(speedStr: String, modifier: Modifier) {
    Box(modifier = modifier.fillMaxWidth()) {
        Text(
            text = speedStr,
            modifier = Modifier.alpha(0f),
            style = TextStyle(fontSize = 0.sp),
        )
        GFMRenderer(speedStr, Modifier.horizontalScroll(rememberScrollState()))
    }
}

@Composable
fun ImageAttachment(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: String,
) {
    // The card's click runs onClick, and the card shows content as plain text.
    ClickableCard(Modifier, onClick) {
        Text(text = content)
    }
}

@Composable
fun SharedElementScope.MessageBody(
    message: String,
    isThinking: Boolean,
    attachments: List<*>,
    chatItemProvider: () -> Any?,
    onContentCommitted: ((Any?) -> Unit)?,
    isEditing: Boolean,
    modifier: Modifier,
) {
    // A message that is empty or only whitespace renders nothing, not even its attachments.
    if (message.isBlank()) {
        return
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
    ) {
        // The scope-free overload is meant here, not the ColumnScope one.
        androidx.compose.animation.AnimatedVisibility(
            visible = attachments.isNotEmpty(),
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Inside AnimatedVisibility, this refers to the animation scope, so the outer
            // SharedElementScope is passed explicitly as this@MessageBody.
            AttachmentRow(this@MessageBody, attachments, onContentCommitted)
        }
        // All three MessageActions share the same callback and provider and differ only in their
        // integer argument. Each one is remembered so it stays the same instance until an input
        // changes.
        val onMessageClick = remember(onContentCommitted, chatItemProvider) {
            MessageAction(onContentCommitted, chatItemProvider, 3)
        }
        ImageAttachment(onClick = onMessageClick, content = message)
        val firstAction = remember(chatItemProvider, onContentCommitted) {
            MessageAction(onContentCommitted, chatItemProvider, 4)
        }
        val secondAction = remember(chatItemProvider, onContentCommitted) {
            MessageAction(onContentCommitted, chatItemProvider, 5)
        }
        ThinkingText(firstAction, secondAction, isThinking, isEditing)
    }
}

/** Closes a stream while swallowing I/O failures. */
fun closeQuietly(closeable: Closeable?) {
    // A null closeable does nothing here. Only IOException is swallowed, and any other exception
    // from close still propagates.
    try {
        closeable?.close()
    } catch (e: IOException) {
        // ignored
    }
}

/**
 * Copies a raw resource stream into [file].
 *
 * Returns true when the whole stream was copied successfully.
 */
fun copyResourceToFile(file: File?, resources: Resources, rawResId: Int): Boolean {
    var inputStream: InputStream? = null
    try {
        inputStream = resources.openRawResource(rawResId)
        return copyStreamToFile(file, inputStream)
    } finally {
        // Runs even when copying throws, so the raw resource stream is always closed.
        closeQuietly(inputStream)
    }
}

/**
 * Returns true on success and false on failure.
 */
fun copyStreamToFile(file: File?, inputStream: InputStream): Boolean {
    // The policy that was in force before is kept and restored in the finally block, so the
    // caller's thread policy is the same afterwards on success and on failure.
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    var outputStream: FileOutputStream? = null
    return try {
        // Opening with append set to false truncates any existing file, so the result holds only
        // this stream's bytes.
        outputStream = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        var bytesRead: Int
        // Copies in 1024-byte chunks until read returns -1. A 2500-byte stream is written as 1024,
        // 1024 and then 452 bytes.
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
        true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        false
    } finally {
        // The output stream is closed before the old thread policy is restored, so any disk write
        // made while closing still runs under the relaxed policy.
        closeQuietly(outputStream)
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

/**
 * Creates a uniquely named temporary file in the cache directory.
 */
fun createTempFontFile(context: Context): File? {
    // Returns null when the context reports no cache directory.
    val cacheDir = context.cacheDir ?: return null
    // Putting the process and thread ids in the name keeps different processes and threads from
    // trying the same names, for example ".font1234-5678-0".
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    // Tries up to 100 suffixes. createNewFile returns false when a name already exists, so the
    // first name actually created wins.
    for (i in 0..99) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
            // Continue trying other candidate temp file names.
        }
    }
    // Reached only when all 100 names already existed or could not be created.
    return null
}

/**
 * Renders [node] of this message and returns whether the node kind is handled here.
 */
@Composable
fun ChatMessage.RenderChatNode(
    node: ConversationDefaultsContinuation,
    isAnimated: Boolean,
    isExpanded: Boolean,
    secondaryTextAlpha: Boolean,
): Boolean {
    // The context is the remember key for each ClipboardAction, so a new context gets a new
    // action.
    val ctx = LocalContext.current
    when (val seg = node.element) {
        is SessionState -> {
            val copyText = seg.literal.trim()
            val onCopyClicked = remember(ctx) { ClipboardAction(ctx, 1) }
            CodeBlockWithCopy(copyText, onCopyClicked)
        }

        is ChartNode -> {
            val copyText = seg.literal.trim()
            val info = seg.info
            // The chart web view is used only when animation is on and info is exactly one of
            // these two strings. Otherwise the chart source is shown as a copyable code block,
            // with info as its language.
            if (isAnimated && (info == "chartjs" || info == "chartjs-complete")) {
                ChartWebView(
                    copyText,
                    info,
                    isExpanded,
                    Modifier
                        .fillMaxWidth()
                        .height(300.dp),
                )
            } else {
                val onCopyClicked = remember(ctx) { ClipboardAction(ctx, 2) }
                CodeBlockWithCopy(copyText, onCopyClicked, language = info)
            }
        }

        is CancelledState -> {
            SimpleText(seg.literal, Modifier.fillMaxWidth())
        }

        is GalleryPermissionStatus -> {
            BlockContent(seg.content, Modifier.fillMaxWidth(), secondaryTextAlpha)
        }

        is ThemeAwareContent -> {
            // LocalInspectionMode is true in tooling previews, so the renderer is skipped there,
            // but the node still counts as handled.
            if (!LocalInspectionMode.current) {
                rememberNodeRenderer()
            }
            return true
        }

        else -> {
            // Unrecognised element types emit nothing and return false, so the caller can render
            // them some other way.
            return false
        }
    }
    // Every branch that did not return early ends here, and each one reports its node as handled.
    return true
}

/**
 * Returns whether the camera lists the BACKWARD_COMPATIBLE capability, and returns false when the
 * capability array is null or lacks it. Any a_2 thrown during the lookup is rethrown wrapped as
 * c0_2(r_2(e)).
 */
@Throws(c0_2::class)
fun isCameraBackwardCompatible(
    cameraId: String,
    cameraProvider: d_2,
): Boolean {
    // Under Robolectric the build fingerprint is "robolectric", so the check returns true without
    // touching cameraProvider.
    if ("robolectric" == Build.FINGERPRINT) {
        return true
    }

    val capabilities =
        try {
            cameraProvider.b(cameraId)
                .a<IntArray>(
                    CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES
                )
        } catch (e: a_2) {
            throw c0_2(r_2(e))
        }

    if (capabilities != null) {
        for (capability in capabilities) {
            if (capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) {
                return true
            }
        }
    }

    return false
}

/**
 * Memory-maps the content at [uri] read-only.
 *
 * @return the mapped buffer, or null if the content could not be opened or read.
 */
fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
    return try {
        // A null descriptor from openFileDescriptor makes the whole result null. The use blocks
        // close the descriptor and the stream once mapping is done.
        context.contentResolver.openFileDescriptor(uri, "r", null)?.use { pfd ->
            FileInputStream(pfd.fileDescriptor).use { fis ->
                val channel = fis.channel
                val size = channel.size()
                // Maps the whole file from offset 0. A FileChannel mapping stays valid after its
                // channel is closed, so the returned buffer can be used once the use blocks exit.
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        // FileNotFoundException is a subclass of IOException, so content that cannot be opened
        // also yields null.
        null
    }
}
