/*
 * Gathers unrelated helpers in a companion beside a kotlinx.serialization Decoder base: number,
 * base64 and value-tree conversions, a work-queue limit check, shared executors, font fetching,
 * color and texture matrices, and composables written directly against the Composer. Those
 * composables fold changed into a dirty mask of three-bit slots per parameter, skip when every
 * slot reads unchanged and the composer is skipping, and register a restart scope; many also
 * remember lambdas keyed on those slots. CameraPreview feeds CameraViewfinder, which feeds
 * FocusIndicator; Viewfinder feeds ViewfinderSurface; IconTextChip feeds OverlappingIcons. The
 * Decoder part forwards element reads to plain reads and returns itself for structures and inline
 * values.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.support

import ai.x.grok.R
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.text.TextUtils
import android.text.style.TtsSpan
import android.view.textclassifier.TextClassification
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.camera.core.impl.utils.executor.DirectExecutor
import androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService
import androidx.camera.core.impl.utils.executor.HighPriorityExecutor
import androidx.camera.core.impl.utils.executor.IoExecutor
import androidx.camera.core.impl.utils.executor.MainThreadExecutor
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.camera.compose.CameraXViewfinder
import androidx.camera.core.SurfaceRequest
import androidx.camera.viewfinder.compose.MutableCoordinateTransformer
import androidx.camera.viewfinder.compose.internal.TransformUtil
import androidx.camera.viewfinder.compose.internal.viewfinderLayout
import androidx.camera.viewfinder.compose.internal.viewfinderSurfaceInit
import androidx.camera.viewfinder.core.ImplementationMode
import androidx.camera.viewfinder.core.TransformationInfo
import androidx.camera.viewfinder.core.ViewfinderSurfaceRequest
import androidx.camera.viewfinder.internal.quirk.DeviceQuirks
import androidx.camera.viewfinder.internal.quirk.SurfaceViewNotCroppedByParentQuirk
import androidx.camera.viewfinder.internal.quirk.SurfaceViewStretchedQuirk
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.AndroidEmbeddedExternalSurface
import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import camera.controller.AgeVerificationUiStateCompanion
import camera.state.LoadState
import kotlin.math.roundToInt
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import runtime.call
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkContinuationImpl
import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.i2_2
import com.google.android.gms.internal.measurement.w_2
import camera.CameraInfoWrapper
import camera.device.CameraDeviceQuirks
import cameracore.CameraLogger
import Fc.B_2
import app.ui.sizes.AccountIconKt
import app.ui.sizes.MediumSize
import app.chat.list.HistorySectionContent as Y0
import androidx.compose.ui.platform.LocalInspectionMode
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.CompositeDecoder
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureCallbacks
import androidx.compose.foundation.text.modifiers.makeLegacySelectionModifier
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.updateChangedFlags
import app.theme.ThemeDefaults
import iconview.IconViews
import text.TextComposables
import app.composable.ComposableLambdas
import app.theme.ThemeMode
import app.ui.compose2.ThemeModeLocals
import app.ui.compose2.TypographyLocals
import app.chat2.J0_2
import androidx.compose.ui.graphics.Matrix as ComposeMatrix
import com.halilibo.richtext.ui.Text
import com.halilibo.richtext.ui.currentContentColor
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.currentRichTextStyle
import com.halilibo.richtext.ui.string.InlineContent
import com.halilibo.richtext.ui.string.MarkdownAnimationState
import com.halilibo.richtext.ui.string.RichTextRenderOptions
import com.halilibo.richtext.ui.string.RichTextString
import com.halilibo.richtext.ui.string.RichTextStringStyle
import com.halilibo.richtext.ui.string.inlineConstraintsLayout
import com.halilibo.richtext.ui.string.inlineContentBody
import com.halilibo.richtext.ui.string.inlineContentEntry
import com.halilibo.richtext.ui.string.phraseEffect
import com.halilibo.richtext.ui.string.phraseText
import com.halilibo.richtext.ui.string.phraseUpdater
import com.halilibo.richtext.ui.util.PhraseAnnotatedString
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import kotlin.coroutines.EmptyCoroutineContext
import androidx.core.provider.CallbackWrapper
import androidx.core.provider.FontRequest
import androidx.core.provider.FontRequestWorker
import androidx.core.provider.FontsContractCompat
import androidx.core.provider.RequestExecutor
import java.util.concurrent.Callable
import java.util.function.Consumer
import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme.GrokTheme
import app.theme.ThemeProvider
import app.ui.tile.ButtonColors
import app.ui.tile.ControlColors
import app.ui.components.IconButtonStyle
import colors.Palette
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.intl.Locale
import app.chat3.u0_2
import java.nio.BufferUnderflowException
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.abs
import kotlin.math.floor
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.painter.ColorPainter
import app.ui.components.GrokAsyncImage
import androidx.compose.ui.text.TextStyle
import app.richtext3.TitledListLambda
import app.richtext3.ValueLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.login.MfaState
import app.designsystem.SpacerMedium
import app.designsystem.SpacerSmall
import app.login.MfaDeviceItem
import app.ui.components.GrokIcon
import app.ui.components.IconSource
import app.ui.components.GrokIcons
import com.squareup.phrase.Phrase
import app.otp.OtpDefaults
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import app.theme.SharedElementScope
import kotlinx.coroutines.Dispatchers
import androidx.compose.foundation.text.selection.SelectionContainer
import app.grok.voice.TimingStats

/**
 * One instance serves as both Decoder and CompositeDecoder, so nested structures, inline values
 * and elements all read from the same state. CompositeDecoder members not overridden here,
 * decodeElementIndex among them, are left to subclasses.
 */
abstract class AbstractDecoder : Decoder, CompositeDecoder {

    companion object {

        /**
         * Parses an optional leading '-' and decimal digits into an Int. It returns null for empty
         * input, a lone '-', any character at or above U+0080 or whose ea.c_2.a entry is outside
         * 0..9, and any value outside the Int range. Digits build up in a Long first, so the Int
         * range is checked once at the end. Example: "123" accumulates -1, -12, -123 and returns
         * 123; "2147483648" fits the Long but fails the final Int round trip, giving null.
         */
        @JvmStatic
        fun parseIntegerOrNull(value: String): Int?
        {
            // Stays null on every early exit, and the final conversion turns a null result into a
            // null return.
            var result: Long? = null
            if (value.isNotEmpty()) {
                val isNegative = value[0] == '-'
                val start = if (isNegative) 1 else 0
                // A string that is only "-" has no digits, so this test fails and result stays
                // null.
                if (start != value.length) {
                    var index = start + 1
                    val first = value[start]
                    // Characters at or above U+0080 skip the table lookup and count as -1, which
                    // fails the 0..9 test.
                    val firstDigit = if (first < '\u0080') ea.c_2.a[first.code].toInt() else -1
                    if (firstDigit >= 0 && firstDigit < 10) {
                        // Accumulates negatively so that Long.MIN_VALUE can be represented.
                        var accumulated = -firstDigit.toLong()
                        // Once accumulated is below this, multiplying by ten would pass
                        // Long.MIN_VALUE, so the loop stops before that multiply.
                        val limit = Long.MIN_VALUE / 10
                        while (true) {
                            if (index >= value.length) {
                                // At the end of the string a negative input keeps the negative
                                // accumulator, while a positive one is negated; Long.MIN_VALUE
                                // cannot be negated, so "9223372036854775808" leaves result null.
                                if (isNegative) {
                                    result = accumulated
                                } else if (accumulated != Long.MIN_VALUE) {
                                    result = -accumulated
                                }
                                break
                            }
                            // index was already advanced past the first digit, so each pass reads
                            // the next character.
                            val c = value[index++]
                            val digit = if (c < '\u0080') ea.c_2.a[c.code].toInt() else -1
                            // Any non-digit, such as the trailing letter in "12a", stops the loop
                            // with result still null; so does an accumulator already below limit.
                            if (digit < 0 || digit >= 10 || accumulated < limit) {
                                break
                            }
                            val multiplied = accumulated * 10
                            // Guards the subtraction below: multiplied - digit would fall under
                            // Long.MIN_VALUE exactly when multiplied is less than digit +
                            // Long.MIN_VALUE.
                            if (multiplied < digit + Long.MIN_VALUE) {
                                break
                            }
                            // Subtracting keeps the accumulator negative: after "12" it holds -12,
                            // and the digit 3 turns it into -120 - 3 = -123.
                            accumulated = multiplied - digit
                        }
                    }
                }
            }
            // Narrows to Int only when the Long survives a round trip, so -2147483649 returns null
            // rather than a wrapped Int, and -2147483648 is kept.
            return if (result != null && result == result.toInt().toLong()) result.toInt() else null
        }

        /**
         * Throws IllegalArgumentException unless typedArgs holds exactly paramCount items; for
         * paramCount 2, name "add" and three arguments the message reads "add operation requires 2
         * parameters found 3".
         */
        @JvmStatic
        fun requireExactParamCount(paramCount: Int, operationName: String, typedArgs: List<*>)
        {
            val argCount = typedArgs.size
            if (argCount != paramCount)
            {
                throw IllegalArgumentException(
                    "$operationName operation requires $paramCount parameters found $argCount"
                )
            }
        }

        /**
         * Lower-bound variant of the same check: more arguments than paramCount pass, fewer throw
         * with an "at least" message.
         */
        @JvmStatic
        fun requireMinParamCount(paramCount: Int, operationName: String, typedArgs: List<*>)
        {
            val argCount = typedArgs.size
            if (argCount < paramCount)
            {
                throw IllegalArgumentException(
                    "$operationName operation requires at least $paramCount parameters found $argCount"
                )
            }
        }

        /**
         * Upper-bound variant: up to paramCount arguments pass, more throw with an "at most"
         * message. It takes an ArrayList, while the two checks above accept any List.
         */
        @JvmStatic
        fun requireMaxParamCount(paramCount: Int, operationName: String, typedArgs: ArrayList<*>)
        {
            val argCount = typedArgs.size
            if (argCount > paramCount)
            {
                throw IllegalArgumentException(
                    "$operationName operation requires at most $paramCount parameters found $argCount"
                )
            }
        }

        /**
         * Returns whether the value is a non-negative number without a fractional component.
         */
        @JvmStatic
        fun isWholeNonNegativeNumber(number: com.google.android.gms.internal.measurement.n_2?): Boolean
        {
            // A null value is never whole, so no call on it is made.
            if (number == null)
            {
                return false
            }

            // e() supplies the double that is tested. Positive infinity passes, because floor
            // leaves it unchanged, while 2.5 and -1.0 fail.
            val value = number.e()

            return !value.isNaN()
                && value >= 0.0
                && value.equals(floor(value))
        }

        /**
         * Returns the command registered for a numeric {@code commandId}, or throws.
         */
        @JvmStatic
        fun commandFromId(commandId: String?): w_2
        {
            // A null or empty id skips the lookup and ends in the IllegalArgumentException below;
            // a non-numeric id throws NumberFormatException from toInt before any lookup happens.
            var command: w_2? = null
            if (commandId != null && commandId.isNotEmpty())
            {
                val parsed = commandId.toInt()
                // An id with no entry in w_2.D1 also leaves command null and reaches the same
                // exception, whose message carries the id as given.
                command = w_2.D1.get(parsed)
            }

            if (command == null)
            {
                throw IllegalArgumentException(B2_2.k("Unsupported commandId ", commandId))
            }

            return command
        }

        /** Returns whether this byte is not a continuation byte. Bytes are either 0x00 to 0x7F,
         *  or start with the bits 11.
         */
        @JvmStatic
        fun isNotContinuationByte(byte: Byte): Boolean = byte > 0xBF.toByte()

        /**
         * Truncates toward zero, reduces modulo 2^32 and lets toInt wrap into the signed range.
         * NaN, infinities and zero give 0. Examples: -1.5 becomes -1, 4294967297.0 becomes 1, and
         * 3.0E9 stays 3000000000 after the modulo, which toInt wraps to -1294967296.
         */
        @JvmStatic
        fun doubleToInt32(value: Double): Int
        {
            if (value.isNaN() || value.isInfinite() || value == 0.0)
            {
                return 0
            }

            val posneg = if (value > 0.0) 1 else -1

            // The remainder keeps the sign of its left side, so -4294967297.0 reduces to -1.0
            // before the conversion and the result is -1.
            return ((posneg * floor(abs(value))) % 4.294967296E9).toLong().toInt()
        }

        /**
         * Drops the fractional part toward zero: 2.7 gives 2.0 and -2.7 gives -2.0. NaN maps to
         * 0.0, while infinities and both zeros come back unchanged.
         */
        @JvmStatic
        fun truncateTowardZero(value: Double): Double
        {
            if (value.isNaN())
            {
                return 0.0
            }
            else if (value.isInfinite() || value == 0.0)
            {
                return value
            }

            return (if (value > 0.0) 1 else -1) * floor(abs(value))
        }

        /**
         * Turns a value tree into plain Java objects: the k0 sentinel becomes null, the j0
         * sentinel an empty string, a k_2 a HashMap through toJavaMap, a d_2 an ArrayList, and
         * anything else the Double from e(), or g() when e() is NaN. The conversion recurses, so
         * nested maps and lists are converted at every depth.
         */
        @JvmStatic
        fun toJavaObject(n: com.google.android.gms.internal.measurement.n_2?): Any?
        {
            return when {
                // Sentinels are matched with equals before the type checks, so they are handled
                // before the numeric fallback can see them.
                com.google.android.gms.internal.measurement.n_2.k0 == n -> null
                com.google.android.gms.internal.measurement.n_2.j0 == n -> ""
                n is com.google.android.gms.internal.measurement.k_2 -> {
                    toJavaMap(n)
                }
                n is com.google.android.gms.internal.measurement.d_2 -> {
                    // Elements whose conversion gives null, such as k0 entries, are left out, so
                    // the resulting list can be shorter than n.w().
                    val resultArray = ArrayList<Any>()

                    var i = 0
                    while (i < n.w())
                    {
                        if (i >= n.w())
                        {
                            throw NoSuchElementException("Out of bounds index: $i")
                        }
                        val raw = n.x(i)
                        i++

                        toJavaObject(raw)?.let { resultArray.add(it) }
                    }

                    resultArray
                }
                else -> {
                    // A null n that matches neither sentinel ends here, where n!! throws
                    // NullPointerException.
                    if (!n!!.e().isNaN())
                        n.e()
                    else
                        n.g()
                }
            }
        }

        /**
         * Converts every entry of arg.x through toJavaObject, reading each value with k(key) and
         * dropping entries that convert to null. A null arg throws NullPointerException at arg!!.
         */
        @JvmStatic
        fun toJavaMap(arg: com.google.android.gms.internal.measurement.k_2?): HashMap<String, Any>
        {
            val result = HashMap<String, Any>()
            val k2 = arg!!

            // The keys are copied into a new list first, so the loop walks that copy rather than
            // the live key set while values are read.
            for (key: String in ArrayList(k2.x.keys))
            {
                val value = toJavaObject(k2.k(key))

                if (value != null)
                {
                    result[key] = value
                }
            }

            return result
        }

        /**
         * Adds one to the "runtime.counter" value held by h and writes it back as a g_2 value. The
         * sum passes through doubleToInt32, so a NaN counter yields a new count of 0.
         */
        @JvmStatic
        fun incrementRuntimeCounter(h: B3.H_2)
        {
            val newCount = doubleToInt32(h.P("runtime.counter").e() + 1.0)

            // Throws IllegalStateException once the new count would exceed 1000000; the write
            // below is then skipped, so the stored counter keeps its old value.
            check(newCount <= 1000000) { "Instructions allowed exceeded" }

            val counterValue = com.google.android.gms.internal.measurement.g_2(newCount.toDouble())
            h.N("runtime.counter", counterValue)
        }

        /**
         * Resolves one ScaleFactor against a viewport length: when b is set, a is taken as is;
         * otherwise a is a fraction of viewportDimension. For a = 0.25 and a viewport of 200, an
         * unset b gives 50 and a set b gives 0.25.
         */
        @JvmStatic
        fun scaleByFactor(r: ScaleFactor, viewportDimension: Float): Float
        {
            return if (r.b)
            {
                r.a
            }
            else
            {
                r.a * viewportDimension
            }
        }

        /** Converts a long to an Int, clamping to the Int range. */
        @JvmStatic
        fun decodeHandleType(handleAfterGetPlayableUriWithSampleType: Long): Int
        {
            // Values beyond the Int range clamp to its ends: 3000000000 becomes 2147483647 and
            // -3000000000 becomes -2147483648; values inside convert unchanged.
            return if (handleAfterGetPlayableUriWithSampleType > Int.MAX_VALUE)
            {
                Int.MAX_VALUE
            }
            else if (handleAfterGetPlayableUriWithSampleType < Int.MIN_VALUE)
            {
                Int.MIN_VALUE
            }
            else
            {
                handleAfterGetPlayableUriWithSampleType.toInt()
            }
        }

        /** Performs a checked conversion of a long to an Int. */
        @JvmStatic
        fun checkedToInt(l: Long): Int
        {
            // toInt keeps only the low 32 bits, and the round trip back to Long shows whether any
            // were lost. For 2147483648 the Int is -2147483648, the round trip differs, and i2_2.c
            // receives false with l and the message pattern.
            val i = l.toInt()
            i2_2.c(l, "Out of range: %s", i.toLong() == l)
            return i
        }

        /**
         * Builds a 4x5 row-major color matrix, one row per output channel R, G, B, A with four
         * input weights and an offset, set to the identity so colors pass through unchanged.
         * setSaturation writes the same layout.
         */
        @JvmStatic
        fun identityColorMatrix() = floatArrayOf(
            1f, 0f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f, 0f,
            0f, 0f, 1f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )

        /** Packs four bytes, most significant first, into an Int. */
        @JvmStatic
        fun packBytesToInt(b3: Byte, b2: Byte, b1: Byte, b0: Byte): Int
        {
            // The top byte needs no mask, because shifting by 24 pushes its sign-extension bits
            // out; the lower three are masked with 0xFF. Bytes 0x12, 0x34, 0x56, 0x78 give
            // 0x12345678, and a b0 of -1 contributes 0xFF rather than all ones.
            return b3.toInt() shl 0x18 or (b2.toInt() and 0xFF shl 0x10) or (b1.toInt() and 0xFF shl 0x8) or (b0.toInt() and 0xFF)
        }

        /** Compares two integer values. */
        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean = a == b

        /** Returns a list view backed by the given values. */
        @JvmStatic
        fun listOfInts(vararg ts: Int): List<*>
        {
            // No values give the shared immutable empty list; otherwise the array and its whole
            // range, 0 to ts.size, go to ea.b_2.
            if (ts.isEmpty())
            {
                return Collections.emptyList<Int>()
            }

            return ea.b_2(0, ts.size, ts)
        }

        /**
         * Appends one Unicode code point, as two chars when it lies above U+FFFF, and returns the
         * same builder for chaining; an invalid code point throws IllegalArgumentException.
         */
        @JvmStatic
        fun appendCodePointTo(int: Int, builder: StringBuilder): StringBuilder
        {
            return builder.appendCodePoint(int)
        }

        /**
         * Writes "null" for a null object; otherwise the class's simple name, an opening brace and
         * the identity hash in hexadecimal. Anonymous classes have an empty simple name, so the
         * binary name is cut after its last dot: a.b.Outer$1 becomes Outer$1.
         */
        @JvmStatic
        fun appendSimpleNameAndHash(builder: StringBuilder, any: Any?)
        {
            if (any == null)
                builder.append("null")
            else
            {
                var name = any.javaClass.simpleName
                if (name.length <= 0) {
                    name = any.javaClass.name
                    val index = name.lastIndexOf('.')
                    if (index > 0) {
                        name = name.substring(index + 1)
                    }
                }
                builder.append(name)
                builder.append('{')
                // identityHashCode ignores any hashCode override, so two equal but distinct
                // objects print different values.
                builder.append(Integer.toHexString(System.identityHashCode(any)))
            }
        }

        /**
         * Checks whether the limit of workers having content uri triggers is not exceeded. Throws
         * IllegalArgumentException if the limit is exceeded.
         * @param database  the work database.
         * @param configuration configuration object containing the limit.
         * @param continuation the continuation whose work requests are going to be enqueued.
         */
        @JvmStatic
        fun checkContentUriTriggerLimit(
            database: WorkDatabase,
            configuration: androidx.work.Configuration,
            continuation: WorkContinuationImpl
        ) {
            // Counts only the work requests in this enqueue whose constraints carry content URI
            // triggers; the continuations a request follows are visited through parents.
            var enqueuedCount = 0
            val toEnqueue = mutableListOf(continuation)

            // Each pass counts the work requests of one continuation whose constraints have
            // content URI triggers, then queues the continuations it follows.
            while (toEnqueue.isNotEmpty()) {
                val next = toEnqueue.removeLast()
                enqueuedCount += next.work.count { it.workSpec.constraints.hasContentUriTriggers() }
                next.parents?.let { toEnqueue.addAll(it) }
            }

            // Returning here when nothing in this enqueue uses content URI triggers skips the
            // database read entirely, even when stored rows already exceed the limit.
            if (enqueuedCount == 0) return

            val workSpecDao = database.workSpecDao()
            // Counts stored work specs that have content URI triggers and whose state is outside
            // the listed values; the query takes no bind arguments.
            val query = RoomSQLiteQuery.acquire(
                "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)",
                0
            )
            val db: WorkDatabase = workSpecDao.__db as WorkDatabase_Impl
            // The raw query below is a blocking read, and this assertion rejects it when it is
            // made inside a suspending transaction.
            db.assertNotSuspendingTransaction()
            val cursor = db.query(query, null)
            var existingEnqueuedCount = 0
            try {
                if (cursor.moveToFirst()) {
                    existingEnqueuedCount = cursor.getInt(0)
                }
            } finally {
                cursor.close()
                query.release()
            }

            val limit = configuration.contentUriTriggerWorkersLimit
            // Stored and new triggers together must stay at or under the limit: with a limit of 8
            // and 6 already stored, 3 new ones make 9 and throw, while 2 would pass.
            if (existingEnqueuedCount + enqueuedCount > limit) {
                throw IllegalArgumentException(
                    (
                        B2_2.s(
                            "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: ",
                            limit, ";\nalready enqueued count: ", existingEnqueuedCount,
                            ";\ncurrent enqueue operation count: "
                        ) +
                        enqueuedCount +
                        ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."
                    )
                )
            }
        }

        /**
         * @param base64
         * Encoded base64 string.
         * @return Decoded bytes.
         */
        @JvmStatic
        fun base64Decode(base64: String): ByteArray
        {
            // Blank input, including input of only spaces, yields an empty array without reading
            // the map.
            if (base64.isBlank()) return ByteArray(0)

            val length = base64.length
            // Sized to the input length, an upper bound since four characters yield at most three
            // bytes; the array is trimmed once the real count is known.
            var out = ByteArray(length)
            var outIndex = 0

            // Maps a character code to its 6-bit value, or -1.
            val map = H8.a_2.b

            var index = 0
            var buffer = 0
            var bufferedChars = 0

            while (index < base64.length) {
                val ch = base64[index]
                // Characters with codes up to 32, spaces and control characters such as line
                // breaks, are skipped wherever they appear.
                if (ch.code > 32) {
                    // Stopping at '=' leaves index on it, so the padding loop below counts this
                    // first '=' too.
                    if (ch == '=') break

                    val chCode = ch.code
                    // Codes beyond the map's size are treated like unmapped symbols, so both reach
                    // the IllegalStateException below, whose message quotes the character, its
                    // code and the whole input.
                    val sym = if (chCode >= 0 && chCode < map.size) map[chCode] else -1
                    if (sym == -1) {
                        throw IllegalStateException("Unexpected character $ch ($chCode)) in $base64")
                    }

                    // Each symbol adds six bits; after four symbols the 24-bit buffer holds
                    // exactly three bytes, written high byte first.
                    buffer = (buffer shl 6) or sym
                    bufferedChars++

                    if (bufferedChars == 4) {
                        out[outIndex] = (buffer shr 16).toByte()
                        out[outIndex + 1] = ((buffer shr 8) and 0xFF).toByte()
                        out[outIndex + 2] = (buffer and 0xFF).toByte()
                        outIndex += 3
                        // Resetting the buffer after each full group keeps it within 24 bits for
                        // the next one.
                        buffer = 0
                        bufferedChars = 0
                    }
                }
                index++
            }

            // Only padding may follow the first '='.
            var paddingChars = 0
            while (index < base64.length) {
                val ch = base64[index++]
                if (ch.code > 32) {
                    // check throws IllegalStateException for any other character, so data after
                    // padding is rejected.
                    check(ch == '=')
                    paddingChars++
                    buffer = buffer shl 6
                    bufferedChars++
                }
            }

            var remaining = 0
            // Padding completes the last group: two data characters and two '=' make four, three
            // bytes are written and outIndex steps back by two, keeping one byte. Three data
            // characters and one '=' keep two bytes.
            if (bufferedChars == 4) {
                out[outIndex] = (buffer shr 16).toByte()
                out[outIndex + 1] = ((buffer shr 8) and 0xFF).toByte()
                out[outIndex + 2] = (buffer and 0xFF).toByte()
                outIndex += 3
                outIndex -= paddingChars
            } else {
                // A group left short of four, such as three data characters without padding or two
                // with a single '=', is reported with its count. An input whose symbol count is a
                // multiple of four ends with none buffered and passes.
                remaining = bufferedChars
            }

            if (remaining != 0) {
                throw IllegalStateException(B2_2.i(remaining, "buffered: "))
            }

            // Trims the array to the bytes actually written, dropping the unused tail of the
            // length-sized buffer.
            if (outIndex < length) {
                out = out.copyOf(outIndex)
            }
            return out
        }

        /**
         * Converts each Compose Locale to its platform locale and builds an android.os.LocaleList
         * in the same order, so the first entry keeps priority; an empty list gives an empty
         * LocaleList.
         */
        @JvmStatic
        fun toLocaleList(b: androidx.compose.ui.text.intl.LocaleList): LocaleList =
            LocaleList(*((b.localeList as List<*>).map { (it as Locale).platformLocale }.toTypedArray()))

        /**
         * An ea.b_2, as listOfInts returns for non-empty input, is copied straight from x between
         * Y and Z. Any other collection is unboxed element by element.
         */
        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray
        {
            if (collection is ea.b_2) {
                return Arrays.copyOfRange(collection.x, collection.Y, collection.Z)
            }
            val values = collection.toTypedArray()
            // A null or non-Number element throws at this cast; fractional numbers are truncated
            // by toInt.
            return IntArray(values.size) { (values[it] as Number).toInt() }
        }

        @JvmStatic
        fun toTtsSpan(y: TtsAnnotation): TtsSpan
        {
            // Only VerbatimTtsAnnotation is handled, and its verbatim becomes the verbatim text.
            // Any other TtsAnnotation throws NoWhenBranchMatchedException.
            if (y !is VerbatimTtsAnnotation) {
                throw NoWhenBranchMatchedException()
            }
            return TtsSpan.VerbatimBuilder(y.verbatim).build()
        }

        /**
         * Draws a rounded, bordered, clickable row of up to three overlapping icons followed by
         * text. defaults bit 0x10 marks textStyle unset, so bodySmall of the current text styles
         * is used; bit 0x20 marks iconSize unset, so 24 is used. Each parameter owns three bits
         * starting at bit 1: text 0xe, iconUrls 0x70, onClick 0x380, modifier 0x1c00, textStyle
         * 0xe000, iconSize 0x70000.
         */
        @JvmStatic
        fun IconTextChip(
            text: String,
            iconUrls: List<*>,
            onClick: () -> Unit,
            modifier: Modifier,
            textStyle: TextStyle,
            iconSize: Float,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var size = iconSize
            var style = textStyle
            val c = composer
            c.startRestartGroup(-2035169785)
            // A slot the caller already filled in changed is kept; otherwise the composer compares
            // the argument and writes 4 (changed) or 2 (unchanged), shifted to the slot's
            // position. A new text gives 4, the same text 2.
            var dirty = if ((changed and 6) == 0) (if (c.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(iconUrls)) 32 else 16)
            }
            // onClick is compared by instance rather than equality, and the modifier slot is set
            // to 0xc00 without comparing the argument.
            dirty = (if ((changed and 0x180) == 0) dirty or (if (c.changedInstance(onClick)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                // A defaulted textStyle is not compared; its slot is recorded as unchanged (8192)
                // because the value is resolved below.
                dirty = dirty or (if ((defaults and 0x10) == 0 && c.changed(textStyle)) 16384 else 8192)
            }
            val sizeDefault = defaults and 0x20
            if (sizeDefault != 0) {
                // A defaulted iconSize marks its slot static (0x30000) instead of comparing the
                // passed value.
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (c.changed(size)) 131072 else 65536)
            }
            // Holds whichever modifier this pass used, so the restart scope below can hand it
            // back.
            val usedModifier: Modifier
            // 0x12493 keeps bit 0 plus the middle bit of each of the six slots. 74898 (0x12492)
            // means every slot carries its lower marker and bit 0 is clear. Only then, and when
            // c.skipping holds, is the body skipped.
            if ((0x12493 and dirty) == 74898 && c.skipping) {
                c.skipToGroupEnd()
                usedModifier = modifier
            } else {
                // startDefaults and endDefaults bracket default resolution, so a restart can skip
                // it, as the next branch does.
                c.startDefaults()
                val companion = Modifier
                // When bit 0 of changed is set and c.defaultsInvalid is false, defaults are not resolved again
                // and the passed modifier is kept.
                if ((changed and 1) != 0 && !c.defaultsInvalid) {
                    // On such a restart the defaults resolved in the earlier pass are kept and the
                    // textStyle slot is cleared when that style was a default.
                    c.skipToGroupEnd()
                    usedModifier = modifier
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                } else {
                    if ((defaults and 0x10) != 0) {
                        // Without a provided value, colors come from LocalTextStylesFactory's factory. The factory
                        // is given the LocalThemeMode mode, or ThemeDefaults.systemMode(c) when no mode is provided.
                        val colors = c.consume(TypographyLocals.LocalTextStyles) ?: run {
                            val factory = c.consume(TypographyLocals.LocalTextStylesFactory)
                            val mode = c.consume(ThemeModeLocals.LocalThemeMode)
                            factory.create(mode ?: ThemeDefaults.systemMode(c), c)
                        }
                        // Only bodySmall is taken from the resolved styles; the slot is then
                        // cleared, since the value no longer comes from the caller.
                        style = colors.bodySmall
                        dirty = dirty and 0xe000.inv()
                    }
                    if (sizeDefault != 0) {
                        size = 24f
                    }
                    usedModifier = companion
                }
                c.endDefaults()
                // The background and the 1dp border both use the theme's extraLarge shape, and the
                // result goes to u0_2.s together with that same shape.
                val chipModifier = u0_2.s(
                    usedModifier.background(c.call { GrokTheme.colors }.surface, c.call { GrokTheme.shapes }.extraLarge).border(
                        1f.dp, c.call { GrokTheme.colors }.border, c.call { GrokTheme.shapes }.extraLarge
                    ),
                    c.call { GrokTheme.shapes }.extraLarge
                )
                c.startReplaceGroup(5004770)
                // The click wrapper is rebuilt only when onClick's slot reads 256, that is,
                // reported changed, or nothing is stored yet.
                val onClickChanged = (dirty and 0x380) == 256
                var clickHandler = c.rememberedValue()
                if (onClickChanged || clickHandler == Composer.Empty) {
                    clickHandler = { onClick() }
                    c.updateRememberedValue(clickHandler)
                }
                val rememberedClick = clickHandler as () -> Unit
                c.endReplaceGroup()
                val paddedModifier = chipModifier.clickable(onClick = rememberedClick).padding(
                    start = 10f.dp, end = 16f.dp
                )
                // spacing serves as the vertical padding, the overlap passed to OverlappingIcons
                // and the width of the spacer after the icons.
                val spacing = 8f
                val rowModifier = paddedModifier.padding(vertical = spacing.dp)
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = c.call { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
                // The compound key hash, current locals and materialized modifier are gathered
                // before the node is created or reused, then written through Updater; the key is
                // applied again only when it differs from the remembered one.
                val compositeKey = c.compoundKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap
                val materialized = c.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                c.startReusableNode()
                // A node is created on first composition and reused afterwards; startReusableNode
                // lets a recycled slot keep its node.
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                Updater<ComposeUiNode>(c).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (c.inserting || c.rememberedValue() != compositeKey) {
                    c.run { updateRememberedValue(compositeKey); apply(compositeKey, setCompositeKey) }
                }
                Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                c.startReplaceGroup(318018971)
                // Without URLs neither the icons nor the spacer are emitted, so the text starts
                // right after the padding.
                if (!iconUrls.isEmpty()) {
                    // toSet collapses repeated URLs before OverlappingIcons takes its first three.
                    // The flags move iconSize's slot down 12 bits, from 0x70000 to 0x70, which is
                    // the icon size slot of OverlappingIcons, and mark overlap static with 0x180.
                    OverlappingIcons(iconUrls.toSet(), size, spacing, null, c, ((dirty shr 12) and 0x70) or 0x180)
                    c.call { Spacer(companion.width(spacing.dp)) }
                }
                c.endReplaceGroup()
                // Only text's slot (dirty and 0xe) and style's slot, moved from 0xe000 up 9 bits
                // to 0x1c00000, are passed to Text; the final mask marks which other arguments
                // take their defaults.
                TextComposables.Text(
                    text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, c,
                    dirty and 0xe, ((dirty shl 9) and 0x1c00000) or 0x6000, 114686
                )
                c.endNode()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // The restart scope receives the resolved style and size, not the raw arguments,
                // together with the original changed and defaults.
                scope.updateScope(TitledListLambda(text, iconUrls, onClick, usedModifier, style, size, changed, defaults) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows the viewfinder while cameraState.surfaceRequest is non-null. When cameraState.frame is
         * present, it is shown as a filling image emitted after the viewfinder.
         */
        @JvmStatic
        fun CameraPreview(
            cameraState: LoadState,
            cameraController: AgeVerificationUiStateCompanion,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val c = composer
            c.startRestartGroup(1439531478)
            // cameraState is compared by instance, so a new LoadState object counts as changed
            // even when its fields are equal.
            val base = if ((changed and 6) == 0) changed or (if (c.changedInstance(cameraState)) 4 else 2) else changed
            // Bit 0x40 of changed selects whether changedInstance or changed checks cameraController. The same bit
            // is checked again below when deciding whether handlers must be rebuilt.
            val dirty = (if ((changed and 0x30) == 0)
                base or (if (if ((changed and 0x40) == 0) c.changed(cameraController) else c.changedInstance(cameraController)) 32 else 16)
            else base) or 0x180
            val usedModifier: Modifier
            // 0x93 keeps bit 0 and bits 1, 4 and 7, the unchanged markers of the cameraState,
            // cameraController and modifier slots; modifier's is set by the forced 0x180, so 146
            // (0x92) means both arguments are unchanged and nothing forces recomposition.
            if ((dirty and 0x93) == 146 && c.skipping) {
                c.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val companion = Modifier
                // The lifecycle owner and configuration both key the LaunchedEffect below, so a
                // configuration change or a new owner restarts the controller's awaitLifecycle.
                val lifecycleOwner = c.consume(LocalLifecycleOwner)
                val configuration = c.consume(LocalConfiguration)
                c.startReplaceGroup(-1633490746)
                val controllerBits = dirty and 0x70
                val effectChanged = (controllerBits == 32 || (dirty and 0x40) != 0 && c.changedInstance(cameraController)) or
                    c.changedInstance(lifecycleOwner)
                var effect = c.rememberedValue()
                val empty = Composer.Empty
                // Rebuilt when cameraController or the lifecycle owner changes. It is then handed
                // to LaunchedEffect together with the lifecycle owner and configuration.
                if (effectChanged || effect == empty) {
                    val block: suspend CoroutineScope.() -> Unit = { cameraController.awaitLifecycle(lifecycleOwner) }
                    effect = block
                    c.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<Any?, Any?, Any?>
                c.endReplaceGroup()
                c.call { LaunchedEffect(lifecycleOwner, configuration, effectBlock as suspend CoroutineScope.() -> Unit) }
                // The preview is a Box at TopStart; children emitted later draw above earlier
                // ones, so a captured frame covers the live viewfinder.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKey = c.compoundKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap
                val materialized = c.materialize(companion)
                val factory = ComposeUiNode.Constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                Updater<ComposeUiNode>(c).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (c.inserting || c.rememberedValue() != compositeKey) {
                    c.run { updateRememberedValue(compositeKey); apply(compositeKey, setCompositeKey) }
                }
                Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                c.startReplaceGroup(2120682580)
                // Without a surface request no viewfinder is drawn, and none of the three gesture
                // handlers is remembered in that pass.
                val surfaceRequest = cameraState.surfaceRequest
                if (surfaceRequest != null) {
                    c.startReplaceGroup(5004770)
                    val tapChanged = controllerBits == 32 || (dirty and 0x40) != 0 && c.changedInstance(cameraController)
                    var tapHandler = c.rememberedValue()
                    if (tapChanged || tapHandler == empty) {
                        // A function reference to the controller is stored, so the viewfinder
                        // receives an object that is replaced only when the controller changes.
                        val reference = cameraController::onTapToFocus
                        c.updateRememberedValue(reference)
                        tapHandler = reference
                    }
                    val tapReference = tapHandler as KFunction<*>
                    c.endReplaceGroup()
                    val onTapToFocus = tapReference as Function2<Any?, Any?, Any?>
                    c.startReplaceGroup(-1633490746)
                    val controllerChanged = controllerBits == 32 || (dirty and 0x40) != 0 && c.changedInstance(cameraController)
                    val doubleTapChanged = c.changedInstance(lifecycleOwner) or controllerChanged
                    var doubleTap = c.rememberedValue()
                    if (doubleTapChanged || doubleTap == empty) {
                        // The double-tap wrapper restarts the preview with the current lifecycle
                        // owner, so it is also rebuilt when that owner changes.
                        doubleTap = { cameraController.startPreview(lifecycleOwner) }
                        c.updateRememberedValue(doubleTap)
                    }
                    val onDoubleTap = doubleTap as Function0<Any?>
                    c.endReplaceGroup()
                    c.startReplaceGroup(5004770)
                    val pinchChanged = controllerBits == 32 || (dirty and 0x40) != 0 && c.changedInstance(cameraController)
                    var pinchHandler = c.rememberedValue()
                    if (pinchChanged || pinchHandler == empty) {
                        val reference = cameraController::onPinchToZoom
                        c.updateRememberedValue(reference)
                        pinchHandler = reference
                    }
                    val pinchReference = pinchHandler as KFunction<*>
                    c.endReplaceGroup()
                    val onPinchToZoom = pinchReference as Function1<Any?, Any?>
                    // Passes 0 as changed, so the viewfinder compares every argument itself.
                    CameraViewfinder(
                        surfaceRequest, cameraState.gesturesEnabled, cameraState.focusPoint, onTapToFocus, onDoubleTap, onPinchToZoom, c, 0
                    )
                }
                c.endReplaceGroup()
                c.startReplaceGroup(2120701249)
                val capturedImage = cameraState.frame
                if (capturedImage != null) {
                    val painter = capturedImage.asImageBitmap()
                    // ContentScale.Fit keeps the whole frame visible inside the Box, leaving empty
                    // bands when their aspect ratios differ.
                    val fillModifier = companion.fillMaxSize(1.0f)
                    val contentScale = ContentScale.Fit
                    c.call { Image(painter, null, fillModifier, Alignment.Center, contentScale) }
                }
                c.endReplaceGroup()
                c.endNode()
                usedModifier = companion
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // The restart uses the modifier of this pass and sets bit 0 of changed, which
                // forces the restarted call to recompose.
                scope.updateScope { rc, _ -> CameraPreview(cameraState, cameraController, usedModifier, rc, changed or 1) }
            }
        }

        /**
         * Equality for value-tree nodes: different classes never match; r_2 and l_2 nodes match
         * any node of their own class; g_2 compares e() and treats NaN as unequal even to NaN; q
         * compares g(), e_2 compares b(), and other classes compare by identity.
         */
        @JvmStatic
        fun valuesEqual(
            first: com.google.android.gms.internal.measurement.n_2,
            second: com.google.android.gms.internal.measurement.n_2
        ): Boolean {
            if (first.javaClass != second.javaClass) {
                return false
            }
            if (first is com.google.android.gms.internal.measurement.r_2 ||
                first is com.google.android.gms.internal.measurement.l_2
            ) {
                return true
            }
            if (first is com.google.android.gms.internal.measurement.g_2) {
                if (!first.e().isNaN() && !second.e().isNaN()) {
                    return first.e().equals(second.e())
                }
                return false
            }
            if (first is com.google.android.gms.internal.measurement.q) {
                return first.g() == second.g()
            }
            if (first is com.google.android.gms.internal.measurement.e_2) {
                return first.b() == second.b()
            }
            return first === second
        }

        /**
         * Lays out the camera surface with tap, double-tap and pinch handling, then the focus
         * ring. Slots: surfaceRequest 0xe, gesturesEnabled 0x70, focusPoint 0x380, onTapToFocus
         * 0x1c00, onDoubleTap 0xe000, onPinchToZoom 0x70000. One coordinate transformer is shared
         * by CameraXViewfinder and the tap handler, which maps screen taps through it.
         */
        @JvmStatic
        fun CameraViewfinder(
            surfaceRequest: SurfaceRequest,
            gesturesEnabled: Boolean,
            focusPoint: Offset?,
            onTapToFocus: Function2<Any?, Any?, Any?>,
            onDoubleTap: Function0<Any?>,
            onPinchToZoom: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            val c = composer
            c.startRestartGroup(-677363082)
            var dirty = if ((changed and 6) == 0) (if (c.changedInstance(surfaceRequest)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(gesturesEnabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changed(focusPoint)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.changedInstance(onTapToFocus)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (c.changedInstance(onDoubleTap)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (c.changedInstance(onPinchToZoom)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val companion = Modifier
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKey = c.compoundKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap
                val materialized = c.materialize(companion)
                val factory = ComposeUiNode.Constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                Updater<ComposeUiNode>(c).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (c.inserting || c.rememberedValue() != compositeKey) {
                    c.run { updateRememberedValue(compositeKey); apply(compositeKey, setCompositeKey) }
                }
                Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                c.startReplaceGroup(1849434622)
                var cached = c.rememberedValue()
                val empty = Composer.Empty
                // Created once for this position and not replaced afterwards, so the tap handler
                // and the viewfinder keep working on the same transformer.
                if (cached == empty) {
                    val values = ComposeMatrix()
                    val transformer = MutableCoordinateTransformer(values)
                    c.updateRememberedValue(transformer)
                    cached = transformer
                }
                // These three keys restart the pointer input coroutine when any of them changes.
                val keys = arrayOfNulls<Any>(3)
                keys[0] = surfaceRequest
                val coordinateTransformer = cached as MutableCoordinateTransformer
                keys[1] = coordinateTransformer
                c.endReplaceGroup()
                val fillModifier = companion.fillMaxSize(1.0f)
                keys[2] = gesturesEnabled
                c.startReplaceGroup(-1224400529)
                // Rebuilt when gesturesEnabled, onDoubleTap or onTapToFocus reports changed in its
                // slot, or the transformer instance changes; onPinchToZoom is wired separately
                // below.
                val handlerChanged = ((dirty and 0x70) == 32) or ((0xe000 and dirty) == 16384) or
                    c.changedInstance(coordinateTransformer) or ((dirty and 0x1c00) == 2048)
                var handler = c.rememberedValue()
                if (handlerChanged || handler == empty) {
                    // Taps reach the controller only while gestures are enabled: a tap goes to onTapToFocus as
                    // the point in the surface's space and the point on screen, a double tap to
                    // onDoubleTap.
                    handler = PointerInputEventHandler {
                        // gesturesEnabled is captured when the handler is built; a toggle takes
                        // effect because it is also one of the pointer input keys.
                        if (gesturesEnabled) {
                            detectTapGestures(
                                onDoubleTap = { onDoubleTap() },
                                onTap = { tap -> onTapToFocus(with(coordinateTransformer) { tap.transform() }, tap) }
                            )
                        }
                    }
                    c.updateRememberedValue(handler)
                }
                val pointerHandler = handler as PointerInputEventHandler
                c.endReplaceGroup()
                // fillMaxSize comes before the pointer input, so gestures are detected over the
                // whole viewfinder area.
                val gestureModifier = fillModifier.then(SuspendPointerInputElement(null, null, keys, pointerHandler))
                c.startReplaceGroup(5004770)
                val pinchChanged = (0x70000 and dirty) == 131072
                var transform = c.rememberedValue()
                if (pinchChanged || transform == empty) {
                    // A pinch passes its zoom factor on; pan and rotation are not used.
                    transform = { zoomChange: Float, _: Offset, _: Float -> onPinchToZoom(zoomChange) }
                    c.updateRememberedValue(transform)
                }
                val onTransform = transform as Function3<Any?, Any?, Any?, Any?>
                c.endReplaceGroup()
                // rememberUpdatedState lets the TransformableState, created only once below, call
                // the newest transform lambda without being rebuilt.
                val latestTransform = c.call { rememberUpdatedState(onTransform) }
                var transformState = c.rememberedValue()
                if (transformState == empty) {
                    val listener = { zoom: Float, pan: Offset, rotation: Float -> latestTransform.value(zoom, pan, rotation); Unit }
                    transformState = TransformableState(listener)
                    c.updateRememberedValue(transformState)
                }
                // The transformable modifier attaches pinch handling to the same surface that
                // receives taps, and the shared transformer goes to CameraXViewfinder.
                c.call {
                    CameraXViewfinder(
                        surfaceRequest,
                        gestureModifier.transformable(transformState as TransformableState),
                        coordinateTransformer = coordinateTransformer
                    )
                }
                // The ring is emitted after the viewfinder, so it draws above it; without a focus
                // point it stays composed and only fades to invisible.
                val hasFocusPoint = focusPoint != null
                // 9205357640488583168L is the packed unspecified position.
                FocusIndicator(hasFocusPoint, if (focusPoint != null) focusPoint.packedValue else 9205357640488583168L, c, 0)
                c.endNode()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope { rc, _ ->
                    CameraViewfinder(surfaceRequest, gesturesEnabled, focusPoint, onTapToFocus, onDoubleTap, onPinchToZoom, rc, changed or 1)
                }
            }
        }

        /**
         * Builds a plain-text report of connection step durations from state and shows it in a
         * selectable container. Each step line is added only when its timestamp is positive, and
         * its duration is the absolute gap to the timestamp of the step listed before it.
         */
        @JvmStatic
        fun ConnectionTimingsReport(state: TimingStats, tokenRequestId: String, composer: Composer, changed: Int) {
            val c = composer
            c.startRestartGroup(-442208929)
            val base = if ((changed and 6) == 0) (if (c.changed(state)) 4 else 2) or changed else changed
            // Skips when state and tokenRequestId both report unchanged; the report string is
            // rebuilt on every pass that runs.
            if (((if ((changed and 0x30) == 0) base or (if (c.changed(tokenRequestId)) 32 else 16) else base) and 0x13) == 18 &&
                c.skipping
            ) {
                c.skipToGroupEnd()
            } else {
                // An ObjectRef holds the growing string, and the composable lambda below receives
                // that reference with the finished report.
                val report = kotlin.jvm.internal.Ref.ObjectRef<String>()
                val header = B2_2.m("Token request ID: \n", tokenRequestId, "\n")
                report.element = header
                val tokenTime = state.gotToken
                val startTime = state.startTime
                var lastTime: Long
                // A token time of 0 or less omits the token line and leaves lastTime at 0 for the
                // total.
                if (tokenTime > 0L) {
                    report.element = header + "Get token: " + abs(startTime - tokenTime) + "ms\n"
                    lastTime = tokenTime
                } else {
                    lastTime = 0L
                }
                val roomConnectedTime = state.roomConnect
                // A positive room time adds its line, measured from tokenTime, and becomes the new
                // last time; the RPC step below follows the same pattern from the room time.
                if (roomConnectedTime > 0L) {
                    report.element = "${report.element}Livekit room connected: ${abs(tokenTime - roomConnectedTime)}ms\n"
                    lastTime = roomConnectedTime
                }
                val rpcReadyTime = state.rpcAgentReady
                if (rpcReadyTime > 0L) {
                    report.element = "${report.element}RPC Ready: ${abs(roomConnectedTime - rpcReadyTime)}ms\n"
                    lastTime = rpcReadyTime
                }
                val connectedTime = state.connected
                // The total runs from state.startTime to state.connected, or to the last recorded
                // step when connected is not positive. With startTime=1000, gotToken=1200,
                // roomConnect=1500, rpcAgentReady=1600 and connected=0, the lines read 200ms,
                // 300ms and 100ms, with 600ms in total.
                val endTime = if (connectedTime > 0L) connectedTime else lastTime
                report.element = "${report.element}Connected in total: ${abs(startTime - endTime)}ms\n"
                val context = c.consume(LocalContext)
                // SelectionContainer makes the report text selectable, so it can be copied from
                // the screen.
                c.call { SelectionContainer(content = rememberComposableLambda(-1289382910, true, B.k_2(context, tokenRequestId, report, 11)) as @Composable () -> Unit) }
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer, _ -> ConnectionTimingsReport(state, tokenRequestId, restartComposer, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Draws a 48dp white circular outline centred on position, fading in when visible and out
         * when not. position is a packed Offset in pixels.
         */
        @JvmStatic
        fun FocusIndicator(visible: Boolean, position: Long, composer: Composer, changed: Int) {
            val c = composer
            c.startRestartGroup(-1972442630)
            val base = if ((changed and 6) == 0) (if (c.changed(visible)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x30) == 0) base or (if (c.changed(position)) 32 else 16) else base
            if ((dirty and 0x13) == 18 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // The alpha animates between 0 and 1 over 200 ms whenever visible flips.
                val alpha: State<Float> = c.call { animateFloatAsState(if (visible) 1.0f else 0.0f, tween(200)) }
                val density = c.consume(LocalDensity)
                val size = 48f
                // Half the ring in pixels: at density 2, 48dp is 96 px, so 48 is subtracted. A
                // focus point at (300, 400) puts the ring's top-left corner at (252, 352).
                val halfSizePx = with(density) { size.dp.toPx() } / 2
                val alphaModifier = Modifier.alpha((alpha.value as Number).toFloat())
                c.startReplaceGroup(-1633490746)
                // The offset lambda is rebuilt when position's slot reports changed or the half
                // size changes with density.
                val offsetChanged = ((dirty and 0x70) == 32) or c.changed(halfSizePx)
                var offsetBlock = c.rememberedValue()
                if (offsetChanged || offsetBlock == Composer.Empty) {
                    // The ring of side size is centred on position.
                    offsetBlock = { _: Density ->
                        IntOffset(
                            (Offset(position).x - halfSizePx).roundToInt(),
                            (Offset(position).y - halfSizePx).roundToInt()
                        )
                    }
                    c.updateRememberedValue(offsetBlock)
                }
                val offsetFunction = offsetBlock as Function1<Any?, Any?>
                c.endReplaceGroup()
                // offset takes a lambda, so the position is read during placement rather than
                // composition.
                c.call {
                    Spacer(
                        alphaModifier.offset(offsetFunction as Density.() -> IntOffset).size(size.dp).border(
                            1f.dp, Color.White, CircleShape
                        )
                    )
                }
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope { rc, _ -> FocusIndicator(visible, position, rc, changed or 1) }
            }
        }

        /**
         * Collects viewModel.A0 as state and passes it with viewModel to the lambdas for
         * Scaffold's top bar and bottom bar, and receiver with viewModel to the content lambda.
         */
        @JvmStatic
        fun ScreenScaffold(
            receiver: SharedElementScope,
            viewModel: Fc.p_2,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val c = composer
            c.startRestartGroup(1891580526)
            var dirty = if ((changed and 6) == 0) (if (c.changed(receiver)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // Bit 0x40 of changed decides whether viewModel is compared by equality or by
                // instance, as in CameraPreview.
                dirty = dirty or (if (if ((changed and 0x40) == 0) c.changed(viewModel) else c.changedInstance(viewModel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val stateFlow = viewModel.A0
                c.startReplaceGroup(-736462950)
                // Dispatchers.Main.immediate delivers values already on the main thread without an
                // extra dispatch.
                val state = c.call { stateFlow.collectAsState(Dispatchers.Main.immediate) }
                c.endReplaceGroup()
                // (dirty shr 6) and 0xe moves modifier's bits from 0x380 into Scaffold's first slot.
                c.call { Scaffold(
                    modifier,
                    rememberComposableLambda(1500823850, true, Fc.z_2(viewModel, state, 1)) as @Composable () -> Unit,
                    rememberComposableLambda(-1846976503, true, Fc.z_2(viewModel, state, 2)) as @Composable () -> Unit,
                    content = rememberComposableLambda(-1440565249, true, Ac.i_2(3, viewModel, receiver)) as @Composable (PaddingValues) -> Unit
                ) }
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer, _ -> ScreenScaffold(receiver, viewModel, modifier, restartComposer, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Card for one MFA method. method.isWebAuthn marks it unsupported: the card is drawn at 0.4
         * alpha, clicks are disabled, and a different icon plus the not-supported text are shown.
         * When method.lastUsedLabel is set, it fills the "date" argument of the last-used text.
         * method.isSelected adds an OTP field bound to method.code.
         */
        @JvmStatic
        fun MfaMethodItem(
            method: MfaDeviceItem,
            modifier: Modifier,
            onClick: Function1<Any?, Any?>,
            onOtpTextChange: Function2<Any?, Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            val c = composer
            c.startRestartGroup(1171317411)
            // Slots: method 0xe, modifier 0x70, onClick 0x380, onOtpTextChange 0x1c00; masking
            // with 0x493 and comparing to 1170 tests that all four are unchanged.
            var dirty = if ((changed and 6) == 0) (if (c.changed(method)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.changedInstance(onOtpTextChange)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val empty = Composer.Empty
                val itemModifier = if (method.isWebAuthn) modifier.alpha(0.4f) else modifier
                val notSupported = method.isWebAuthn
                val enabled = !notSupported
                c.startReplaceGroup(-1633490746)
                // The click wrapper captures method, so it is rebuilt when either method or
                // onClick reports changed.
                val clickChanged = (dirty and 0xe) == 4 || (dirty and 0x380) == 256
                var click = c.rememberedValue()
                if (clickChanged || click == empty) {
                    click = { onClick(method) }
                    c.updateRememberedValue(click)
                }
                val onItemClick = click as () -> Unit
                c.endReplaceGroup()
                // animateContentSize sits last in the chain, so the card's size animates when the
                // OTP field appears or disappears.
                val cardModifier = itemModifier.clickable(enabled, onClick = onItemClick)
                    .background(c.call { GrokTheme.colors }.surface, c.call { GrokTheme.shapes }.large)
                    .border(1f.dp, c.call { GrokTheme.colors }.border, c.call { GrokTheme.shapes }.large)
                    .fillMaxWidth(1.0f)
                    .padding(12f.dp)
                    .animateContentSize()
                // The card is a column holding a row, made of the icon and a text column, and,
                // when selected, the OTP field below that row.
                val verticalArrangement = Arrangement.Top
                val horizontalAlignment = Alignment.Start
                val columnPolicy = c.call { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                val compositeKey = c.compoundKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap
                val materialized = c.materialize(cardModifier)
                val factory = ComposeUiNode.Constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(c).set(columnPolicy, setPolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(c).set(localMap, setLocalMap)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (c.inserting || c.rememberedValue() != compositeKey) {
                    c.run { updateRememberedValue(compositeKey); apply(compositeKey, setCompositeKey) }
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(c).set(materialized, setModifier)
                val rowArrangement = Arrangement.spacedBy(16f.dp)
                val companion = Modifier
                val rowPolicy = c.call { rowMeasurePolicy(rowArrangement, Alignment.Top) }
                val rowKey = c.compoundKeyHash.hashCode()
                val rowLocalMap = c.currentCompositionLocalMap
                val rowMaterialized = c.materialize(companion)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                Updater<ComposeUiNode>(c).set(rowPolicy, setPolicy)
                Updater<ComposeUiNode>(c).set(rowLocalMap, setLocalMap)
                if (c.inserting || c.rememberedValue() != rowKey) {
                    c.run { updateRememberedValue(rowKey); apply(rowKey, setCompositeKey) }
                }
                Updater<ComposeUiNode>(c).set(rowMaterialized, setModifier)
                val icon: IconSource = if (notSupported) GrokIcons.mfaMethodNotSupported else GrokIcons.mfaMethod
                val alignment = Alignment.CenterVertically
                // The icon is centred vertically on its own, while the row aligns its other
                // children to the top.
                val alignElement = VerticalAlignElement(alignment)
                c.call { GrokIcon(icon, method.name, alignElement) }
                val textColumnModifier = companion.fillMaxWidth(1.0f)
                val textPolicy = c.call { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                val textKey = c.compoundKeyHash.hashCode()
                val textLocalMap = c.currentCompositionLocalMap
                val textMaterialized = c.materialize(textColumnModifier)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                Updater<ComposeUiNode>(c).set(textPolicy, setPolicy)
                Updater<ComposeUiNode>(c).set(textLocalMap, setLocalMap)
                if (c.inserting || c.rememberedValue() != textKey) {
                    c.run { updateRememberedValue(textKey); apply(textKey, setCompositeKey) }
                }
                Updater<ComposeUiNode>(c).set(textMaterialized, setModifier)
                val titleStyle = c.call { GrokTheme.typography }.titleMedium
                TextComposables.Text(
                    method.name, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, c, 0, 0, 131070
                )
                c.startReplaceGroup(-388125416)
                if (notSupported) {
                    c.call { SpacerSmall() }
                    TextComposables.Text(
                        u0_2.M(c, R.string.grok_mfa_not_supported), null, 0L, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, c.call { GrokTheme.typography }.bodySmall, c, 0, 0, 131070
                    )
                }
                c.endReplaceGroup()
                c.call { SpacerSmall() }
                c.startReplaceGroup(-388114624)
                val lastUsedDate = method.lastUsedLabel
                if (lastUsedDate != null) {
                    // The template is read from resources as text and formatted with Phrase, which
                    // rejects a key missing from the template and a template key left unfilled.
                    val template = c.consume(LocalContext).resources.getText(R.string.grok_mfa_method_last_used)
                    val phrase = Phrase.from(template)
                    phrase.put("date", lastUsedDate)
                    val lastUsedText = phrase.format().toString()
                    val captionStyle = c.call { GrokTheme.typography }.bodySmall
                    TextComposables.Text(
                        lastUsedText, null, c.call { GrokTheme.colors }.secondaryText.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2,
                        0, null, captionStyle, c, 0, 24576, 114682
                    )
                }
                c.endReplaceGroup()
                // The two endNode calls close the text column and then the row; the last endNode
                // below closes the card's column.
                c.endNode()
                c.endNode()
                c.startReplaceGroup(1371778454)
                if (method.isSelected) {
                    c.call { SpacerMedium() }
                    // The flags move onOtpTextChange's slot from 0x1c00 down 6 bits to 0x70.
                    L1.d_2.k(
                        c.materialize(companion.fillMaxWidth(1.0f)), method.code,
                        onOtpTextChange, c, 0, (dirty shr 6) and 0x70
                    )
                }
                c.endReplaceGroup()
                c.endNode()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer, _ -> MfaMethodItem(method, modifier, onClick, onOtpTextChange, restartComposer, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Draws up to three icons in a Box of fixed width, each shifted right by iconSize minus
         * overlap, so later icons partly cover earlier ones. Three icons of 24 with overlap 8 step
         * by 16, sit at 0, 16 and 32, and make the Box 2 × 16 + 24 = 56 dp wide; a single icon
         * gives a width of iconSize.
         */
        @JvmStatic
        fun OverlappingIcons(
            iconUrls: Set<*>,
            iconSize: Float,
            overlap: Float,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            val c = composer
            c.startRestartGroup(-88015954)
            var dirty = if ((changed and 6) == 0) (if (c.changed(iconUrls)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(iconSize)) 32 else 16)
            }
            val usedModifier: Modifier?
            if ((((if ((changed and 0x180) == 0) dirty or (if (c.changed(overlap)) 256 else 128) else dirty) or 0xc00) and
                    0x493) == 1170 && c.skipping
            ) {
                c.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val companion = Modifier
                usedModifier = companion
                // At most three icons are shown.
                val shown = iconUrls.take(3)
                if (shown.isEmpty()) {
                    // An empty set emits nothing: the restart group is closed here and the
                    // function returns, so the endRestartGroup at the end is not reached a second
                    // time.
                    val earlyScope = c.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.updateScope(ValueLambda(iconUrls, iconSize, overlap, usedModifier, changed, 0) as (Composer, Int) -> Unit)
                    }
                    return
                }
                val extraCount = (shown.size - 1).toFloat()
                // An overlap larger than iconSize makes step negative, placing each later icon to
                // the left of the previous one.
                val step = iconSize - overlap
                val rowModifier = companion.width((extraCount * step + iconSize).dp)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKey = c.compoundKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap
                val materialized = c.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                Updater<ComposeUiNode>(c).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (c.inserting || c.rememberedValue() != compositeKey) {
                    c.run { updateRememberedValue(compositeKey); apply(compositeKey, setCompositeKey) }
                }
                Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                c.startReplaceGroup(-1995942617)
                shown.forEachIndexed { index, url ->
                    val contentScale = ContentScale.Fit
                    // Each image shows a painter of the theme's selected background color while
                    // loading, over a white background in the extraLarge shape. Every element must
                    // be a String, or the cast throws ClassCastException.
                    val placeholder = ColorPainter(c.call { GrokTheme.colors }.selectedBackground)
                    c.call { GrokAsyncImage(
                        url as String, null,
                        u0_2.s(
                            companion.offset(x = (index * step).dp).size(iconSize.dp).background(
                                Color.White, c.call { GrokTheme.shapes }.extraLarge
                            ),
                            c.call { GrokTheme.shapes }.extraLarge
                        ),
                        contentScale, placeholder
                    ) }
                }
                c.endReplaceGroup()
                c.endNode()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ValueLambda(iconUrls, iconSize, overlap, usedModifier, changed, 1) as (Composer, Int) -> Unit)
            }
        }

        /**
         * A clickable row of the avatar, the name with an optional subtitle, a flexible spacer and
         * a settings icon at the row's end. Slots: onProfileClick 0xe, avatarUrl 0x70, name 0x380,
         * subtitle 0x1c00, modifier 0xe000.
         */
        @JvmStatic
        fun ProfileRow(
            onProfileClick: () -> Unit,
            avatarUrl: String?,
            name: String,
            subtitle: String?,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val c = composer
            c.startRestartGroup(1148139216)
            var base = if ((changed and 6) == 0) (if (c.changedInstance(onProfileClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                base = base or (if (c.changed(avatarUrl)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                base = base or (if (c.changed(name)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                base = base or (if (c.changed(subtitle)) 2048 else 1024)
            }
            val dirty = if ((changed and 0x6000) == 0) base or (if (c.changed(modifier)) 16384 else 8192) else base
            if ((dirty and 0x2493) == 9362 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val verticalAlignment = Alignment.CenterVertically
                c.startReplaceGroup(5004770)
                // Only onProfileClick's slot rebuilds the wrapper, which calls the onProfileClick
                // it captured.
                val clickChanged = (dirty and 0xe) == 4
                var click = c.rememberedValue()
                if (clickChanged || click == Composer.Empty) {
                    click = { onProfileClick() }
                    c.updateRememberedValue(click)
                }
                val onRowClick = click as () -> Unit
                c.endReplaceGroup()
                val rowModifier = modifier.clickable(onClick = onRowClick).padding(
                    16.dp
                )
                val rowPolicy = c.call { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
                val compositeKey = c.compositeKeyHashCode.hashCode()
                val localMap = c.currentCompositionLocalMap
                val materialized = c.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(c).set(rowPolicy, setPolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(c).set(localMap, setLocalMap)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (c.inserting || c.rememberedValue() != compositeKey) {
                    c.run { updateRememberedValue(compositeKey); apply(compositeKey, setCompositeKey) }
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(c).set(materialized, setModifier)
                // The flags move avatarUrl's slot from 0x70 down 3 bits to 0xe, AccountIcon's
                // first slot, and mark its second slot static with 0x30.
                AccountIconKt.AccountIcon(
                    avatarUrl, null, null, null, null, MediumSize.medium, null, 0.0f, false, false, c,
                    ((dirty shr 3) and 0xe) or 0x30, 988
                )
                c.call { SpacerMedium() }
                val columnArrangement = Arrangement.Center
                val companion = Modifier
                val columnPolicy = c.call { columnMeasurePolicy(columnArrangement, Alignment.Start) }
                val columnKey = c.compositeKeyHashCode.hashCode()
                val columnLocalMap = c.currentCompositionLocalMap
                val columnMaterialized = c.materialize(companion)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                Updater<ComposeUiNode>(c).set(columnPolicy, setPolicy)
                Updater<ComposeUiNode>(c).set(columnLocalMap, setLocalMap)
                if (c.inserting || c.rememberedValue() != columnKey) {
                    c.run { updateRememberedValue(columnKey); apply(columnKey, setCompositeKey) }
                }
                Updater<ComposeUiNode>(c).set(columnMaterialized, setModifier)
                // name's slot moves from 0x380 down 6 bits to 0xe; subtitle's below moves from
                // 0x1c00 down 9 bits to the same place.
                TextComposables.Text(
                    name, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c,
                    (dirty shr 6) and 0xe, 0, 262142
                )
                c.startReplaceGroup(1289807845)
                if (subtitle != null) {
                    c.call { SpacerSmall() }
                    // Without provided text styles, the factory builds them for the provided theme
                    // mode, or the system mode when none is provided.
                    val subtitleStyle = (
                        c.consume(TypographyLocals.LocalTextStyles)
                            ?: c.consume(TypographyLocals.LocalTextStylesFactory)
                                .create(c.consume(ThemeModeLocals.LocalThemeMode) ?: ThemeDefaults.systemMode(c), c)
                        ).subtitle
                    TextComposables.Text(
                        subtitle, null, ThemeDefaults.colors(c).secondaryText.value.toLong(), null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, subtitleStyle, c, (dirty shr 9) and 0xe, 0, 131066
                    )
                }
                c.endReplaceGroup()
                c.endNode()
                if (!(1.0f > 0.0)) {
                    throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill takes all the width the avatar, texts and icon leave,
                // which pushes the settings icon to the end.
                c.call { Spacer(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)) }
                IconViews.Icon(GrokIcons.settings, "Settings", null, 0L, false, c, 48, 28)
                c.endNode()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer, _ ->
                    ProfileRow(onProfileClick, avatarUrl, name, subtitle, modifier, restartComposer, updateChangedFlags(changed or 1))
                }
            }
        }

        /**
         * Resolves the current text styles, falling back to the factory with the provided or
         * system theme mode, and passes the body style plus a composable lambda holding all six
         * arguments to Q9.b_2.h. Slots: text 0xe, onTextChange 0x70, enabled 0x380, onAction
         * 0x1c00, onConfirm 0xe000, onDismiss 0x70000.
         */
        @JvmStatic
        fun ThemedContent(
            text: String,
            onTextChange: Function1<Any?, Any?>,
            enabled: Boolean,
            onAction: Function1<Any?, Any?>,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val c = composer
            c.startRestartGroup(1879388576)
            var dirty = if ((changed and 6) == 0) (if (c.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changedInstance(onTextChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changed(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.changedInstance(onAction)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (c.changedInstance(onConfirm)) 16384 else 8192)
            }
            if (((if ((0x30000 and changed) == 0) dirty or (if (c.changedInstance(onDismiss)) 131072 else 65536) else dirty) and
                    0x12493) == 74898 && c.skipping
            ) {
                c.skipToGroupEnd()
            } else {
                val colors = c.consume(TypographyLocals.LocalTextStyles) ?: run {
                    val factory = c.consume(TypographyLocals.LocalTextStylesFactory)
                    val mode = c.consume(ThemeModeLocals.LocalThemeMode)
                    factory.create(mode ?: ThemeDefaults.systemMode(c), c)
                }
                Q9.b_2.h(
                    colors.body, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    ComposableLambdas.composableLambda(456084583, B_2(text, onTextChange, enabled, onAction, onConfirm, onDismiss), c),
                    c, 0, 6, 1022
                )
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer, _ ->
                    ThemedContent(text, onTextChange, enabled, onAction, onConfirm, onDismiss, restartComposer, updateChangedFlags(changed or 1))
                }
            }
        }

        /**
         * Renders a RichTextString: builds an AnnotatedString with styles and links from its
         * format annotations, may animate how it is revealed, and lays it out as plain text or
         * with inline content placeholders. defaults bits: 2 modifier, 0x10 animate (true), 0x20
         * animation (new RichTextRenderOptions), 0x40 animationState (a remembered
         * MarkdownAnimationState).
         */
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun FormattedText(
            receiver: RichTextScope,
            text: RichTextString,
            modifier: Modifier?,
            onTextLayout: Function1<Any?, Any?>?,
            softWrap: Boolean,
            animate: Boolean,
            animation: RichTextRenderOptions?,
            animationState: MarkdownAnimationState?,
            overflow: Int,
            maxLines: Int,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var usedModifier = modifier
            var usedSoftWrap = softWrap
            var usedAnimate = animate
            var usedAnimation = animation
            var usedState = animationState
            var usedOverflow = overflow
            var usedMaxLines = maxLines
            val c = composer
            c.startRestartGroup(-1210026287)
            var dirty = if ((changed and 6) == 0) (if (c.changed(receiver)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(text)) 32 else 16)
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changed(modifier)) 256 else 128)
            }
            // 0x6c00 marks the onTextLayout and softWrap slots static; 0x36000000 below does the
            // same for overflow and maxLines.
            var flags = dirty or 0x6c00
            val animateDefault = defaults and 0x10
            if (animateDefault != 0) {
                flags = 0x36c00 or dirty
            } else if ((0x30000 and changed) == 0) {
                flags = flags or (if (c.changed(usedAnimate)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                // A defaulted animation is recorded as unchanged instead of being compared by
                // instance.
                flags = flags or (if ((defaults and 0x20) == 0 && c.changedInstance(animation)) 1048576 else 524288)
            }
            val stateDefault = defaults and 0x40
            if (stateDefault != 0) {
                flags = flags or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                flags = flags or (if (c.changed(animationState)) 8388608 else 4194304)
            }
            var dirtyAll = flags or 0x36000000
            val usedOnTextLayout: Function1<Any?, Any?>?
            if ((dirtyAll and 0x12492493) == 306783378 && c.skipping) {
                c.skipToGroupEnd()
                usedOnTextLayout = onTextLayout
            } else {
                c.startDefaults()
                val empty = Composer.Empty
                // On a restart the earlier defaults are kept, and the animation slot is cleared
                // when that value was a default.
                if ((changed and 1) != 0 && !c.defaultsInvalid) {
                    c.skipToGroupEnd()
                    if ((defaults and 0x20) != 0) {
                        dirtyAll = dirtyAll and 0x380000.inv()
                    }
                    usedOnTextLayout = onTextLayout
                } else {
                    if (modifierDefault != 0) {
                        usedModifier = Modifier
                    }
                    c.startReplaceGroup(730330198)
                    var layoutCallback = c.rememberedValue()
                    if (layoutCallback == empty) {
                        layoutCallback = { _: Any? -> }
                        c.updateRememberedValue(layoutCallback)
                    }
                    usedOnTextLayout = layoutCallback as Function1<Any?, Any?>
                    c.endReplaceGroup()
                    if (animateDefault != 0) {
                        usedAnimate = true
                    }
                    if ((defaults and 0x20) != 0) {
                        usedAnimation = RichTextRenderOptions()
                        dirtyAll = dirtyAll and 0x380000.inv()
                    }
                    if (stateDefault != 0) {
                        c.startReplaceGroup(730335897)
                        var state = c.rememberedValue()
                        if (state == empty) {
                            state = MarkdownAnimationState()
                            c.updateRememberedValue(state)
                        }
                        usedState = state as MarkdownAnimationState
                        c.endReplaceGroup()
                    }
                    usedMaxLines = Int.MAX_VALUE
                    usedSoftWrap = true
                    usedOverflow = 1
                }
                c.endDefaults()
                val typography = c.call { receiver.currentRichTextStyle }.stringStyle
                val contentColor = c.call { receiver.currentContentColor }
                c.startReplaceGroup(730343302)
                val textBits = dirtyAll and 0x70
                // Rebuilt when the text reports changed or when the string style or content color
                // differ from the last pass.
                val annotatedChanged = (textBits == 32) or c.changed(typography) or c.changed(contentColor)
                var annotated = c.rememberedValue()
                val formats = text.formatObjects as Map<Any?, Any?>
                if (annotatedChanged || annotated == empty) {
                    // A null string style falls back to RichTextStringStyle.Default before
                    // defaults are resolved.
                    val theme = (typography ?: RichTextStringStyle.Default).resolveDefaults()
                    val builder = AnnotatedString.Builder()
                    val source = text.annotated
                    builder.append(source)
                    val formatTag = RichTextString.Format.FormatAnnotationScope
                    // Applies a style to every range tagged with a known or "format:"-prefixed format.
                    for (range in source.getStringAnnotations(formatTag, 0, source.text.length)) {
                        val tag = range.item
                        val formatName = tag.removePrefix("format:")
                        // removePrefix returns the same String instance when the prefix is absent,
                        // so this identity test separates plain tags, matched against the simple
                        // tags, from "format:" tags, looked up by name in formatObjects:
                        // "format:7" looks up the key "7".
                        val format: RichTextString.Format? = if (formatName === tag) {
                            (RichTextString.Format.simpleTags as List<*>).firstOrNull { (it as RichTextString.Format).simpleTag == tag } as RichTextString.Format?
                        } else {
                            formats[formatName] as? RichTextString.Format
                        }
                        if (format != null) {
                            val style = format.getAnnotation(theme)
                            if (style != null) {
                                val end = range.end
                                val start = range.start
                                // Only SpanStyle and LinkAnnotation.Url results are applied; any
                                // other kind returned by a format is dropped.
                                if (style is SpanStyle) {
                                    builder.addStyle(style, start, end)
                                } else if (style is LinkAnnotation.Url) {
                                    builder.addLink(style, start, end)
                                }
                            }
                        }
                    }
                    annotated = builder.toAnnotatedString()
                    c.updateRememberedValue(annotated)
                }
                var displayed = annotated as AnnotatedString
                c.endReplaceGroup()
                c.startReplaceGroup(730349631)
                val inlineChanged = textBits == 32
                var inlineContent = c.rememberedValue()
                // Inline content depends only on the text, so it is rebuilt just when the text's
                // slot reports changed.
                if (inlineChanged || inlineContent == empty) {
                    inlineContent = formats.entries.asSequence()
                        .mapNotNull(inlineContentEntry)
                        .toMap()
                    c.updateRememberedValue(inlineContent)
                }
                val inlineMap = inlineContent as Map<*, *>
                c.endReplaceGroup()
                c.startReplaceGroup(730352000)
                // Animation runs only when the options request it and the text has no inline
                // content; otherwise the fully built string is displayed.
                if (usedAnimation!!.animate && inlineMap.isEmpty()) {
                    // Moves animation's slot (0x380000) to 0x70, animationState's (0x1c00000) to
                    // 0x1c00 and animate's (0x70000) to 0xe000 for the checks below.
                    val streamFlags = ((dirtyAll shr 15) and 0x70) or ((dirtyAll shr 12) and 0x1c00) or
                        ((dirtyAll shr 3) and 0xe000)
                    c.startReplaceGroup(-1127347741)
                    var coroutineScope = c.rememberedValue()
                    if (coroutineScope == empty) {
                        coroutineScope = androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, c)
                        c.updateRememberedValue(coroutineScope)
                    }
                    val animationScope = coroutineScope as CoroutineScope
                    c.startReplaceGroup(2120220696)
                    var timing = c.rememberedValue()
                    if (timing == empty) {
                        timing = SnapshotStateMap<Any?, Any?>()
                        c.updateRememberedValue(timing)
                    }
                    val frameClock = timing as SnapshotStateMap<Any?, Any?>
                    c.endReplaceGroup()
                    c.startReplaceGroup(2120223060)
                    var shownText = c.rememberedValue()
                    if (shownText == empty) {
                        shownText = mutableStateOf(AnnotatedString(""))
                        c.updateRememberedValue(shownText)
                    }
                    val shownTextState = shownText as MutableState<Any?>
                    c.endReplaceGroup()
                    c.startReplaceGroup(2120225510)
                    var lengthHolder = c.rememberedValue()
                    if (lengthHolder == empty) {
                        lengthHolder = mutableIntStateOf(-1)
                        c.updateRememberedValue(lengthHolder)
                    }
                    val revealedLength = lengthHolder as MutableIntState
                    c.endReplaceGroup()
                    c.startReplaceGroup(2120227288)
                    var streamHolder = c.rememberedValue()
                    if (streamHolder == empty) {
                        val emptyText = AnnotatedString("")
                        val noSpans = emptyList<Int>()
                        streamHolder = mutableStateOf(PhraseAnnotatedString(emptyText, noSpans, false))
                        c.updateRememberedValue(streamHolder)
                    }
                    val streamState = streamHolder as MutableState<Any?>
                    c.endReplaceGroup()
                    c.startReplaceGroup(2120230841)
                    val animateBits = (streamFlags and 0xe000) xor 0x6000
                    // For animate and animationState, a slot that is neither unchanged nor static
                    // is compared again here, and a slot already marked changed counts at once.
                    val scopeChanged = (animateBits > 16384 && c.changed(usedAnimate) || (streamFlags and 0x6000) == 16384) or
                        c.changedInstance(animationScope)
                    val updateChanged = (((streamFlags and 0x1c00) xor 0xc00) > 2048 && c.changed(usedState) ||
                        (streamFlags and 0xc00) == 2048) or scopeChanged or c.changedInstance(usedAnimation)
                    var updater = c.rememberedValue()
                    if (updateChanged || updater == empty) {
                        // The updater closes over all the animation state, so it is rebuilt when
                        // animate, animationState, animation or the coroutine scope changes.
                        updater = phraseUpdater(
                            streamState, shownTextState, usedAnimate, revealedLength, frameClock, animationScope,
                            usedState, usedAnimation
                        )
                        c.updateRememberedValue(updater)
                    }
                    val onTextUpdate = updater as Function1<Any?, Any?>
                    c.endReplaceGroup()
                    c.startReplaceGroup(2120270297)
                    val effectChanged = (animateBits > 16384 && c.changed(usedAnimate) || (streamFlags and 0x6000) == 16384) or
                        c.changed(displayed) or c.changedInstance(usedAnimation) or c.changed(onTextUpdate)
                    var effect = c.rememberedValue()
                    if (effectChanged || effect == empty) {
                        effect = phraseEffect(usedAnimate, displayed, usedAnimation, streamState, onTextUpdate)
                        c.updateRememberedValue(effect)
                    }
                    val effectBlock = effect as Function2<Any?, Any?, Any?>
                    c.endReplaceGroup()
                    // Keyed on animate and the built string, so a new string or a flipped animate
                    // restarts the effect.
                    c.call { LaunchedEffect(usedAnimate, displayed, effectBlock as suspend CoroutineScope.() -> Unit) }
                    c.startReplaceGroup(2120301324)
                    val colorChanged = c.changed(contentColor)
                    var derived = c.rememberedValue()
                    if (colorChanged || derived == empty) {
                        // The displayed string is derived from the shown-text state, the content
                        // color and the timing map, and recomputes when any state it reads
                        // changes.
                        derived = derivedStateOf(phraseText(shownTextState, contentColor, frameClock))
                        c.updateRememberedValue(derived)
                    }
                    val derivedText = derived as State<*>
                    c.endReplaceGroup()
                    displayed = derivedText.value as AnnotatedString
                    c.endReplaceGroup()
                }
                c.endReplaceGroup()
                // The possibly animated string goes to RichTextScope.Text with the layout
                // callback, overflow, soft wrap and line limit.
                if (inlineMap.isEmpty()) {
                    c.startReplaceGroup(1166402603)
                    c.call {
                        receiver.Text(
                            displayed, onTextLayout = usedOnTextLayout as (TextLayoutResult) -> Unit, overflow = TextOverflow(usedOverflow),
                            softWrap = usedSoftWrap, maxLines = usedMaxLines
                        )
                    }
                    c.endReplaceGroup()
                } else {
                    c.startReplaceGroup(1166590680)
                    c.startReplaceGroup(730368926)
                    var constraintsHolder = c.rememberedValue()
                    if (constraintsHolder == empty) {
                        val constraints = Constraints()
                        constraintsHolder = mutableStateOf(constraints)
                        c.updateRememberedValue(constraintsHolder)
                    }
                    val textConstraints = constraintsHolder as MutableState<Constraints>
                    c.endReplaceGroup()
                    c.startReplaceGroup(-1443514001)
                    val density = c.consume(LocalDensity)
                    val placeholders = LinkedHashMap<Any?, Any?>(mapCapacity(inlineMap.size))
                    for ((key, rawValue) in inlineMap) {
                        val content = rawValue as InlineContent
                        c.startReplaceGroup(2085017272)
                        c.startReplaceGroup(397564723)
                        var sizeHolder = c.rememberedValue()
                        // The initial size is measured once per entry position and kept in a
                        // structural-equality state, so writing an equal IntSize later does not
                        // trigger recomposition.
                        if (sizeHolder == empty) {
                            val measure = content.initialSize
                            val measuredSize = if (measure != null) measure.invoke(density) else null
                            val policy = structuralEqualityPolicy<IntSize?>()
                            val state = mutableStateOf(measuredSize, policy)
                            c.updateRememberedValue(state)
                            sizeHolder = state
                        }
                        val sizeState: State<*> = sizeHolder as MutableState<*>
                        c.endReplaceGroup()
                        // IntSize packs width in the high 32 bits and height in the low 32. Pixels
                        // become sp through the density and back: at density 2 and font scale 1,
                        // an initial width of 100 px becomes 50 sp. A missing initial size gives
                        // width 0 sp and height 1 sp.
                        val measuredWidth = sizeState.value as IntSize?
                        val width = TextUnit(
                            with(density) {
                                (if (measuredWidth != null) (measuredWidth.packedValue shr 32).toInt().toSp() else 0.sp).toDp()
                            }.value / density.fontScale,
                            TextUnitType.Sp
                        )
                        val measuredHeight = sizeState.value as IntSize?
                        val height = TextUnit(
                            with(density) {
                                (if (measuredHeight != null) (measuredHeight.packedValue and 0xffffffffL).toInt().toSp()
                                else 1.sp).toDp()
                            }.value / density.fontScale,
                            TextUnitType.Sp
                        )
                        val verticalAlign = content.placeholderVerticalAlign
                        val placeholder = Placeholder(width = width, placeholderVerticalAlign = verticalAlign, height = height)
                        val inlineComposable = c.call {
                            rememberComposableLambda(-1554983989, true, inlineContentBody(textConstraints, content, density, sizeState))
                        }
                        val inlineTextContent = InlineTextContent(placeholder, inlineComposable as @Composable (String) -> Unit)
                        c.endReplaceGroup()
                        // Placeholders are keyed like the inline content map, so each inline
                        // annotation in the string finds its content.
                        placeholders[key] = inlineTextContent
                    }
                    c.endReplaceGroup()
                    c.startReplaceGroup(730382650)
                    var measurePolicy = c.rememberedValue()
                    // The layout block and every inline body share the one Constraints state
                    // remembered above.
                    if (measurePolicy == empty) {
                        measurePolicy = inlineConstraintsLayout(textConstraints)
                        c.updateRememberedValue(measurePolicy)
                    }
                    val layoutBlock = measurePolicy as Function3<Any?, Any?, Any?, Any?>
                    c.endReplaceGroup()
                    // The layout block is applied through the modifier, and the placeholders go to
                    // Text as its inline content map.
                    c.call {
                        receiver.Text(
                            displayed, usedModifier!!.layout(layoutBlock as MeasureScope.(Measurable, Constraints) -> MeasureResult),
                            usedOnTextLayout as (TextLayoutResult) -> Unit, TextOverflow(usedOverflow), usedSoftWrap, usedMaxLines,
                            placeholders as Map<String, InlineTextContent>
                        )
                    }
                    c.endReplaceGroup()
                }
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restartComposer: Composer, _: Int ->
                    FormattedText(
                        receiver, text, usedModifier, usedOnTextLayout, usedSoftWrap, usedAnimate, usedAnimation, usedState,
                        usedOverflow, usedMaxLines, restartComposer, changed or 1, defaults
                    )
                }
            }
        }
        /**
         * width and height set the content rect in pixels that the rotation transform maps.
         * implementationMode is compared by ordinal, and the slots follow parameter order, from
         * width at 0xe to onInit at 0x70000.
         */
        @JvmStatic
        fun ViewfinderSurface(
            width: Int,
            height: Int,
            surfaceCallback: TransformationInfo,
            implementationMode: ImplementationMode,
            modifier: Modifier,
            onInit: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            val c = composer
            c.startRestartGroup(-1937073252)
            var dirty = if ((changed and 6) == 0) (if (c.changed(width)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(height)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(surfaceCallback)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.changed(implementationMode.ordinal)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (c.changed(modifier)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (c.changedInstance(onInit)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // Ordinal 0 uses AndroidExternalSurface with no transform, ordinal 1 builds a rotation
                // transform, and any other ordinal throws.
                val ordinal = implementationMode.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw J0_2.b(-1806545977, c, false)
                    }
                    c.startReplaceGroup(-168164189)
                    // A movable group keyed on the current configuration wraps the rotation read,
                    // so the group is keyed anew when the configuration object changes.
                    c.startMovableGroup(-1806538842, c.consume(LocalConfiguration))
                    val rotation = c.consume(LocalView).display.rotation
                    // Display rotation 1 gives 90 degrees, so the content is rotated by -90 below;
                    // any value outside 0..3 throws.
                    val degrees = when (rotation) {
                        0 -> 0
                        1 -> 90
                        2 -> 180
                        3 -> 270
                        else -> throw UnsupportedOperationException(B2_2.i(rotation, "Unsupported surface rotation: "))
                    }
                    c.endMovableGroup()
                    // The matrix object is remembered once and overwritten with setFrom on every
                    // pass, so the surface keeps receiving the same instance.
                    var cached = c.rememberedValue()
                    if (cached == Composer.Empty) {
                        val values = ComposeMatrix().values
                        val transform = ComposeMatrix(values)
                        c.updateRememberedValue(transform)
                        cached = transform
                    }
                    val transformValues = cached as ComposeMatrix
                    // With rotation 0 the three steps cancel, leaving the identity.
                    val sourceRect = RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())
                    val matrix = Matrix()
                    val normalizedRect = TransformUtil.NORMALIZED_RECT
                    val fit = Matrix.ScaleToFit.FILL
                    // The content rect is mapped into NORMALIZED_RECT, rotated there by -degrees around
                    // that space's (0,0), then mapped back to width by height. The order of
                    // setRectToRect, postRotate and postConcat sets the pivot.
                    matrix.setRectToRect(sourceRect, normalizedRect, fit)
                    matrix.postRotate((-degrees).toFloat())
                    val inverse = Matrix()
                    inverse.setRectToRect(normalizedRect, sourceRect, fit)
                    matrix.postConcat(inverse)
                    transformValues.setFrom(matrix)
                    c.call {
                        AndroidEmbeddedExternalSurface(
                            modifier, false, IntSize.Zero, transformValues, onInit as AndroidExternalSurfaceScope.() -> Unit
                        )
                    }
                    c.endReplaceGroup()
                } else {
                    c.startReplaceGroup(-168317329)
                    c.call { AndroidExternalSurface(modifier, false, IntSize.Zero, false, onInit as AndroidExternalSurfaceScope.() -> Unit) }
                    c.endReplaceGroup()
                }
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope { rc, _ ->
                    ViewfinderSurface(width, height, surfaceCallback, implementationMode, modifier, onInit, rc, changed or 1)
                }
            }
        }

        /**
         * Lays out a clipped, full-size Box holding a ViewfinderSurface sized and transformed from
         * surfaceRequest. Slots: surfaceRequest 0xe, modifier 0x70, surfaceCallback 0x380,
         * coordinateTransformer 0x1c00, alignment 0xe000, contentScale 0x70000, onInit 0x380000.
         * The Box's modifier goes through materializerOf and a SkippableUpdater instead of being
         * set directly.
         */
        @JvmStatic
        fun Viewfinder(
            surfaceRequest: ViewfinderSurfaceRequest,
            modifier: Modifier,
            surfaceCallback: TransformationInfo,
            coordinateTransformer: MutableCoordinateTransformer,
            alignment: Alignment,
            contentScale: ContentScale,
            onInit: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            val c = composer
            c.startRestartGroup(2052669900)
            var dirty = if ((changed and 6) == 0) (if (c.changedInstance(surfaceRequest)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(surfaceCallback)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or
                    (if (if ((changed and 0x1000) == 0) c.changed(coordinateTransformer) else c.changedInstance(coordinateTransformer)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (c.changed(alignment)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (c.changed(contentScale)) 131072 else 65536)
            }
            val dirtyAll = if ((0x180000 and changed) == 0) dirty or (if (c.changedInstance(onInit)) 1048576 else 524288) else dirty
            // 0x92493 keeps bit 0 and one marker from each of the seven slots; 599186 (0x92492)
            // means all are unchanged.
            if ((0x92493 and dirtyAll) == 599186 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                c.startDefaults()
                // No parameter has a default, so this branch only lets a restart skip the empty
                // defaults group.
                if ((changed and 1) != 0 && !c.defaultsInvalid) {
                    c.skipToGroupEnd()
                }
                c.endDefaults()
                val fillModifier = modifier.clipToBounds().fillMaxSize(1.0f)
                c.startReplaceableGroup(733328855)
                val boxPolicy = c.call { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
                c.startReplaceableGroup(-1323940314)
                val compositeKey = c.compoundKeyHash.hashCode()
                val localMap = c.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val modifierContent = materializerOf(fillModifier)
                val skippableContent = ComposableLambdaImpl(-511438721, true, modifierContent)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                Updater<ComposeUiNode>(c).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (c.inserting || c.rememberedValue() != compositeKey) {
                    c.run { updateRememberedValue(compositeKey); apply(compositeKey, setCompositeKey) }
                }
                skippableContent.invoke(SkippableUpdater<ComposeUiNode>(c), c, 0)
                c.startReplaceableGroup(2058660585)
                // Keyed on surfaceRequest, so a new request gets fresh remembered mode, state,
                // layout and init blocks instead of reusing the old ones.
                c.startMovableGroup(-782850576, surfaceRequest)
                val layoutDirection = c.consume(LocalConfiguration).layoutDirection
                var mode = surfaceRequest.implementationMode
                // The mode is remembered per ordinal of surfaceRequest.implementationMode, with -1 standing for
                // null. A null mode is therefore resolved once and reused.
                val modeChanged = c.changed(if (mode == null) -1 else mode.ordinal)
                // Remembers the mode resolved for the current key, so device quirks are checked
                // once per key.
                var resolved = c.rememberedValue()
                val empty = Composer.Empty
                if (modeChanged || resolved == empty) {
                    if (mode == null) {
                        // Devices with known surface quirks need the embedded mode.
                        mode = if (DeviceQuirks.quirks.contains(SurfaceViewStretchedQuirk::class.java)) {
                            ImplementationMode.EMBEDDED
                        } else if (DeviceQuirks.quirks.contains(SurfaceViewNotCroppedByParentQuirk::class.java)) {
                            ImplementationMode.EMBEDDED
                        } else {
                            ImplementationMode.EXTERNAL
                        }
                    }
                    c.updateRememberedValue(mode)
                    resolved = mode
                }
                val resolvedMode = resolved as ImplementationMode
                val modeKeyChanged = c.changed(resolvedMode.ordinal)
                var embeddedHolder = c.rememberedValue()
                if (modeKeyChanged || embeddedHolder == empty) {
                    // Holds whether the resolved mode is EMBEDDED; it is recreated when the mode's
                    // ordinal changes and feeds both the layout block and the init block.
                    embeddedHolder = mutableStateOf(resolvedMode == ImplementationMode.EMBEDDED)
                    c.updateRememberedValue(embeddedHolder)
                }
                val isEmbedded = embeddedHolder as MutableState<Boolean>
                val companion = Modifier
                val width = surfaceRequest.width
                val widthChanged = c.changed(width)
                val height = surfaceRequest.height
                // The layout block depends on size, mode, callback and layout direction. It also
                // depends on contentScale (0x70000), alignment (0xe000) and coordinateTransformer
                // (0x1c00). Bit 0x1000 of changed again picks the changedInstance check for the transformer.
                val layoutChanged = widthChanged or c.changed(height) or c.changed(isEmbedded) or c.changedInstance(surfaceCallback) or
                    c.changed(layoutDirection) or ((dirtyAll and 0x70000) == 131072) or ((0xe000 and dirtyAll) == 16384) or
                    ((dirtyAll and 0x1c00) == 2048 || (dirtyAll and 0x1000) != 0 && c.changedInstance(coordinateTransformer))
                var layoutBlock = c.rememberedValue()
                if (layoutChanged || layoutBlock == empty) {
                    layoutBlock = viewfinderLayout(
                        width, height, surfaceCallback, layoutDirection, contentScale, alignment, coordinateTransformer,
                        isEmbedded
                    )
                    c.updateRememberedValue(layoutBlock)
                }
                val layoutModifier = companion.layout(
                    layoutBlock as MeasureScope.(Measurable, Constraints) -> MeasureResult
                )
                // The init block is rebuilt for a new request instance, a changed onInit or a
                // changed embedded state.
                val initChanged = c.changedInstance(surfaceRequest) or ((0x380000 and dirtyAll) == 1048576) or c.changed(isEmbedded)
                var initBlock = c.rememberedValue()
                if (initChanged || initBlock == empty) {
                    initBlock = viewfinderSurfaceInit(onInit, isEmbedded)
                    c.updateRememberedValue(initBlock)
                }
                // Only the surfaceCallback slot (0x380) is passed, which has the same position in
                // ViewfinderSurface; the other arguments are compared there.
                ViewfinderSurface(
                    width, height, surfaceCallback, resolvedMode, layoutModifier, initBlock as Function1<Any?, Any?>, c,
                    dirtyAll and 0x380
                )
                // Groups close in reverse order of opening: movable group, replaceable group,
                // node, then the two outer replaceable groups.
                c.endMovableGroup()
                c.endReplaceableGroup()
                c.endNode()
                c.endReplaceableGroup()
                c.endReplaceableGroup()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.updateScope { rc, _ ->
                    Viewfinder(
                        surfaceRequest, modifier, surfaceCallback, coordinateTransformer, alignment, contentScale, onInit,
                        rc, changed or 1
                    )
                }
            }
        }

        /** Consumes pointer events until no pointer is pressed. */
        @JvmStatic
        suspend fun AwaitPointerEventScope.consumeUntilAllUp() {
            // Each event's changes are consumed at the Main pass before the pressed check, so the
            // release of the last pointer is consumed too; the loop has no timeout.
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                val changes = event.changes as List<*>
                for (i in 0 until changes.size) {
                    (changes[i] as PointerInputChange).consume()
                }
                val current = event.changes as List<*>
                // any on an empty change list is false, so an event with no changes also ends the
                // loop.
                if (!current.any { (it as PointerInputChange).pressed }) {
                    return
                }
            }
        }

        @JvmStatic
        @Suppress("EXPOSED_PARAMETER_TYPE")
        fun pointerInputModifier(key: Long, handler: SelectionRegistrar, config: () -> LayoutCoordinates?): Modifier {
            // The long-press drag observer (O2.k_2), the mouse selection observer (G5.X_2: the
            // registrar, the coordinates, the selectable id and a last position of 0) and the
            // pointer input handler that runs both (s0_2) are foundation's private objects;
            // makeLegacySelectionModifier makes them and the same pointer input element.
            return handler.makeLegacySelectionModifier(key, config)
        }

        @JvmStatic
        fun combineAll(vararg parts: CameraCaptureCallback): CameraCaptureCallback {
            val list = Arrays.asList(*parts)
            // No parts give an empty NoOpCameraCaptureCallback. A single part is returned as is,
            // without wrapping. More parts are combined in argument order.
            return if (list.isEmpty()) CameraCaptureCallbacks.NoOpCameraCaptureCallback() else if (list.size == 1) list[0] else CameraCaptureCallbacks.ComboCameraCaptureCallback(list)
        }

        /**
         * Creates the shared DirectExecutor lazily with double-checked locking: the unlocked read
         * serves later calls, and the class lock makes the creating write happen once.
         */
        @JvmStatic
        fun sharedExecutor(): DirectExecutor {
            if (DirectExecutor.sDirectExecutor != null) {
                return DirectExecutor.sDirectExecutor
            }
            synchronized(DirectExecutor::class.java) {
                if (DirectExecutor.sDirectExecutor == null) {
                    DirectExecutor.sDirectExecutor = DirectExecutor()
                }
            }
            return DirectExecutor.sDirectExecutor
        }

        /**
         * A null size gives ScaleFactor() with its default fields; otherwise isFixed and the
         * size's dp value go into the ScaleFactor that scaleByFactor later resolves.
         */
        @JvmStatic
        fun toScaleFactor(size: Dp?, isFixed: Boolean): ScaleFactor =
            if (size == null) ScaleFactor() else ScaleFactor(isFixed, size.value)

        /**
         * Adds the MFA list's items to a lazy list: a header, a subtitle, a placeholder built from
         * loading and state, then either the selected device alone or every device. Default bits:
         * 2 sets loading to false, 4 makes onClick a no-op and 8 makes onOtpTextChange a no-op.
         */
        @JvmStatic
        fun mfaItems(
            scope: LazyListScope,
            state: MfaState,
            loading: Boolean,
            onClick: Function1<Any?, Any?>?,
            onOtpTextChange: Function2<Any?, Any?, Any?>?,
            defaults: Int
        ) {
            var usedLoading = loading
            var usedOnClick = onClick
            var usedOnOtpTextChange = onOtpTextChange
            if ((defaults and 2) != 0) {
                usedLoading = false
            }
            if ((defaults and 4) != 0) {
                usedOnClick = { _ -> Unit }
            }
            if ((defaults and 8) != 0) {
                usedOnOtpTextChange = { _, _ -> Unit }
            }
            // Fixed string keys keep the header, subtitle and placeholder items stable when the
            // device list changes.
            scope.item("mfa_header", content = itemContent(OtpDefaults.primaryStyle))
            scope.item("mfa_subtitle", content = itemContent(OtpDefaults.secondaryStyle))
            val placeholder = Y0(usedLoading, state)
            scope.item("mfa_placeholder", content = itemContent(composableLambdaInstance(-981058521, true, placeholder)))
            val selected = state.selectedDevice
            // A selected device replaces the whole list with its single item, built from state
            // rather than from one device.
            if (selected != null) {
                val content = B.o_2(state, usedOnClick, usedOnOtpTextChange, 9)
                val item = composableLambdaInstance(677428900, true, content)
                // Lazy list keys must be unique, so device ids must differ from each other and
                // from the three fixed keys.
                scope.item(selected.id, content = itemContent(item))
            } else {
                for (method in state.devices) {
                    val key = method.id
                    val content = B.o_2(method, usedOnClick, usedOnOtpTextChange, 10)
                    scope.item(key, content = itemContent(composableLambdaInstance(1678416350, true, content)))
                }
            }
        }

        /**
         * A composable lambda as an item's content. Kotlin's cast to a function type checks the lambda's arity,
         * which a ComposableLambdaImpl reports as 2 whatever it wraps, so the item content is handed on unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> itemContent(lambda: Any): T = lambda as T

        /**
         * True when the classification has something to show, an icon or a non-empty label, and
         * something to do, an intent or a click listener; a label without an intent or listener
         * gives false.
         */
        @JvmStatic
        fun hasUsableAction(classification: TextClassification): Boolean {
            return (classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                (classification.intent != null || classification.onClickListener != null)
        }

        /**
         * Same double-checked creation as sharedExecutor, for HighPriorityExecutor.sExecutor.
         */
        @JvmStatic
        fun sharedHandlerExecutor(): HighPriorityExecutor {
            if (HighPriorityExecutor.sExecutor != null) {
                return HighPriorityExecutor.sExecutor
            }
            synchronized(HighPriorityExecutor::class.java) {
                if (HighPriorityExecutor.sExecutor == null) {
                    HighPriorityExecutor.sExecutor = HighPriorityExecutor()
                }
            }
            return HighPriorityExecutor.sExecutor
        }

        /**
         * Forwards to the coroutine runtime's default delay, which runs block after timeMillis;
         * disposing the handle cancels a run that has not happened yet.
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun scheduleOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
            return DefaultDelay.invokeOnTimeout(timeMillis, block, context)
        }

        /**
         * Same double-checked creation as sharedExecutor, for IoExecutor.sExecutor.
         */
        @JvmStatic
        fun sharedBackgroundExecutor(): IoExecutor {
            if (IoExecutor.sExecutor != null) {
                return IoExecutor.sExecutor
            }
            synchronized(IoExecutor::class.java) {
                if (IoExecutor.sExecutor == null) {
                    IoExecutor.sExecutor = IoExecutor()
                }
            }
            return IoExecutor.sExecutor
        }

        /**
         * Reads FLASH_INFO_AVAILABLE, treating both a missing key and a BufferUnderflowException
         * as no flash.
         */
        @JvmStatic
        fun isFlashAvailable(characteristics: CameraInfoWrapper): Boolean {
            val available: Boolean? = try {
                characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
            } catch (e: BufferUnderflowException) {
                // Devices carrying FlashAvailabilityBufferUnderflowQuirk log the exception at
                // debug level; others log it as an error with the exception attached.
                if (CameraDeviceQuirks.quirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
                    CameraLogger.debug(
                        "FlashAvailability",
                        String.format(
                            "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                            Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                        )
                    )
                } else {
                    CameraLogger.error(
                        "FlashAvailability",
                        String.format(
                            "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                            Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                        ),
                        e
                    )
                }
                false
            }
            // Only a missing key reaches this warning; the exception path already produced false.
            if (available == null) {
                CameraLogger.warn(
                    "FlashAvailability",
                    "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.",
                    null
                )
            }
            return available ?: false
        }

        /**
         * Same double-checked creation, wrapping a Handler on the main looper so scheduled tasks
         * run on the main thread.
         */
        @JvmStatic
        fun mainThreadExecutor(): HandlerScheduledExecutorService {
            if (MainThreadExecutor.sInstance != null) {
                return MainThreadExecutor.sInstance
            }
            synchronized(MainThreadExecutor::class.java) {
                if (MainThreadExecutor.sInstance == null) {
                    MainThreadExecutor.sInstance = HandlerScheduledExecutorService(Handler(Looper.getMainLooper()))
                }
            }
            return MainThreadExecutor.sInstance
        }

        /**
         * Post-multiplies matrix by translate(0.5), a rotation about z and translate(-0.5), so
         * points rotate by degrees around (0.5, 0.5) before matrix's existing transform applies.
         */
        @JvmStatic
        fun rotateAroundCenter(degrees: Float, matrix: FloatArray) {
            android.opengl.Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
            android.opengl.Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
            android.opengl.Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
        }

        /**
         * Post-multiplies the same way with a y scale of -1 around y = 0.5, so y maps to 1 - y: 0
         * becomes 1 and 0.25 becomes 0.75, while x is unchanged.
         */
        @JvmStatic
        fun flipVertically(matrix: FloatArray) {
            android.opengl.Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
            android.opengl.Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
            android.opengl.Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
        }

        /**
         * Fetches a typeface through the font provider. Blocking calls take exactly one request
         * and return the typeface or null; non-blocking calls return a cached typeface at once, or
         * start one shared fetch per cache key and return null, with results delivered to callback
         * on handler.
         */
        @JvmStatic
        fun requestTypeface(
            context: Context,
            requests: List<*>,
            style: Int,
            isBlocking: Boolean,
            timeoutMillis: Int,
            handler: Handler,
            callback: FontsContractCompat.FontRequestCallback
        ): Typeface? {
            val callbackExecutor = RequestExecutor.HandlerExecutor(handler)
            val callbackWrapper = CallbackWrapper(callback, callbackExecutor)
            var typeface: Typeface? = null
            if (isBlocking) {
                // A blocking call with an empty list fails at requests[0] instead, so exactly one
                // request is required.
                if (requests.size > 1) {
                    throw IllegalArgumentException("Fallbacks with blocking fetches are not supported for performance reasons")
                }
                val request = requests[0] as FontRequest
                val singleRequest = ArrayList<Any>(1)
                singleRequest.add(Objects.requireNonNull<Any>(request))
                val key = FontRequestWorker.createCacheId(Collections.unmodifiableList(singleRequest) as List<FontRequest>, style)
                val cached = FontRequestWorker.sTypefaceCache.get(key)
                if (cached != null) {
                    // A cache hit still posts onTypefaceRetrieved to handler, so the callback runs
                    // later even though the typeface is returned now.
                    callbackExecutor.execute(Runnable { callback.onTypefaceRetrieved(cached) })
                    typeface = cached
                } else if (timeoutMillis == -1) {
                    val requestList = ArrayList<Any>(1)
                    requestList.add(Objects.requireNonNull<Any>(request))
                    val result = FontRequestWorker.getFontSync(key, context, Collections.unmodifiableList(requestList) as List<FontRequest>, style)
                    callbackWrapper.onTypefaceResult(result)
                    typeface = result.typeface
                } else {
                    val task = Callable { FontRequestWorker.getFontSync(key, context, listOf(request), style) }
                    try {
                        // Any other timeout waits on the shared executor up to timeoutMillis. A
                        // timeout becomes InterruptedException and is handled like an
                        // interruption: onTypefaceRequestFailed with -3 is posted and null
                        // returned. An ExecutionException escapes wrapped in RuntimeException.
                        val future = FontRequestWorker.DEFAULT_EXECUTOR_SERVICE.submit(task)
                        val outcome: Any? = try {
                            future.get(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
                        } catch (e: ExecutionException) {
                            throw RuntimeException(e)
                        } catch (e: InterruptedException) {
                            throw e
                        } catch (e: TimeoutException) {
                            throw InterruptedException("timeout")
                        }
                        val result = outcome as FontRequestWorker.TypefaceResult
                        callbackWrapper.onTypefaceResult(result)
                        typeface = result.typeface
                    } catch (e: InterruptedException) {
                        val failureCallback = callbackWrapper.callback
                        val failure = Runnable { failureCallback.onTypefaceRequestFailed(-3) }
                        callbackWrapper.executor.execute(failure)
                    }
                }
                return typeface
            }
            // The non-blocking cache key covers all requests, so each list of fallbacks is cached
            // as its own entry.
            val key = FontRequestWorker.createCacheId(requests as List<FontRequest>, style)
            val cached = FontRequestWorker.sTypefaceCache.get(key)
            if (cached != null) {
                callbackExecutor.execute(Runnable { callback.onTypefaceRetrieved(cached) })
                typeface = cached
            } else {
                val reply = Consumer<FontRequestWorker.TypefaceResult> { callbackWrapper.onTypefaceResult(it) }
                synchronized(FontRequestWorker.LOCK) {
                    val pending = FontRequestWorker.PENDING_REPLIES
                    val existing = pending.get(key) as ArrayList<Any>?
                    if (existing != null) {
                        // A fetch for the same key is already running.
                        existing.add(reply)
                        return typeface
                    }
                    val replies = ArrayList<Any>()
                    replies.add(reply)
                    pending.put(key, replies as ArrayList<Consumer<FontRequestWorker.TypefaceResult>>)
                }
                val task = Callable { FontRequestWorker.getFontSync(key, context, requests, style) }
                val executor = FontRequestWorker.DEFAULT_EXECUTOR_SERVICE
                // onComplete comes from FontRequestWorker.pendingRepliesOf(key), and the
                // ReplyRunnable delivers the fetch result to it through replyHandler.
                val onComplete = FontRequestWorker.pendingRepliesOf(key)
                // Replies are posted to the calling thread's looper, or to the main looper when
                // that thread has none.
                val replyHandler = if (Looper.myLooper() == null) Handler(Looper.getMainLooper()) else Handler()
                val runnable = RequestExecutor.ReplyRunnable()
                runnable.callable = task
                runnable.consumer = onComplete as Consumer<Any?>
                runnable.handler = replyHandler
                executor.execute(runnable)
            }
            return typeface
        }

        /**
         * Overwrites a 4x5 color matrix with a saturation matrix using luminance weights 0.213,
         * 0.715 and 0.072: saturation 1 gives the identity, and 0 gives grey, where every RGB row
         * reads (0.213, 0.715, 0.072). Arrays shorter than 20 are left untouched, and entries past
         * index 19 are not written.
         */
        @JvmStatic
        fun setSaturation(saturation: Float, matrix: FloatArray) {
            if (matrix.size < 20) {
                return
            }
            matrix[0] = 1.0f
            matrix[1] = 0.0f
            matrix[2] = 0.0f
            matrix[3] = 0.0f
            matrix[4] = 0.0f
            matrix[5] = 0.0f
            matrix[6] = 1.0f
            matrix[7] = 0.0f
            matrix[8] = 0.0f
            matrix[9] = 0.0f
            matrix[10] = 0.0f
            matrix[11] = 0.0f
            matrix[12] = 1.0f
            matrix[13] = 0.0f
            matrix[14] = 0.0f
            matrix[15] = 0.0f
            matrix[16] = 0.0f
            matrix[17] = 0.0f
            matrix[18] = 1.0f
            matrix[19] = 0.0f
            // With saturation 0.5, inverse is 0.5 and red is 0.1065, so matrix[0] becomes 0.6065
            // while matrix[5] and matrix[10] are 0.1065.
            val inverse = 1 - saturation
            val red = 0.213f * inverse
            val green = 0.715f * inverse
            val blue = inverse * 0.072f
            matrix[0] = red + saturation
            matrix[1] = green
            matrix[2] = blue
            matrix[5] = red
            matrix[6] = green + saturation
            matrix[7] = blue
            matrix[10] = red
            matrix[11] = green
            matrix[12] = blue + saturation
        }

        /**
         * Maps an IconButtonStyle ordinal to colors, each branch in its own replace group: 0
         * builds half-transparent black with the theme background, 1 returns vd.g_2.a, 2 builds
         * from the surface color, the background color and n8.c_2.B(c), and any other ordinal
         * throws.
         */
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun colorsForStyle(style: IconButtonStyle, composer: Composer): ControlColors {
            val c = composer
            c.startReplaceGroup(846615960)
            val colors: ControlColors
            when (style.ordinal) {
                0 -> {
                    c.startReplaceGroup(1849125573)
                    c.startReplaceGroup(-1986232036)
                    val dimColor = Palette.black.copy(alpha = 0.5f)
                    val themeColors = c.consume(ThemeProvider.LocalColors) ?: run {
                        val factory = c.consume(ThemeProvider.LocalColorsFactory)
                        var mode = c.consume(ThemeModeLocals.LocalThemeMode)
                        // Without a provided theme mode, inspection mode picks STANDARD; otherwise
                        // B2_2.B decides between LIGHTS_OUT and STANDARD.
                        if (mode == null) {
                            c.startReplaceGroup(1295570122)
                            val inspecting = c.consume(LocalInspectionMode)
                            c.endReplaceGroup()
                            mode = if (inspecting) {
                                ThemeMode.STANDARD
                            } else if (B2_2.B(c, 1295571704, c, false)) {
                                ThemeMode.LIGHTS_OUT
                            } else {
                                ThemeMode.STANDARD
                            }
                        }
                        factory.create(mode, c)
                    }
                    val backgroundColor = themeColors.background
                    // Only the first two colors come from this branch; the last argument is passed
                    // as 12, while the ordinal 2 branch passes 8.
                    colors = ButtonColors(dimColor.value.toLong(), backgroundColor.value.toLong(), 0L, 12)
                    c.endReplaceGroup()
                    c.endReplaceGroup()
                }
                1 -> {
                    c.startReplaceGroup(1849127824)
                    c.endReplaceGroup()
                    colors = vd.g_2.a
                }
                2 -> {
                    c.startReplaceGroup(1849123472)
                    c.startReplaceGroup(-1284840958)
                    val containerColor = c.call { GrokTheme.colors }.surface
                    val contentColor = c.call { GrokTheme.colors }.background
                    val accentColor = n8.c_2.B(c)
                    colors = ButtonColors(containerColor.value.toLong(), contentColor.value.toLong(), accentColor, 8)
                    c.endReplaceGroup()
                    c.endReplaceGroup()
                }
                else -> throw J0_2.b(1849121754, c, false)
            }
            c.endReplaceGroup()
            return colors
        }

        /**
         * Resolves each corner against size, in RoundedCornerShape's pixel order topStart, topEnd,
         * bottomEnd, bottomStart, from corners.a to corners.d. With size 100, a fractional corner
         * of 0.5 becomes 50 px, while a fixed corner keeps its own value.
         */
        @JvmStatic
        fun toCornerShape(corners: CornerScaleFactors, size: Float): RoundedCornerShape {
            return RoundedCornerShape(
                scaleByFactor(corners.a, size),
                scaleByFactor(corners.b, size),
                scaleByFactor(corners.c, size),
                scaleByFactor(corners.d, size)
            )
        }
    }

    /**
     * Element reads ignore descriptor and index and forward to the matching plain read. Only decodeByte,
     * decodeShort, decodeInt and decodeLong must be supplied by subclasses.
     */
    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()

    /**
     * One of the four reads a subclass must implement; decodeByteElement above forwards here.
     */
    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    override fun decodeFloat(): Float {
        // Unless a subclass overrides this read, decodeUntyped throws SerializationException naming
        // the class. A subclass that overrides decodeUntyped without throwing still reaches the
        // NullPointerException, so each typed read needs its own override.
        decodeUntyped()
        throw NullPointerException()
    }

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    override fun decodeDouble(): Double {
        decodeUntyped()
        throw NullPointerException()
    }

    /**
     * There is nothing to finish per structure, since beginStructure hands back this same decoder.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Returns this instead of a nested decoder, so reads inside a class or collection consume the
     * same source as the enclosing value.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun decodeBoolean(): Boolean {
        decodeUntyped()
        throw NullPointerException()
    }

    /**
     * Open so a subclass can support untyped reads; the exception message names the runtime class
     * through its KClass text.
     */
    open fun decodeUntyped()
    {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    override fun decodeChar(): Char {
        decodeUntyped()
        throw NullPointerException()
    }

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        decodeUntyped()
        throw NullPointerException()
    }

    /**
     * Since the index is not used, values must come from the source in exactly the order the
     * deserializer requests them.
     */
    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    abstract override fun decodeInt(): Int

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    override fun decodeString(): String {
        decodeUntyped()
        throw NullPointerException()
    }

    abstract override fun decodeLong(): Long

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    /**
     * Goes through decodeInline, which returns this, so inline elements share this decoder as well.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder = decodeInline(descriptor.getElementDescriptor(index))

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    /**
     * Every value is reported as present, so a subclass whose source holds real nulls must
     * override this to return false before a null.
     */
    override fun decodeNotNullMark(): Boolean = true

    /**
     * Since decodeNotNullMark() returns true here, this always calls decodeSerializableValue unless
     * a subclass overrides decodeNotNullMark.
     */
    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? = if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) null else decodeSerializableValue(deserializer)

    /**
     * Inline value classes decode their underlying value from this same decoder.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

    /**
     * previousValue is ignored, so an element decoded again is replaced rather than merged.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)
}
