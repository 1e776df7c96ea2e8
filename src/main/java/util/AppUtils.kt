/*
 * Collects unrelated static helpers behind one companion object: a protocol-buffer wire reader,
 * pointer-gesture routines, Compose hosts for dialogs and sheets, folding of streamed response
 * steps into a thinking summary, and bitmap, text-measurement and display checks. The wire readers
 * return the next read position and leave the decoded value in fields a, b or c of the shared i0_2
 * state, so a caller must read that field before the next read overwrites it. state.d counts
 * nesting: it goes up before each nested message or group and down after it, and the parse fails
 * when it reaches 100. The gesture routines wait on a PointerScope, pass positions to observer
 * callbacks, follow one pointer through DragSupport.drag and consume its release when the drag
 * ends normally. The abstract class itself only forwards connect to buildClient, which throws
 * unless a subclass overrides it.
 */
package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.Log
import android.view.Display
import android.view.ViewConfiguration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel

import api.ApiClient
import api.ConnectedListener
import api.FailedListener

import imageutil.BitmapConfigs

import okio.Buffer as ByteSink

import callbacks.MouseDragStep

import chat.Ids
import chat.TaskStep
import chat.ThinkingSegment
import chat.ThinkingSummary
import chat.ToolKind
import chat.ToolStep

import chips.SourceChip

import clicks.ClickCounter

import json.JsonCodec

import com.google.android.gms.internal.play_billing.A0_2
import com.google.android.gms.internal.play_billing.J0_2
import com.google.android.gms.internal.play_billing.P0_2
import com.google.android.gms.internal.play_billing.T0
import com.google.android.gms.internal.play_billing.a1_2
import com.google.android.gms.internal.play_billing.i0_2
import com.google.android.gms.internal.play_billing.l0_2
import com.google.android.gms.internal.play_billing.u0_2
import com.google.android.gms.internal.play_billing.x0_2

import connection.ConnectionListener

import controls.ModalSheet
import androidx.compose.material3.TextButton as PlainButton

import decoding.DecodeMath

import dialogs.ContentMeasurePolicy
import dialogs.DialogOptions
import dialogs.DialogWindow

import dragging.DragForwarder
import dragging.DragObserver
import dragging.GestureDefaults

import drawables.DrawableSizes

import forms.SubmitForm

import geometry.Points

import gestures.DragSupport

import androidx.compose.ui.graphics.Shape as OutlineShape
import graphics.PathMeasurer
import graphics.ShadowDefaults
import graphics.TextUnits

import pellevo.ResponseStep

import pellevo_v2.CreateTaskScheduleRequest
import pellevo_v2.TaskCadence

import handles.HandleObserver

import java.util.UUID
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import labels.ResetLabel

import model.StateHolder

import mouse.ClickMouseObserver

import numbers.FloatBounds

import patterns.ChoicePattern
import patterns.EmptyPattern
import patterns.NamedPattern
import patterns.Pattern
import patterns.SequencePattern
import patterns.TokenPattern
import patterns.WrappedPattern

import platform.TouchConfig

import pointer.EventPass
import pointer.PointerEventScope as PointerScope
import pointer.PointerChange as TouchChange
import pointer.TouchChecks
import pointer.PointerEvent as TouchEvent

import selection.Adjustments
import selection.MouseObserver
import selection.PressResult
import selection.PressWatcher

import settings.ClientSettings

import sheets.SheetDefaults

import imagesize.ScaleMode
import image.loading.ImageSize as TargetSize

import sources.SourceEntry

import streams.SourceHolder

import style.ScaledText
import style.StyleDefaults

import tags.StepTag
import tags.ToolCall

import timezones.ZoneSource

import tokens.TokenSet

import utf8.Utf8Checks

/**
 * Subclasses supply items and must override buildClient before connect can return a client.
 */
public abstract class AppUtils {

    /**
     * Casts both listener arguments to ConnectionListener and passes everything on to buildClient.
     * A listener that does not also implement ConnectionListener fails here with
     * ClassCastException, before buildClient runs.
     */
    public open fun connect(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any?,
        callbacks: ConnectedListener,
        onConnectionFailed: FailedListener,
    ): ApiClient {
        return buildClient(
            context,
            looper,
            settings,
            options,
            callbacks as ConnectionListener,
            onConnectionFailed as ConnectionListener,
        )
    }

    /**
     * The default throws UnsupportedOperationException, so connect only works on subclasses that
     * override this.
     */
    public open fun buildClient(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any?,
        listener: ConnectionListener,
        connectionFailedListener: ConnectionListener,
    ): ApiClient {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    abstract val items: List<Any?>

    public companion object {
        // Holds the cached result of getDynamiteClassLoader. Once it is non-null, that method
        // returns it at once without looking at any threads.
        @JvmField
        public var dynamiteClassLoader: ClassLoader? = null

        // Thread whose context class loader gets cached. It is set to null when the lookup finds
        // no thread, so the next call to getDynamiteClassLoader searches again.
        @JvmField
        public var dynamiteLoaderThread: Thread? = null

        // Thin static wrapper so Java callers can read the scaled vertical scroll factor without
        // an instance.
        @JvmStatic
        public fun verticalScrollFactor(configuration: ViewConfiguration): Float {
            return configuration.getScaledVerticalScrollFactor()
        }

        // Returns the start offsets of non-overlapping, case-sensitive matches. Each search
        // resumes just after the previous match, and the set keeps ascending insertion order.
        // Example: "abab" with "ab" finds 0, then searches from 2 and gives {0, 2}. "aaa" with
        // "aa" gives only {0}, because the search from 2 finds nothing.
        @JvmStatic
        public fun findPhraseIndices(originalString: String, phrase: String): Set<Int> {
            val indicesSet = mutableSetOf<Int>()
            val firstPhraseIndex = originalString.indexOf(phrase, 0, false)
            if (firstPhraseIndex < 0) {
                return emptySet()
            }
            indicesSet.add(firstPhraseIndex)
            // The phrase ends the string, so nothing can follow it.
            if (firstPhraseIndex == originalString.length - phrase.length) {
                return indicesSet
            }
            var lastPhraseIndex = originalString.indexOf(phrase, firstPhraseIndex + phrase.length, false)
            // indexOf returns -1 when no further match exists, which ends the loop. Any later
            // match lies after the first, so it is always above 0.
            while (lastPhraseIndex > 0) {
                indicesSet.add(lastPhraseIndex)
                lastPhraseIndex = originalString.indexOf(phrase, lastPhraseIndex + phrase.length, false)
            }
            return indicesSet
        }

        /**
         * Checks if a character is a newline character, including "\n" and "\r".
         */
        @JvmStatic
        public fun isNewlineChar(char: Char): Boolean {
            return char.toString() == "\n" || char.toString() == "\r" || char.toString() == "\r\n"
        }

        // True when every pointer change has a type equal to 2 by TouchChecks.sameType. An event
        // with no changes also gives true, because all is true on an empty list.
        @JvmStatic
        public fun allItemsFlagged(gestures: TouchEvent): Boolean {
            return gestures.changes.all { TouchChecks.sameType(it.type, 2) }
        }

        // Drains the whole source into a new in-memory okio Buffer. use closes the holder
        // afterwards, even when the read throws.
        @JvmStatic
        public suspend fun readSourceFully(holder: SourceHolder): ByteSink {
            return holder.use {
                val sink = ByteSink()
                it.source.readAll(sink)
                sink
            }
        }

        /**
         * Bits 4, 8 and 16 of [defaults] mark a defaulted clip, ambient color and spot color.
         */
        @JvmStatic
        public fun applyShadow(
            modifier: Modifier,
            elevation: Float,
            shape: OutlineShape,
            ambientColor: Long,
            spotColor: Long,
            defaults: Int,
        ): Modifier {
            // With bit 4 set, clipping follows elevation: it clips only above zero. With bit 4
            // clear, clip is always false, because there is no clip parameter.
            val clip = if ((defaults and 4) != 0) elevation.compareTo(0f) > 0 else false
            val ambient = if ((defaults and 8) != 0) ShadowDefaults.color else ambientColor
            val spot = if ((defaults and 0x10) != 0) ShadowDefaults.color else spotColor
            // Leaves out the shadow modifier when there is nothing to draw. Example: defaults 4
            // with elevation 0 gives clip false and returns the modifier unchanged. Elevation 2
            // gives clip true and adds a shadow.
            return if (elevation.compareTo(0f) <= 0 && !clip) {
                modifier
            } else {
                // ambient and spot are packed colour bits, reinterpreted as ULong to build Color
                // values directly. elevation is used as a dp value.
                modifier.shadow(Dp(elevation), shape, clip, Color(ambient.toULong()), Color(spot.toULong()))
            }
        }

        @JvmStatic
        public fun describeObject(obj: Any): String {
            // Anonymous classes have an empty simpleName, so they use their binary name instead.
            // The identity hash prints as lowercase hex padded to seven digits: a hash of 255
            // gives "@00000ff".
            val clazz = obj::class.java
            val simpleName = (if (clazz.isAnonymousClass) clazz.name else clazz.simpleName)
            return "$simpleName@${"%07x".format(System.identityHashCode(obj))}"
        }

        @JvmStatic
        public fun resolveStyleResourceId(context: Context, attr: Int): Int {
            // Looks up attr in the platform Animation.Activity style. The result is -1 when that
            // style does not define attr. The TypedArray is recycled before returning and must not
            // be used afterwards.
            val values = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = values.getResourceId(0, -1)
            values.recycle()
            return resourceId
        }

        @JvmStatic
        public fun toArrayList(list: List<Any?>): ArrayList<Any?> {
            // When the list already is an ArrayList, the same instance comes back, so writes to
            // the result reach the caller's list. Any other list is copied into a new ArrayList.
            return list as? ArrayList<Any?> ?: ArrayList(list)
        }

        // Folds response steps into thinking segments. Each step's tags are paired with its texts
        // by position, and zip stops at the shorter list. Answers open a new segment or fill in
        // the text of a last segment that has none. Tool calls and decoded tool results are put in
        // front of the last segment's steps, or open the first segment. Empty input, or input that
        // yields no segment, returns null.
        @JvmStatic
        fun List<ResponseStep>.toResponseContent(): ThinkingSummary? {
            if (isEmpty()) return null
            val segments = ArrayList<ThinkingSegment>()
            var text = ""
            for (at in this) {
                // A step missing either tags or texts adds nothing. Its search-result lists are
                // then also left out of webCount.
                if (at.text.isEmpty() || at.tags.isEmpty()) continue
                for ((tag, content) in at.tags.zip(at.text)) {
                    // A tag matching no StepTag value becomes null and falls to the else branch,
                    // so unknown tags are dropped.
                    val tagType = StepTag.entries.firstOrNull { it.value == tag }
                    when (tagType) {
                        StepTag.ANSWER -> {
                            // continue moves on to the next tag/text pair of the same step, so
                            // blank answers add nothing.
                            if (content.isBlank()) continue
                            val last = segments.lastOrNull()
                            // A last segment with no text yet takes this answer, so earlier tool
                            // steps and their answer share one segment. Example: TOOL_CALL then
                            // ANSWER gives one segment. ANSWER "a" then ANSWER "b" gives two
                            // segments.
                            if (last != null && last.text == null) {
                                segments.removeAt(segments.lastIndex)
                                segments.add(last.copy(text = content.trim()))
                            } else {
                                segments.add(ThinkingSegment(text = content.trim()))
                            }
                        }
                        StepTag.TEXT -> text += content
                        StepTag.TOOL_CALL -> {
                            // The new step goes in front of the earlier ones, so each segment's
                            // steps list runs newest first.
                            var desc: List<Any> = listOf(TaskStep(Ids.create("toString(...)"), listOf(content)))
                            val last = segments.lastOrNull()
                            // Any last segment takes the step, even one that already has text. A
                            // new segment starts only when the list is empty.
                            if (last != null) {
                                segments.removeAt(segments.lastIndex)
                                val previous = last.steps
                                if (previous != null) {
                                    desc = desc + previous
                                }
                                segments.add(last.copy(steps = desc))
                            } else {
                                segments.add(ThinkingSegment(steps = desc))
                            }
                        }
                        StepTag.TOOL_RESULT -> {
                            // Content that fails to decode with an IllegalArgumentException drops
                            // only this result. Any other exception type still escapes the whole
                            // fold.
                            val resp = try {
                                JsonCodec.shared.decode(content, ToolCall.serializer())
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                            if (resp != null) {
                                // Only the two known tool names get a kind. Any other name still
                                // produces a step, with a null kind.
                                val type = when (resp.name) {
                                    "web_search" -> ToolKind.WebSearch
                                    "browse_page" -> ToolKind.BrowsePage
                                    else -> null
                                }
                                val arguments = resp.arguments
                                // host is null when the arguments carry no url or the parsed url
                                // has no host part.
                                val host = arguments.url?.let { Uri.parse(it) }?.host
                                // The two result lists come from the step, not from the decoded
                                // call. So every tool result within one step carries the same
                                // lists, and webCount counts them once for each such result.
                                var desc: List<Any> = listOf(
                                    ToolStep(
                                        Ids.create("toString(...)"),
                                        arguments.query,
                                        type,
                                        host,
                                        at.x_search_results,
                                        at.web_search_results,
                                    ),
                                )
                                val last = segments.lastOrNull()
                                if (last != null) {
                                    segments.removeAt(segments.lastIndex)
                                    val previous = last.steps
                                    if (previous != null) {
                                        desc = desc + previous
                                    }
                                    segments.add(last.copy(steps = desc))
                                } else {
                                    segments.add(ThinkingSegment(steps = desc))
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }

            if (segments.isEmpty()) return null

            // Adds the xposts and webResults sizes of every ToolStep in every segment, while
            // TaskSteps add 0. Example: ToolSteps with 3 + 2 and 0 + 1 give 6.
            val webCount = segments.sumOf { segment ->
                segment.steps?.filterIsInstance<ToolStep>()?.sumOf { it.xposts.size + it.webResults.size } ?: 0
            }

            return ThinkingSummary(segments, webCount, null, false)
        }

        @JvmStatic
        public fun LinkedHashSet<SourceEntry>.toSourceChips(): Set<SourceChip> {
            // Builds one chip per entry, with 1 as the third argument. Entries that map to equal
            // chips collapse into one, and toSet keeps the entries' order.
            return map { SourceChip(it.name, it.value, 1) }.toSet()
        }

        @JvmStatic
        public fun millisToSeconds(millis: Int): Int {
            // -1 passes through unchanged. Other values are truncated toward zero: 2999 gives 2
            // and -500 gives 0.
            return if (millis == -1) -1 else millis / 1000
        }

        /**
         * Reads a length-delimited byte field into the state.
         * @return the position after the field.
         */
        @JvmStatic
        @Throws(A0_2::class)
        public fun readLengthDelimitedBytes(data: ByteArray, position: Int, state: i0_2): Int {
            // The length prefix is a varint left in state.a, and pos now points at the first
            // payload byte.
            val pos = readVarint32(data, position, state)
            val length = state.a
            if (length < 0) {
                throw A0_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.", 0)
            }
            // Comparing against data.size - pos, rather than adding pos + length, keeps a huge
            // length from overflowing int.
            if (length > data.size - pos) {
                throw A0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
            }
            // An empty field reuses l0_2.Z. Otherwise l0_2.k receives length bytes from pos.
            // Example: bytes 03 61 62 63 at 0 give length 3 and return 4.
            if (length == 0) {
                state.c = l0_2.Z
                return pos
            } else {
                state.c = l0_2.k(data, pos, length)
                return pos + length
            }
        }

        /**
         * Gets the shared ClassLoader for Google Dynamite modules, creating and starting a dedicated
         * thread if necessary.
         */
        @JvmStatic
        @Synchronized
        public fun getDynamiteClassLoader(): ClassLoader? {
            // @Synchronized locks the companion, so concurrent callers run the lookup one at a
            // time. Once a loader is cached, later calls skip all of it.
            if (dynamiteClassLoader == null) {
                var thread = dynamiteLoaderThread
                if (thread == null) {
                    // Thread.getThreadGroup returns null for a thread that has ended. In that case
                    // no group or thread is created and null is cached as the thread.
                    val mainThreadGroup: ThreadGroup? = Looper.getMainLooper().thread.threadGroup
                    if (mainThreadGroup == null) {
                        thread = null
                    } else {
                        // Synchronize globally to ensure only one GmsDynamite thread is ever created.
                        thread = synchronized(Void::class.java) {
                            var loaderThread: Thread? = null
                            try {
                                var dynamiteGroup: ThreadGroup? = null
                                // activeGroupCount is only an estimate. enumerate fills at most
                                // the array's length and leaves unused slots null, which is why
                                // the name checks are null-safe.
                                val groups = arrayOfNulls<ThreadGroup>(mainThreadGroup.activeGroupCount())
                                mainThreadGroup.enumerate(groups)
                                for (group in groups) {
                                    if ("dynamiteLoader" == group?.name) {
                                        dynamiteGroup = group
                                        break
                                    }
                                }
                                // Reuses a group created by an earlier lookup in the process, so
                                // repeated calls do not stack up new groups under the main group.
                                if (dynamiteGroup == null) {
                                    dynamiteGroup = ThreadGroup(mainThreadGroup, "dynamiteLoader")
                                }

                                // Same bounded enumeration as for groups. Threads that ended
                                // between count and enumerate simply leave null slots.
                                val threads = arrayOfNulls<Thread>(dynamiteGroup.activeCount())
                                dynamiteGroup.enumerate(threads)
                                for (t in threads) {
                                    if ("GmsDynamite" == t?.name) {
                                        loaderThread = t
                                        break
                                    }
                                }
                                // A thread is started only when none named "GmsDynamite" exists in
                                // the group. Its context class loader starts out null.
                                if (loaderThread == null) {
                                    loaderThread = DynamiteThread(dynamiteGroup, "GmsDynamite")
                                    loaderThread.setContextClassLoader(null)
                                    loaderThread.start()
                                }
                            } catch (e: SecurityException) {
                                Log.w(
                                    "DynamiteLoaderV2CL",
                                    "Failed to enumerate thread/threadgroup ${e.message}",
                                )
                            }
                            loaderThread
                        }
                    }
                    // Stored even when null, so a failed lookup is retried on the next call and
                    // not cached.
                    dynamiteLoaderThread = thread
                    if (thread == null) {
                        // Can't find or create a suitable thread, so leave dynamiteClassLoader as null.
                        return dynamiteClassLoader
                    }
                }
                // Reads the context class loader while holding the thread's monitor. The result
                // may still be null, and in that case the next call reads it again without
                // repeating the search.
                synchronized(thread) {
                    try {
                        dynamiteClassLoader = dynamiteLoaderThread?.contextClassLoader
                    } catch (e: SecurityException) {
                        Log.w(
                            "DynamiteLoaderV2CL",
                            "Failed to get thread context classloader ${e.message}",
                        )
                    }
                }
            }
            return dynamiteClassLoader
        }

        @JvmStatic
        public fun readLittleEndianInt(pos: Int, data: ByteArray): Int {
            // Builds four bytes from pos, lowest first. Masking with 0xFF stops sign extension.
            // Example: 01 00 00 80 gives 0x80000001, which is negative. pos + 3 must lie within
            // data, or the array throws.
            return (data[pos].toInt() and 0xFF) or
                ((data[pos + 1].toInt() and 0xFF) shl 8) or
                ((data[pos + 2].toInt() and 0xFF) shl 16) or
                ((data[pos + 3].toInt() and 0xFF) shl 24)
        }

        @JvmStatic
        @Throws(A0_2::class)
        public fun parseMessageField(
            schema: P0_2,
            data: ByteArray,
            position: Int,
            limit: Int,
            i: Int,
            state: i0_2,
        ): Int {
            // Hands the value from schema.b() to parseNestedMessage, passes it to schema.a(), and
            // leaves it in state.c. Returns the position after the message.
            val value = schema.b()
            val pos = parseNestedMessage(value, schema, data, position, limit, i, state)
            schema.a(value)
            state.c = value
            return pos
        }

        @JvmStatic
        @Throws(A0_2::class)
        public fun parseRepeatedMessageField(
            schema: P0_2,
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: x0_2,
            state: i0_2,
        ): Int {
            // Reads the first length-prefixed element, then keeps reading while the next tag
            // equals tag. When a different tag appears, it returns the position before that tag,
            // so the caller can read the tag again. Reaching limit also stops the loop.
            val value = schema.b()
            var pos = parseLengthPrefixedMessage(value, schema, data, position, limit, state)
            schema.a(value)
            state.c = value
            list.add(value)
            while (pos < limit) {
                val nextPos = readVarint32(data, pos, state)
                if (tag != state.a) {
                    break
                }
                val nextValue = schema.b()
                pos = parseLengthPrefixedMessage(nextValue, schema, data, nextPos, limit, state)
                schema.a(nextValue)
                state.c = nextValue
                list.add(nextValue)
            }
            return pos
        }

        @JvmStatic
        @Throws(A0_2::class)
        public fun readPackedVarint32(data: ByteArray, position: Int, list: x0_2, state: i0_2): Int {
            // Packed form: a byte count, then varints back to back, each added through u0_2.k.
            // Example: 03 01 96 01 gives 1 and 150 and returns 4. A list that is not a u0_2 fails
            // the cast.
            val ints = list as u0_2
            var pos = readVarint32(data, position, state)
            val end = state.a + pos
            while (pos < end) {
                pos = readVarint32(data, pos, state)
                ints.k(state.a)
            }
            // A last varint that runs past end leaves pos beyond it. That case is caught here and
            // reported as truncation.
            if (pos != end) {
                throw A0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
            }
            return pos
        }

        @JvmStatic
        @Throws(A0_2::class)
        public fun readStringUtf8(data: ByteArray, position: Int, state: i0_2): Int {
            // Decodes a length-prefixed UTF-8 field into a String in state.c. Malformed sequences
            // throw A0_2 and are never replaced.
            var pos = readVarint32(data, position, state)
            val len = state.a
            if (len < 0) {
                throw A0_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.", 0)
            }
            if (len == 0) {
                state.c = ""
                return pos
            }
            a1_2.a
            val size = data.size
            // OR-ing the three values sets the sign bit if any of them is negative, so one test
            // covers every bound. Example: size 10, pos 8 and len 5 give -3 and throw.
            if (((size - pos - len) or (pos or len)) < 0) {
                throw ArrayIndexOutOfBoundsException(
                    String.format("buffer length=%d, index=%d, size=%d", size, pos, len)
                )
            }

            val limit = pos + len
            // No byte ever yields more than one char, since four bytes yield two. So len chars are
            // always enough, and outPos marks how many are used.
            val chars = CharArray(len)
            var outPos = 0

            // Fast loop for ASCII characters
            while (pos < limit) {
                val byte1 = data[pos]
                // Bytes are signed, so anything from 0x80 up reads as negative and leaves the
                // ASCII fast path.
                if (byte1 < 0) break
                pos++
                chars[outPos++] = byte1.toInt().toChar()
            }

            // The signed lead byte picks the branch: below -32 means two bytes, below -16 three,
            // otherwise four. Stray continuation bytes land in the two-byte branch, where the -62
            // test rejects them, along with C0 and C1.
            while (pos < limit) {
                val byte1 = data[pos++]
                if (byte1 >= 0) {
                    // 1-byte sequence: U+0000..U+007F
                    chars[outPos++] = byte1.toInt().toChar()
                    // Copies a whole ASCII run after a multi-byte character, so the lead-byte
                    // branches are not tested again for each byte.
                    while (pos < limit) {
                        val c = data[pos]
                        if (c < 0) break
                        pos++
                        chars[outPos++] = c.toInt().toChar()
                    }
                } else if (byte1 < -32) {
                    // 2-byte sequence: U+0080..U+07FF
                    if (pos >= limit) throw A0_2("Protocol message had invalid UTF-8.", 0)
                    val byte2 = data[pos++]
                    if (byte1 < -62 || Utf8Checks.isNotTrailingByte(byte2)) {
                        throw A0_2("Protocol message had invalid UTF-8.", 0)
                    }
                    // Example: C3 A9 gives 0x29 or (3 shl 6), which is 0xE9.
                    chars[outPos++] = ((byte2.toInt() and 0x3F) or ((byte1.toInt() and 0x1F) shl 6)).toChar()
                } else if (byte1 < -16) {
                    // 3-byte sequence: U+0800..U+FFFF (excluding surrogates)
                    if (pos >= limit - 1) throw A0_2("Protocol message had invalid UTF-8.", 0)
                    val byte2 = data[pos++]
                    val byte3 = data[pos++]
                    if (Utf8Checks.isNotTrailingByte(byte2) ||
                        // Overlong encoding
                        (byte1 == (-32).toByte() && byte2 < -96) ||
                        // UTF-16 surrogates are not allowed in UTF-8
                        (byte1 == (-19).toByte() && byte2 >= -96) ||
                        Utf8Checks.isNotTrailingByte(byte3)
                    ) {
                        throw A0_2("Protocol message had invalid UTF-8.", 0)
                    }
                    // Example: E2 82 AC gives 0x2000 or 0x80 or 0x2C, which is 0x20AC.
                    chars[outPos++] = (
                        ((byte2.toInt() and 0x3F) shl 6) or
                            ((byte1.toInt() and 0x0F) shl 12) or
                            (byte3.toInt() and 0x3F)
                        ).toChar()
                } else {
                    // 4-byte sequence: U+10000..U+10FFFF, stored as a surrogate pair
                    if (pos >= limit - 2) throw A0_2("Protocol message had invalid UTF-8.", 0)
                    val byte2 = data[pos++]
                    val byte3 = data[pos++]
                    val byte4 = data[pos++]

                    // The shifted sum is nonzero when the lead byte and second byte encode a value
                    // below U+10000 or above U+10FFFF. F0 needs a second byte of 90 or more, and
                    // F4 one below 90.
                    if (Utf8Checks.isNotTrailingByte(byte2) ||
                        ((byte2 + 112 + (byte1.toInt() shl 28)) shr 30) != 0 ||
                        Utf8Checks.isNotTrailingByte(byte3) ||
                        Utf8Checks.isNotTrailingByte(byte4)
                    ) {
                        throw A0_2("Protocol message had invalid UTF-8.", 0)
                    }

                    val codePoint = ((byte2.toInt() and 0x3F) shl 12) or
                        ((byte1.toInt() and 0x07) shl 18) or
                        ((byte3.toInt() and 0x3F) shl 6) or
                        (byte4.toInt() and 0x3F)

                    // Example: F0 9F 98 80 decodes to 0x1F600. 0x7D plus 55232 gives 0xD83D, and
                    // the low bits 0x200 plus 56320 give 0xDE00.
                    chars[outPos] = ((codePoint ushr 10) + 55232).toChar()
                    chars[outPos + 1] = ((codePoint and 0x3FF) + 56320).toChar()
                    outPos += 2
                }
            }

            // Only the first outPos chars are used, because multi-byte sequences leave the end of
            // the array empty.
            state.c = String(chars, 0, outPos)
            return limit
        }

        /**
         * Reads a single field with the given tag into [unknownFields].
         * @return the position after the field.
         */
        @JvmStatic
        @Throws(A0_2::class)
        public fun skipField(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            unknownFields: T0,
            state: i0_2,
        ): Int {
            // The low three bits of a tag hold the wire type and the rest hold the field number,
            // so field number zero is rejected before anything is read.
            if (tag ushr 3 == 0) {
                // If we actually read zero (or any tag number corresponding to field
                // zero), that's not a valid tag.
                throw A0_2("Protocol message contained an invalid tag (zero).", 0)
            }
            var pos = position
            when (tag and 7) {
                // Varint: the 64-bit value from state.b is stored under the tag.
                0 -> {
                    pos = readVarint64(data, pos, state)
                    unknownFields.c(tag, state.b)
                    return pos
                }
                // Fixed 64-bit value, read little-endian; it always takes 8 bytes.
                1 -> {
                    unknownFields.c(tag, readLittleEndianLong(pos, data))
                    return pos + 8
                }
                2 -> {
                    pos = readVarint32(data, pos, state)
                    val length = state.a
                    if (length < 0) {
                        throw A0_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.", 0)
                    }
                    if (length > data.size - pos) {
                        throw A0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
                    }
                    if (length == 0) {
                        unknownFields.c(tag, l0_2.Z)
                    } else {
                        unknownFields.c(tag, l0_2.k(data, pos, length))
                    }
                    return pos + length
                }
                // Start-group: the end tag keeps the field number and uses wire type 4. Example:
                // tag 0x0B, which is field 1 of type 3, expects the end tag 0x0C.
                3 -> {
                    val endtag = (tag and 7.inv()) or 4
                    val groupFields = T0.b()
                    // The same counter tracks nested messages, so mixing groups and messages still
                    // stops at 100 levels.
                    state.d++
                    if (state.d >= 100) {
                        throw A0_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0)
                    }
                    var subTag = 0
                    // Fields inside the group are gathered into their own groupFields, then stored
                    // as one value under the group tag.
                    while (pos < limit) {
                        pos = readVarint32(data, pos, state)
                        subTag = state.a
                        if (subTag == endtag) {
                            break
                        }
                        // Parse the field itself, which could recursively be a group.
                        pos = skipField(subTag, data, pos, limit, groupFields, state)
                    }
                    // The counter is lowered first. Then input that ran out before the end tag, or
                    // went past limit, fails the parse.
                    state.d--
                    if (pos > limit || subTag != endtag) {
                        throw A0_2("Failed to parse the message.", 0)
                    }
                    unknownFields.c(tag, groupFields)
                    return pos
                }
                5 -> {
                    // Fixed 32-bit value, read little-endian; it always takes 4 bytes.
                    unknownFields.c(tag, readLittleEndianInt(pos, data))
                    return pos + 4
                }
                else -> throw A0_2("Protocol message contained an invalid tag (zero).", 0)
            }
        }

        @JvmStatic
        public fun readVarint32(data: ByteArray, position: Int, state: i0_2): Int {
            // Values from 0 to 127 are finished inline. A byte with its top bit set goes to the
            // slow path. The value ends up in state.a.
            val pos = position + 1
            val firstByte = data[position]
            if (firstByte >= 0) {
                state.a = firstByte.toInt()
                return pos
            }
            return readVarint32SlowPath(firstByte.toInt(), data, pos, state)
        }

        @JvmStatic
        public fun readVarint32SlowPath(firstByte: Int, data: ByteArray, position: Int, state: i0_2): Int {
            var pos = position
            // Gathers 7 bits per byte, lowest group first, until a byte with its top bit clear.
            // Example: AC 02 gives 44 or (2 shl 7), which is 300, in two bytes.
            var result = firstByte and 0x7F
            val byte2 = data[pos++]
            if (byte2 >= 0) {
                // A non-negative byte already has its top bit clear, so it is shifted in whole
                // without masking.
                state.a = result or (byte2.toInt() shl 7)
                return pos
            }
            result = result or ((byte2.toInt() and 0x7F) shl 7)
            val byte3 = data[pos++]
            if (byte3 >= 0) {
                state.a = result or (byte3.toInt() shl 14)
                return pos
            }
            result = result or ((byte3.toInt() and 0x7F) shl 14)
            val byte4 = data[pos++]
            if (byte4 >= 0) {
                state.a = result or (byte4.toInt() shl 21)
                return pos
            }
            result = result or ((byte4.toInt() and 0x7F) shl 21)
            val byte5 = data[pos++]
            if (byte5 >= 0) {
                state.a = result or (byte5.toInt() shl 28)
                return pos
            }
            // Bits of the fifth byte above bit 31 fall off the int. A ten-byte encoding of a
            // negative 64-bit value therefore keeps only its low 32 bits.
            result = result or ((byte5.toInt() and 0x7F) shl 28)
            // Discard the remaining bytes of an over-long varint.
            while (data[pos++] < 0) {
            }
            state.a = result
            return pos
        }

        @JvmStatic
        public fun readRepeatedVarint32(
            tag: Int,
            data: ByteArray,
            position: Int,
            i: Int,
            list: x0_2,
            state: i0_2,
        ): Int {
            // Non-packed repeated field: reads one value, then reads another after each following
            // tag equal to tag, while pos stays below i. When a different tag appears, it returns
            // the position before that tag.
            val ints = list as u0_2
            var pos = readVarint32(data, position, state)
            ints.k(state.a)
            while (pos < i) {
                val tmp = readVarint32(data, pos, state)
                if (tag != state.a) {
                    break
                }
                pos = readVarint32(data, tmp, state)
                ints.k(state.a)
            }
            return pos
        }

        @JvmStatic
        public fun readVarint64(data: ByteArray, position: Int, state: i0_2): Int {
            // Same 7-bit little-endian scheme as readVarint32, but into a Long in state.b.
            // Example: 96 01 gives 150 and returns position + 2.
            val first = data[position].toLong()
            if (first >= 0L) {
                state.b = first
                return position + 1
            }
            var pos = position + 2
            var b = data[position + 1]
            // The first two bytes are combined before the loop. The loop then adds one byte per
            // pass while the previous byte had its top bit set.
            var x = (first and 0x7FL) or ((b.toLong() and 0x7FL) shl 7)
            var shift = 7
            while (b < 0) {
                b = data[pos]
                shift += 7
                x = x or ((b.toLong() and 0x7FL) shl shift)
                pos++
            }
            state.b = x
            return pos
        }

        /**
         * Reads fixed 64-bit value from buffer.
         */
        @JvmStatic
        public fun readLittleEndianLong(pos: Int, data: ByteArray): Long {
            // Same as readLittleEndianInt over eight bytes. Masking each byte as a Long keeps
            // shifts past 31 bits correct.
            return ((data[pos].toLong() and 0xFFL)) or
                ((data[pos + 1].toLong() and 0xFFL) shl 8) or
                ((data[pos + 2].toLong() and 0xFFL) shl 16) or
                ((data[pos + 3].toLong() and 0xFFL) shl 24) or
                ((data[pos + 4].toLong() and 0xFFL) shl 32) or
                ((data[pos + 5].toLong() and 0xFFL) shl 40) or
                ((data[pos + 6].toLong() and 0xFFL) shl 48) or
                ((data[pos + 7].toLong() and 0xFFL) shl 56)
        }

        @JvmStatic
        @Throws(A0_2::class)
        public fun parseNestedMessage(
            c: Any,
            schema: P0_2,
            data: ByteArray,
            position: Int,
            limit: Int,
            i: Int,
            state: i0_2,
        ): Int {
            // Raises the nesting counter, lets J0_2.t parse into c from position to limit, lowers
            // the counter, and leaves c in state.c. A schema that is not a J0_2 fails the cast.
            val messageSchema = schema as J0_2
            state.d++
            if (state.d >= 100) {
                throw A0_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0)
            }
            val pos = messageSchema.t(c, data, position, limit, i, state)
            state.d--
            state.c = c
            return pos
        }

        @JvmStatic
        @Throws(A0_2::class)
        public fun parseLengthPrefixedMessage(
            c: Any,
            schema: P0_2,
            data: ByteArray,
            position: Int,
            limit: Int,
            state: i0_2,
        ): Int {
            // The length is read inline when it fits in one byte and through the slow path
            // otherwise. The returned end comes from that length, whatever schema.i reads.
            var pos = position + 1
            var length = data[position].toInt()
            if (length < 0) {
                pos = readVarint32SlowPath(length, data, pos, state)
                length = state.a
            }
            // Example: limit 10, pos 2 and length 9 would end at 11, so it throws. A length of 8
            // passes.
            if (length < 0 || length > limit - pos) {
                throw A0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
            }
            state.d++
            if (state.d >= 100) {
                throw A0_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0)
            }
            val end = pos + length
            schema.i(c, data, pos, end, state)
            state.d--
            state.c = c
            return end
        }

        @Composable
        @JvmStatic
        public fun ComposeDialogHost(
            onClose: () -> Unit,
            options: DialogOptions = DialogOptions(7),
            content: @Composable () -> Unit,
        ) {
            // Hosts content in a DialogWindow whose composition is a child of the caller's, so it
            // sees the caller's composition locals.
            val view = LocalView.current
            val density = LocalDensity.current
            val layoutDirection = LocalLayoutDirection.current
            val parentComposition = rememberCompositionContext()
            // Holding content as updated state lets recomposition swap the lambda without
            // rebuilding the window.
            val currentContent = rememberUpdatedState(content)
            // The id survives recreation through rememberSaveable. The window itself is rebuilt
            // only when view or density changes.
            val dialogId = rememberSaveable { UUID.randomUUID() }
            val dialog = remember(view, density) {
                DialogWindow(onClose, options, view, layoutDirection, density, dialogId).apply {
                    layout.setParentCompositionContext(parentComposition)
                    layout.contentState.value = { currentContent.value() }
                    layout.shouldCreateComposition = true
                    layout.createComposition()
                }
            }
            // Keyed on dialog, so show runs for each dialog that is built.
            LaunchedEffect(dialog) {
                dialog.show()
            }
            // When the host leaves composition, or a new window replaces the old one, the old
            // window is dismissed and its composition disposed.
            DisposableEffect(dialog) {
                onDispose {
                    dialog.dismiss()
                    dialog.disposeComposition()
                }
            }
            // Runs after each applied recomposition. Changed onClose, options or layout direction
            // therefore reach the live window without rebuilding it.
            SideEffect {
                dialog.updateParameters(onClose, options, layoutDirection)
            }
        }

        /**
         * Shows a sheet for entering text that is handed to [onSubmit].
         */
        @Composable
        @JvmStatic
        public fun showSubmitDialog(
            onDismiss: () -> Unit,
            onSubmit: (String) -> Unit,
            modifier: Modifier,
        ) {
            // The sheet's look comes from SheetDefaults.appearance(), and its body is a SubmitForm
            // that receives onSubmit.
            ModalSheet(
                onDismiss,
                modifier,
                appearance = SheetDefaults.appearance(),
                content = { SubmitForm(onSubmit) },
            )
        }

        @Composable
        @JvmStatic
        public fun ResetButton(
            onReset: () -> Unit,
            modifier: Modifier,
        ) {
            PlainButton(
                onClick = onReset,
                modifier = modifier,
                content = ResetLabel.content,
            )
        }

        @JvmStatic
        public fun newPathMeasure(): PathMeasurer {
            // Each call wraps a new platform PathMeasure, so the returned measurers share no
            // state.
            return PathMeasurer(PathMeasure())
        }

        @Composable
        @JvmStatic
        public fun ProvideCompositionHost(
            modifier: Modifier,
            content: @Composable () -> Unit,
        ) {
            // Content is measured and placed by the shared ContentMeasurePolicy object. remember
            // keeps that reference the same across recompositions.
            val measurePolicy = remember { ContentMeasurePolicy }
            Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
        }

        /** Waits until every pointer of an event on the main pass is down. */
        @JvmStatic
        public suspend fun awaitMainDispatch(coroutineContext: PointerScope): TouchEvent {
            var event: TouchEvent
            do {
                // Events in which any pointer is not down are thrown away. The wait ends only on a
                // matching event or when the scope is cancelled.
                event = coroutineContext.awaitEvent(EventPass.Main)
            } while (!event.changes.all { TouchChecks.isDown(it) })
            return event
        }

        @JvmStatic
        public suspend fun awaitAndDispatch(
            coroutineContext: PointerScope,
            dispatcher: MouseObserver,
            action: ClickCounter,
            history: TouchEvent,
        ) {
            // Counts this click first; the count then selects the adjustment. When onStart returns
            // false, the method returns without calling onEnd. If the drag throws or is cancelled,
            // onEnd is skipped too.
            action.update(history)
            val gesture = history.changes[0]
            val clicks = action.clicks
            val contentType = when (clicks) {
                1 -> Adjustments.forOneClick
                2 -> Adjustments.forTwoClicks
                else -> Adjustments.forMoreClicks
            }
            if (!dispatcher.onStart(gesture.position, contentType, clicks)) {
                return
            }
            val hasScrolled = Ref.BooleanRef()
            // Multi-click gestures start with the flag set. For one click it starts false and goes
            // to MouseDragStep as a shared reference, which may change it during the drag.
            hasScrolled.element = !contentType.equals(Adjustments.forOneClick)
            val events = DragSupport.drag(
                coroutineContext,
                gesture.id,
                MouseDragStep(dispatcher, contentType, hasScrolled, 15),
            )
            // After a drag that ended normally with the flag set, the releases in the last event
            // are consumed, so later handlers see them as handled.
            if (events && hasScrolled.element) {
                coroutineContext.handler.lastEvent.changes.forEach { change ->
                    if (TouchChecks.isReleased(change)) change.consume()
                }
            }
            dispatcher.onEnd()
        }

        @JvmStatic
        public suspend fun dispatchWithCleanup(
            coroutineContext: PointerScope,
            dispatcher: ClickMouseObserver,
            action: ClickCounter,
            history: TouchEvent,
        ) {
            // Same flow as awaitAndDispatch, with four differences. The ClickCounter is not
            // updated. The down change is consumed. 14 is passed to MouseDragStep instead of 15.
            // finally ensures onEnd after a successful onStart, even on cancellation.
            val gesture = history.changes[0]
            val clicks = action.clicks
            val contentType = when (clicks) {
                1 -> Adjustments.forOneClick
                2 -> Adjustments.forTwoClicks
                else -> Adjustments.forMoreClicks
            }
            if (!dispatcher.onStart(gesture.position, contentType, clicks)) {
                return
            }
            try {
                gesture.consume()
                val hasScrolled = Ref.BooleanRef()
                hasScrolled.element = !contentType.equals(Adjustments.forOneClick)
                val events = DragSupport.drag(
                    coroutineContext,
                    gesture.id,
                    MouseDragStep(dispatcher, contentType, hasScrolled, 14),
                )
                if (events && hasScrolled.element) {
                    coroutineContext.handler.lastEvent.changes.forEach { change ->
                        if (TouchChecks.isReleased(change)) change.consume()
                    }
                }
            } finally {
                dispatcher.onEnd()
            }
        }

        @JvmStatic
        public suspend fun handleTimeoutDrag(
            coroutineContext: PointerScope,
            dispatcher: HandleObserver,
            history: TouchEvent,
        ) {
            try {
                // Waits up to the press timeout. Cancel ends with no callbacks. Up gives onStart,
                // then onStop. Drag reports the stored amount through onDrag first. A timeout,
                // which is what null becomes, goes straight to the drag. Cancellation while
                // waiting still calls onCancel before rethrowing, even though onStart never ran.
                val oldGesture = history.changes.first()
                val pointerId = oldGesture.id
                // Passed to PressWatcher as a reference, so any amount it stores can be read after
                // the wait.
                val direction = Ref.LongRef()
                // Both coordinates NaN: no drag amount yet.
                direction.element = 9205357640488583168L
                val timeout = coroutineContext.viewConfig().pressTimeout()
                val result = coroutineContext.awaitWithTimeout(timeout, PressWatcher(pointerId, direction))
                    ?: PressResult.Timeout
                if (result == PressResult.Cancel) {
                    return
                }
                dispatcher.onStart(oldGesture.position)
                if (result == PressResult.Up) {
                    dispatcher.onStop()
                    return
                }
                if (result == PressResult.Drag) {
                    dispatcher.onDrag(direction.element)
                }
                // A drag that ends normally consumes the releases and calls onStop. Any other
                // outcome calls onCancel.
                val success = DragSupport.drag(coroutineContext, pointerId, DragForwarder(dispatcher, 1))
                if (success) {
                    coroutineContext.handler.lastEvent.changes.forEach { change ->
                        if (TouchChecks.isReleased(change)) change.consume()
                    }
                    dispatcher.onStop()
                } else {
                    dispatcher.onCancel()
                }
            } catch (e: CancellationException) {
                dispatcher.onCancel()
                throw e
            }
        }

        @JvmStatic
        public suspend fun handleTimedOutEvent(
            coroutineContext: PointerScope,
            dispatcher: HandleObserver,
            history: TouchEvent,
        ) {
            try {
                // Nothing happens when awaitHold returns null or the held pointer has moved the
                // slop distance or more from its down position. Otherwise onStart gets the held
                // position and the drag ends in onStop or onCancel.
                val referenceGesture = history.changes.first()
                val resolved = DragSupport.awaitHold(coroutineContext, referenceGesture.id)
                if (resolved == null || !isCloseEnough(coroutineContext.viewConfig(), referenceGesture, resolved)) {
                    return
                }
                dispatcher.onStart(resolved.position)
                val success = DragSupport.drag(coroutineContext, resolved.id, DragForwarder(dispatcher, 2))
                if (success) {
                    coroutineContext.handler.lastEvent.changes.forEach { change ->
                        if (TouchChecks.isReleased(change)) change.consume()
                    }
                    dispatcher.onStop()
                } else {
                    dispatcher.onCancel()
                }
            } catch (e: CancellationException) {
                dispatcher.onCancel()
                throw e
            }
        }

        @JvmStatic
        public suspend fun handleCancellableEvent(
            coroutineContext: PointerScope,
            dispatcher: DragObserver,
            history: TouchEvent,
        ) {
            try {
                // Same sequence as handleTimedOutEvent, but for a DragObserver and with 3 passed
                // to DragForwarder.
                val referenceGesture = history.changes.first()
                val resolved = DragSupport.awaitHold(coroutineContext, referenceGesture.id)
                if (resolved == null || !isCloseEnough(coroutineContext.viewConfig(), referenceGesture, resolved)) {
                    return
                }
                dispatcher.onStart(resolved.position)
                val success = DragSupport.drag(coroutineContext, resolved.id, DragForwarder(dispatcher, 3))
                if (success) {
                    coroutineContext.handler.lastEvent.changes.forEach { change ->
                        if (TouchChecks.isReleased(change)) change.consume()
                    }
                    dispatcher.onStop()
                } else {
                    dispatcher.onCancel()
                }
            } catch (e: CancellationException) {
                dispatcher.onCancel()
                throw e
            }
        }

        @JvmStatic
        public fun collectTokens(outTokens: TokenSet, pattern: Pattern) {
            // Walks the pattern tree depth-first and adds each TokenPattern's token in order.
            // Choices add the tokens of every alternative. Any Pattern type other than the six
            // handled here throws NoWhenBranchMatchedException.
            when (pattern) {
                is TokenPattern -> {
                    outTokens.add(pattern.token)
                }
                is ChoicePattern -> {
                    for (choice in pattern.patterns) {
                        collectTokens(outTokens, choice)
                    }
                }
                is EmptyPattern -> {
                    // No tokens
                }
                is WrappedPattern -> {
                    collectTokens(outTokens, pattern.pattern)
                }
                is SequencePattern -> {
                    collectTokens(outTokens, pattern.first)
                    for (next in pattern.rest) {
                        collectTokens(outTokens, next)
                    }
                }
                is NamedPattern -> {
                    collectTokens(outTokens, pattern.subPattern)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        public fun ScaledText.applyFontScale(fontScale: Float): ScaledText {
            val currentSize = size
            // A text that already has a size is returned as is.
            if (currentSize != null) return this
            // Uses StyleDefaults.fontScale when fontScale is NaN, with a lower bound of 1 and the
            // original unit kept. Example: fontSize 14 with fontScale 36 gives 14 × 1.5, which is
            // 21.
            val scaleFactor = (if (fontScale.isNaN()) StyleDefaults.fontScale else fontScale) / 72 + 1
            val newFontSize = TextUnits.withValue(
                FloatBounds.atLeast(TextUnits.valueOf(fontSize) * scaleFactor, 1.0f),
                fontSize,
            )
            return ScaledText(newFontSize, spacing, currentSize)
        }

        @JvmStatic
        public fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: TargetSize,
            scale: ScaleMode,
            allowInexactSize: Boolean,
        ): Bitmap {
            // The drawable's own bitmap is returned when its config matches and either an inexact
            // size is allowed or DecodeMath reports a scale of exactly 1. Anything else is drawn
            // into a new bitmap.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A null or unsupported config falls back to ARGB_8888 here and in the drawing
                // path below.
                val safeConfig = if (config != null && !BitmapConfigs.isUnsupported(config)) config else Bitmap.Config.ARGB_8888
                if (bitmap.config == safeConfig) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    // targetSize packs the width into the high 32 bits and the height into the low
                    // 32 bits, which the next call unpacks.
                    val dstSize = DecodeMath.targetSize(bitmap.width, bitmap.height, size, scale, TargetSize.DEFAULT)
                    val safeScale = DecodeMath.scaleFactor(
                        bitmap.width,
                        bitmap.height,
                        (dstSize shr 32).toInt(),
                        (dstSize and 0xFFFFFFFFL).toInt(),
                        scale,
                    )
                    if (safeScale == 1.0) {
                        return bitmap
                    }
                }
            }

            val mutableDrawable = drawable.mutate()
            // A drawable whose intrinsic size is zero or negative is sized as 512 per side before
            // scaling.
            val initialWidth = DrawableSizes.width(mutableDrawable).takeIf { it > 0 } ?: 512
            val initialHeight = DrawableSizes.height(mutableDrawable).takeIf { it > 0 } ?: 512

            val dstSize = DecodeMath.targetSize(initialWidth, initialHeight, size, scale, TargetSize.DEFAULT)
            val safeScale = DecodeMath.scaleFactor(
                initialWidth,
                initialHeight,
                (dstSize shr 32).toInt(),
                (dstSize and 0xFFFFFFFFL).toInt(),
                scale,
            )
            // Example: a 100×50 drawable with a scale of 2.0 gives a 200×100 bitmap.
            val safeWidth = (initialWidth * safeScale).roundToInt()
            val safeHeight = (safeScale * initialHeight).roundToInt()

            val safeConfig = if (config == null || BitmapConfigs.isUnsupported(config)) Bitmap.Config.ARGB_8888 else config
            val bitmap = Bitmap.createBitmap(safeWidth, safeHeight, safeConfig)

            // The edges are copied into locals because bounds returns the drawable's live Rect,
            // which setBounds would overwrite.
            val oldBounds = mutableDrawable.bounds
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom
            // The bounds match the bitmap only while drawing and are then restored, so the
            // drawable keeps its layout bounds.
            mutableDrawable.setBounds(0, 0, safeWidth, safeHeight)
            mutableDrawable.draw(Canvas(bitmap))
            mutableDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

            return bitmap
        }

        @JvmStatic
        public fun createTypeface(familyTypeface: Typeface?, style: Int, variable: Boolean): Typeface {
            // Passes straight through to the platform's three-argument Typeface.create, which
            // exists from API 28.
            return Typeface.create(familyTypeface, style, variable)
        }

        /**
         * Builds an enabled schedule in the current time zone; bits 4, 8 and 16 of [defaults]
         * drop the delay, the interval and [at].
         */
        @JvmStatic
        fun createTaskSchedule(
            cadence: TaskCadence,
            input: String,
            delaySeconds: Int?,
            intervalSeconds: Int?,
            at: String?,
            defaults: Int,
        ): CreateTaskScheduleRequest {
            val delay = if ((defaults and 4) != 0) null else delaySeconds
            val interval = if ((defaults and 8) != 0) null else intervalSeconds
            val time = if ((defaults and 0x10) != 0) null else at
            // The zone is read when called, so the same arguments can give different requests in
            // different zones. Example: defaults 0x18 keeps delaySeconds but sets interval and at
            // to null.
            val zoneId = ZoneSource.current().zone.id
            return CreateTaskScheduleRequest(cadence, true, null, zoneId, input, delay, interval, time)
        }

        @JvmStatic
        public fun createViewModel(modelClass: Class<*>): ViewModel {
            // Needs a no-argument constructor. A non-public one fails with IllegalAccessException.
            // These three reflection failures become RuntimeException. A class that is not a
            // ViewModel fails the cast, and errors thrown by the constructor arrive as
            // InvocationTargetException, which is not caught.
            return try {
                modelClass.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        @JvmStatic
        public fun isCloseEnough(viewConfig: TouchConfig, first: TouchChange, second: TouchChange): Boolean {
            // True only when the distance is strictly below the slop for the first change's
            // pointer type; a distance equal to the slop counts as too far.
            val maxDistance = DragSupport.slop(viewConfig, first.type)
            return Points.distance(Points.minus(first.position, second.position)) < maxDistance
        }

        /**
         * Returns `true` if the default display is in HDR mode and supports Dolby Vision.
         */
        @JvmStatic
        public fun supportsHdr(context: Context): Boolean {
            // A missing display service or default display gives false. The display must currently
            // report HDR and also list Dolby Vision among its types.
            val display = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?)
                ?.getDisplay(Display.DEFAULT_DISPLAY)
            return display != null &&
                display.isHdr &&
                display
                    .hdrCapabilities
                    .supportedHdrTypes
                    .any { it == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION }
        }

        @JvmStatic
        fun createDefaultInstance(): StateHolder {
            return StateHolder()
        }

        @JvmStatic
        fun measureSpannedTextBounds(
            textPaint: TextPaint,
            text: CharSequence,
            start: Int,
            end: Int,
        ): Rect {
            if (text is Spanned) {
                // Starting at start - 1 also finds a span that begins exactly at start. The result
                // equals end only when no metric-affecting transition lies in the range.
                if (text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
                    // Spans that change the metrics are measured run by run.
                    val bounds = Rect()
                    val tmpRect = Rect()
                    val workPaint = TextPaint()
                    var runStart = start
                    while (runStart < end) {
                        val runEnd = text.nextSpanTransition(runStart, end, MetricAffectingSpan::class.java)
                        val spans = text.getSpans(runStart, runEnd, MetricAffectingSpan::class.java)
                        // The paint is reset from textPaint for each run, so one run's spans do
                        // not carry over into the next.
                        workPaint.set(textPaint)
                        for (span in spans) {
                            // Spans of zero length are skipped.
                            if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                                span.updateMeasureState(workPaint)
                            }
                        }
                        // Before API 29, getTextBounds takes no CharSequence, so a String copy is
                        // measured with the same indices.
                        if (Build.VERSION.SDK_INT >= 29) {
                            workPaint.getTextBounds(text, runStart, runEnd, tmpRect)
                        } else {
                            workPaint.getTextBounds(text.toString(), runStart, runEnd, tmpRect)
                        }
                        // Runs are laid side by side from 0, with the top taken as the minimum and
                        // the bottom as the maximum. Example: widths 10 and 15 with tops -8 and
                        // -12 give right 25 and top -12.
                        val left = bounds.right
                        bounds.right = left + tmpRect.width()
                        bounds.top = Math.min(bounds.top, tmpRect.top)
                        bounds.bottom = Math.max(bounds.bottom, tmpRect.bottom)
                        runStart = runEnd
                    }
                    return bounds
                }
            }
            val bounds = Rect()
            if (Build.VERSION.SDK_INT >= 29) {
                textPaint.getTextBounds(text, start, end, bounds)
            } else {
                textPaint.getTextBounds(text.toString(), start, end, bounds)
            }
            return bounds
        }

        @JvmStatic
        fun touchConfigHolder() {
            // Only reads GestureDefaults.instance and discards the value; nothing is returned.
            GestureDefaults.instance
        }

        @JvmStatic
        public fun horizontalScrollFactor(configuration: ViewConfiguration): Float {
            // Thin static wrapper, the horizontal counterpart of verticalScrollFactor.
            return configuration.getScaledHorizontalScrollFactor()
        }
    }
}
