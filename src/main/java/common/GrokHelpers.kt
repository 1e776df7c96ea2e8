/*
 * Collects shared helpers. The text helpers turn a selection rectangle into a character range and
 * work out text direction at an offset. The mapping helpers turn server responses and task
 * schedules into UI models and billing state into subscription flags. Compose helpers cover a
 * media library screen, a close button, lifecycle effects and placeholder drawing. The rest are
 * key-event, curve-fit, file, parcel and serialization utilities. The selection path runs from
 * getSelectionRange into findOffsetInLine, which reads character edges through
 * getSecondCoordinate. The response path runs from mapResponsesToTurns into mapTaskWithSchedule
 * and its parse helpers, and every parse failure goes through logParseError.
 */
package common

import ai.x.grok.R
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import android.view.WindowInsets
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Metadata
import androidx.media3.common.util.Assertions
import androidx.media3.extractor.metadata.MetadataInputBuffer
import app.auth.ActiveAccount
import attachments.Attachment
import attachments.FileReference
import billingstate.BillingUiState
import buttonstyles.ButtonSize
import app.grok.tasks.ButtonStyle
import chatmodel.AssistantMessage
import chatmodel.CitationCard
import chatmodel.CitationId
import chatmodel.ConversationTurn
import chatmodel.GeneratedImage
import chatmodel.ImageAppearance
import app.chat2.ReasoningLayout
import app.chat2.ResponseType
import chatmodel.UserMessage
import citations.CitationCardData
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import curvefit.ConstantCurveFit
import curvefit.LinearCurveFit
import curvefit.MonotonicCurveFit
import designsystem.IconActionButton
import emptystates.EmptyMediaView
import eventcallbacks.EventCallback
import gestures.GestureScope
import pellevo.AddResponseResponse
import pellevo.Conversation
import pellevo.ReasoningUiLayout
import pellevo.Response
import pellevo_v2.ModelMode
import pellevo_v2.NotificationUiOption
import pellevo_v2.SubscriptionStatus
import pellevo_v2.TaskCadence
import pellevo_v2.TaskResult
import pellevo_v2.TaskResultStatus
import pellevo_v2.TaskSchedule
import pellevo_v2.TaskWithSchedule
import icons.AppIcons
import insets.statusBarTopPadding
import interception.Interceptor
import interception.InterceptorChainBlock
import interception.InterceptorRequest
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.time.DateTimeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlin.time.toKotlinInstant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import layouthelper.LayoutHelper
import lifecycleeffects.LifecycleEffectScope
import loadingstyle.LoadingIndicator
import loadingstyle.LocalLoadingColors
import loadingstyle.LocalLoadingColorsFactory
import loadingstyle.defaultThemePalette
import logging.LogRegistry as Log
import logging.LogEntry as LoggedException
import logging.LogLevel as Severity
import mediacallbacks.MediaCallback
import mediacomponent.MediaLibraryComponentImpl
import mediagrid.MediaGridCells
import mediaheader.HeaderSlots
import mediaheader.MediaLibraryEffects
import medialibrary.MediaLibraryEmpty
import medialibrary.MediaLibraryLoaded
import medialibrary.MediaLibraryLoading
import mediascreen.MediaLibraryBody
import mediascreen.MediaLibraryTopBar
import mediastate.MediaLibraryState
import okio.FileSystem
import okio.Path
import paging.LoadMoreEffect
import perf.FrameCounts
import placeholder.Shimmer
import preconditions.throwIllegalArgumentException
import predraw.PreDrawCallback
import predraw.PreDrawListener
import predraw.PreDrawNode
import predraw.PreDrawRegistration
import screenkit.LocalMessageHost
import screenkit.LocalThemePalette
import screenkit.ScreenScope
import screenlambdas.GestureHandler
import screenlambdas.GestureScopeBlock
import screenlambdas.MediaGridContent
import screenscaffold.ScreenScaffold
import segmentfinder.GraphemeClusterSegmentFinderApi29
import segmentfinder.GraphemeClusterSegmentFinderUnderApi29
import segmentfinder.SegmentFinder
import stepmappers.toToolSteps
import subscriptionui.SubscriptionState
import app.grok.tasks.AnnualTaskSchedule as AnnualRecurrence
import taskmodel.CompletedState
import app.grok.tasks.DailyTaskSchedule as DailyRecurrence
import taskmodel.ErrorState
import app.grok.tasks.IntervalRecurrence as MonthlyRecurrence
import app.grok.tasks.OnceRecurrence
import taskmodel.PausedState
import app.grok.tasks.Recurrence
import taskmodel.ScheduledTask
import app.grok.tasks.TaskMode as TaskModelMode
import app.grok.tasks.TaskOptions
import taskmodel.TaskState
import taskmodel.UpcomingState
import app.grok.tasks.WeeklyRecurrence
import textlayout.BidiRun
import textlayout.TextLayout
import textposition.HorizontalPositionCache
import viewsequences.ViewTreeWalk
import wordsegments.WordSegmentFinder

/**
 * Abstract base with two separate contracts: curve evaluation, which the fits returned by
 * createCurveFit implement, and metadata decoding, where subclasses implement the two-argument
 * decode. Apart from that, the class holds only the static helpers in its companion object.
 */
abstract class GrokHelpers {
    abstract fun getValue(x: Double): Double

    /**
     * The position methods return nothing and write into a caller-supplied array, so a caller can
     * reuse one buffer across many evaluations.
     */
    abstract fun getPos(x: Double, y: DoubleArray)

    abstract fun getPosFloat(x: Double, y: FloatArray)

    abstract fun getSlopeValues(x: Double, y: DoubleArray)

    abstract fun getTimePoints(): DoubleArray

    /**
     * Checks the buffer layout before handing it to the subclass decode, which can then index
     * data.array() from 0 because both the position and the array offset are zero. A null data
     * buffer fails at the not-null assertion, and a direct or sliced buffer fails the argument
     * check.
     */
    open fun decode(buffer: MetadataInputBuffer): Metadata? {
        val data = buffer.data!!
        Assertions.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return decode(buffer, data)
    }

    abstract fun decode(buffer: MetadataInputBuffer, data: ByteBuffer): Metadata?

    companion object {
        @JvmField
        var cachedString: String? = null

        // Yields the view's ancestors, starting at its direct parent and moving up until a parent
        // is null. The view itself is not included, and a view with no parent gives an empty
        // sequence. The sequence is lazy, so each parent is read only when iteration reaches it.
        @JvmStatic
        fun findParentScope(view: View): Sequence<ViewParent> = generateSequence(view.parent) { it.parent }

        // Reads the right-edge x of character i from the interleaved edge array that
        // findOffsetInLine builds, where startOffset is the first character of the line. For i = 5
        // and startOffset = 3, it reads index (5 - 3) * 2 + 1 = 5.
        @JvmStatic
        fun getSecondCoordinate(
            i: Int,
            startOffset: Int,
            array: FloatArray,
        ): Float {
            return array[(i - startOffset) * 2 + 1]
        }

        // Wraps the platform key code in a Compose Key, so Compose key handling can compare it
        // with its own Key constants.
        @JvmStatic
        fun toKeyId(event: KeyEvent): Key = Key(event.keyCode)

        // Turns a selection rectangle into start and end character offsets in layout, or null when
        // no segment overlaps the rectangle. It finds the first line that can hold the start and
        // the last line that can hold the end. It then asks findOffsetInLine for the first
        // matching offset, scanning lines downward, and for the last one, scanning upward. Finally
        // it snaps both offsets to segment boundaries. inclusionStrategy decides for each segment
        // whether it counts, given the segment's box and the rectangle.
        @JvmStatic
        fun getSelectionRange(
            stringInfo: TextLayout,
            layout: Layout,
            layoutInfo: LayoutHelper,
            rect: RectF,
            granularity: Int,
            inclusionStrategy: (RectF, RectF) -> Boolean,
        ): IntArray? {
            // Granularity 1 selects whole words, and any other value selects grapheme clusters. So
            // a rectangle that touches part of a word grows to the word's edges only in word mode.
            val segmentFinder: SegmentFinder =
                if (granularity == 1) {
                    WordSegmentFinder(25, stringInfo.layout.text, stringInfo.wordIterator())
                } else {
                    val text = stringInfo.layout.text
                    // From API 29 the grapheme finder also takes the text paint; below API 29 it
                    // works from the text alone.
                    if (Build.VERSION.SDK_INT >= 29) {
                        GraphemeClusterSegmentFinderApi29(text, stringInfo.textPaint)
                    } else {
                        GraphemeClusterSegmentFinderUnderApi29(text)
                    }
                }

            // The vertical position is truncated to an int and clamped to an existing line, so
            // rect.top can still lie below the chosen line's bottom. In that case the next line is
            // tried, and if that runs past the last line there is nothing to select.
            var startLine = layout.getLineForVertical(rect.top.toInt())
            // There might be no character in startLine whose ink box intersects with selection.
            // Increment the start line number until one character in the line has ink box
            // intersects with the selection.
            // If the start line goes over end line, there is no selection.
            if (rect.top > stringInfo.getLineBottom(startLine)) {
                startLine += 1
                if (startLine >= stringInfo.lineCount) {
                    return null
                }
            }

            var endLine = layout.getLineForVertical(rect.bottom.toInt())
            if (endLine == 0 && rect.bottom < stringInfo.getLineTop(0)) {
                return null
            }

            // The start scan moves down from startLine and stops at endLine. If every line misses,
            // startOffset stays at -1.
            var startOffset =
                findOffsetInLine(stringInfo, layout, layoutInfo, startLine, rect, segmentFinder, inclusionStrategy, isStart = true)
            while (startOffset == -1 && startLine < endLine) {
                startLine += 1
                startOffset = findOffsetInLine(
                    stringInfo,
                    layout,
                    layoutInfo,
                    startLine,
                    rect,
                    segmentFinder,
                    inclusionStrategy,
                    isStart = true,
                )
            }

            if (startOffset == -1) {
                return null // There is no valid selection range.
            }
            // The end scan moves up from endLine but never passes startLine, so the end never
            // lands on a line before the start.
            var endOffset =
                findOffsetInLine(stringInfo, layout, layoutInfo, endLine, rect, segmentFinder, inclusionStrategy, isStart = false)
            while (endOffset == -1 && startLine < endLine) {
                endLine -= 1
                endOffset = findOffsetInLine(
                    stringInfo,
                    layout,
                    layoutInfo,
                    endLine,
                    rect,
                    segmentFinder,
                    inclusionStrategy,
                    isStart = false,
                )
            }
            if (endOffset == -1) {
                return null // There is no valid selection range.
            }

            // startOffset is the start of a segment and endOffset is the end of one. Stepping one
            // character inside each before asking the finder maps them back to that same segment's
            // boundaries. For the words "ab cd" with a start of 3, previousStartBoundary(4) gives
            // 3 again.
            return intArrayOf(
                segmentFinder.previousStartBoundary(startOffset + 1),
                segmentFinder.nextEndBoundary(endOffset - 1),
            )
        }

        /**
         * Returns the first (or, when [isStart] is false, the last) offset in [line] whose
         * segment passes [inclusionStrategy] against [rect], or -1 when there is none.
         */
        @JvmStatic
        fun findOffsetInLine(
            stringInfo: TextLayout,
            layout: Layout,
            layoutInfo: LayoutHelper,
            line: Int,
            rect: RectF,
            segmentFinder: SegmentFinder,
            inclusionStrategy: (RectF, RectF) -> Boolean,
            isStart: Boolean,
        ): Int {
            // lineTop and lineBottom become the vertical extent of every candidate segment box, so
            // inclusionStrategy always compares full-line-height boxes with rect.
            val lineTop = layout.getLineTop(line)
            val lineBottom = layout.getLineBottom(line)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // An empty line has no characters, so it has no offset to return.
            if (lineStart == lineEnd) {
                return -1
            }
            // The array holds two floats per character, indexed by (offset - lineStart) * 2 for
            // the left edge and that index + 1 for the right edge. For example, the third
            // character of a line has its edges at indices 4 and 5.
            val arraySize = (lineEnd - lineStart) * 2
            val array = FloatArray(arraySize)
            val textLayout = stringInfo.layout
            var offset = textLayout.getLineStart(line)
            val boundsEnd = stringInfo.getLineEnd(line)
            // The loop below writes one pair per character from offset to boundsEnd, so this guard
            // keeps it from writing past the end of array.
            if (arraySize < (boundsEnd - offset) * 2) {
                throwIllegalArgumentException(
                    "array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2",
                )
            }
            val processor = HorizontalPositionCache(stringInfo)
            val isLineLtr =
                textLayout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT

            // Horizontal bounds of every character: left edge at 2 * i, right edge at 2 * i + 1.
            var curIndex = 0
            while (offset < boundsEnd) {
                val isCurrentRtl = textLayout.isRtlCharAt(offset)
                val left: Float
                val right: Float
                // For an LTR character in an LTR line, the position at offset is its left edge and
                // the position after it is its right edge. For an RTL character the two are
                // swapped. The last argument is true exactly when the character runs in the same
                // direction as its line.
                if (isLineLtr && !isCurrentRtl) {
                    left = processor.get(offset, false, false, true)
                    right = processor.get(offset + 1, true, true, true)
                } else if (isLineLtr && isCurrentRtl) {
                    right = processor.get(offset, false, false, false)
                    left = processor.get(offset + 1, true, true, false)
                } else if (isCurrentRtl) {
                    right = processor.get(offset, false, false, true)
                    left = processor.get(offset + 1, true, true, true)
                } else {
                    left = processor.get(offset, false, false, false)
                    right = processor.get(offset + 1, true, true, false)
                }
                array[curIndex] = left
                array[curIndex + 1] = right
                curIndex += 2
                offset++
            }

            // Line layout for BidiRun
            val helperLayout = layoutInfo.layout
            // The bidi runs come from layoutInfo's layout rather than stringInfo.layout. Adding
            // the line start to each run's bounds turns them into absolute offsets, the same
            // offsets the edge array is indexed by.
            val runLineStart = helperLayout.getLineStart(line)
            val runLineEnd = helperLayout.getLineEnd(line)
            val paragraphIndex = layoutInfo.getParagraphForOffset(runLineStart, false)
            val paragraphStart = layoutInfo.getParagraphStart(paragraphIndex)
            val bidi = layoutInfo.analyzeBidi(paragraphIndex)
            // createLineBidi expects offsets relative to the paragraph, so paragraphStart is
            // subtracted from both line ends.
            val lineBidi = bidi?.createLineBidi(runLineStart - paragraphStart, runLineEnd - paragraphStart)
            val lineContentBidiRuns: Array<BidiRun> =
                if (lineBidi != null) {
                    // An odd embedding level means right-to-left. Level 1 gives an RTL run, and
                    // levels 0 or 2 give LTR runs.
                    Array(lineBidi.runCount) { index ->
                        BidiRun(
                            lineBidi.getRunStart(index) + runLineStart,
                            lineBidi.getRunLimit(index) + runLineStart,
                            lineBidi.getRunLevel(index) % 2 == 1,
                        )
                    }
                } else {
                    // Without bidi analysis, the whole line is treated as one run whose direction
                    // is that of its first character.
                    arrayOf(BidiRun(runLineStart, runLineEnd, helperLayout.isRtlCharAt(runLineStart)))
                }

            // The start search walks the runs from the first in the array and the end search from
            // the last. So the first hit is the earliest or the latest matching run.
            val searchRange =
                if (isStart) {
                    0..lineContentBidiRuns.size - 1
                } else {
                    lineContentBidiRuns.size - 1 downTo 0
                }
            for (i in searchRange) {
                val bidiRun = lineContentBidiRuns[i]
                val isRunRtl = bidiRun.isRtl
                var runStart = bidiRun.start
                var runEnd = bidiRun.end
                // A run's visual left edge is the left edge of its first character when the run is
                // LTR, and of its last character when it is RTL. runRight mirrors this.
                val runLeft =
                    if (isRunRtl) {
                        array[(runEnd - 1 - lineStart) * 2]
                    } else {
                        array[(runStart - lineStart) * 2]
                    }
                val runRight =
                    if (isRunRtl) {
                        getSecondCoordinate(runStart, lineStart, array)
                    } else {
                        getSecondCoordinate(runEnd - 1, lineStart, array)
                    }
                // A run is considered only if it overlaps rect horizontally. Then the character
                // under rect.left (for LTR) or rect.right (for RTL) is located, and segments are
                // tested one by one, moving forward, until inclusionStrategy accepts one.
                val candidateOffset =
                    if (isStart) {
                        run search@{
                            val left = rect.left
                            if (runRight >= left) {
                                val right = rect.right
                                if (runLeft <= right) {
                                    var charOffset: Int
                                    // If rect already covers the run's leading visual edge, the
                                    // search starts at the run's first character and no binary
                                    // search is needed.
                                    if (!isRunRtl && left <= runLeft || isRunRtl && right >= runRight) {
                                        charOffset = runStart
                                    } else {
                                        // Binary search for the first character that enters the rect.
                                        var low = runStart
                                        charOffset = runEnd
                                        // Example: LTR left edges 0, 10, 20, 30 and 40 for offsets
                                        // 0 to 4, with rect.left = 25. Mid 2 (20 is not > 25) sets
                                        // low = 2. Mid 3 (30 > 25) sets charOffset = 3, and the
                                        // loop stops. low = 2 is kept: the character spanning 20
                                        // to 30, which contains 25.
                                        while (charOffset - low > 1) {
                                            val mid = (charOffset + low) / 2
                                            val x = array[(mid - lineStart) * 2]
                                            if (!isRunRtl && x > rect.left || isRunRtl && x < rect.right) {
                                                charOffset = mid
                                            } else {
                                                low = mid
                                            }
                                        }
                                        // RTL runs keep the upper bound, because in those runs the
                                        // left edges fall as offsets rise.
                                        if (!isRunRtl) {
                                            charOffset = low
                                        }
                                    }
                                    // The character found is widened to its whole segment. A
                                    // segment that starts before the run is clipped to runStart,
                                    // and one that ends after the run is clipped to runEnd, so a
                                    // tested box never crosses into another bidi run.
                                    var segmentEnd = segmentFinder.nextEndBoundary(charOffset)
                                    if (segmentEnd != -1) {
                                        val segmentStart = segmentFinder.previousStartBoundary(segmentEnd)
                                        if (segmentStart < runEnd) {
                                            if (segmentStart >= runStart) {
                                                runStart = segmentStart
                                            }
                                            if (segmentEnd > runEnd) {
                                                segmentEnd = runEnd
                                            }
                                            // Only left and right change from one iteration to the
                                            // next; top and bottom stay at the line's extent.
                                            val segmentRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                                            while (true) {
                                                segmentRect.left =
                                                    if (isRunRtl) {
                                                        array[(segmentEnd - 1 - lineStart) * 2]
                                                    } else {
                                                        array[(runStart - lineStart) * 2]
                                                    }
                                                val segmentRight: Float
                                                if (isRunRtl) {
                                                    segmentRight = getSecondCoordinate(runStart, lineStart, array)
                                                } else {
                                                    // For LTR, segmentEnd is stepped back to the
                                                    // segment's last character so its right edge can be
                                                    // read. The finder reassigns it before the next
                                                    // test, so the decrement never accumulates.
                                                    segmentEnd--
                                                    segmentRight = getSecondCoordinate(segmentEnd, lineStart, array)
                                                }
                                                segmentRect.right = segmentRight
                                                if (inclusionStrategy(segmentRect, rect)) {
                                                    // The start search returns the segment's start
                                                    // offset, which getSelectionRange snaps once more.
                                                    return@search runStart
                                                }
                                                // When a segment is rejected, the next segment start
                                                // is tried. Reaching the run end, or a -1 from the
                                                // finder, ends this run, and the outer loop moves on
                                                // to the next run.
                                                runStart = segmentFinder.nextStartBoundary(runStart)
                                                if (runStart == -1 || runStart >= runEnd) {
                                                    break
                                                }
                                                segmentEnd = segmentFinder.nextEndBoundary(runStart)
                                                if (segmentEnd > runEnd) {
                                                    segmentEnd = runEnd
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            -1
                        }
                    } else {
                        run search@{
                            val left = rect.left
                            if (runRight >= left) {
                                val right = rect.right
                                if (runLeft <= right) {
                                    val charOffset: Int
                                    // This mirrors the start case: if rect reaches past the run's
                                    // trailing visual edge, the run's last character becomes the
                                    // candidate directly.
                                    if (!isRunRtl && right >= runRight || isRunRtl && left <= runLeft) {
                                        charOffset = runEnd - 1
                                    } else {
                                        // Binary search for the last character that is still inside the rect.
                                        var low = runStart
                                        var high = runEnd
                                        // Example: LTR left edges 0, 10, 20, 30 and 40 for offsets
                                        // 0 to 4, with runStart 0, runEnd 5 and rect.right = 25.
                                        // Mid 2 (20 is not > 25) sets low = 2, and mid 3 (30 > 25)
                                        // sets high = 3. low = 2 is returned: the last character
                                        // that starts inside rect.
                                        while (high - low > 1) {
                                            val mid = (high + low) / 2
                                            val x = array[(mid - lineStart) * 2]
                                            if (!isRunRtl && x > rect.right || isRunRtl && x < rect.left) {
                                                high = mid
                                                continue
                                            }
                                            low = mid
                                        }
                                        // RTL keeps high because left edges decrease as offsets
                                        // rise.
                                        charOffset = if (isRunRtl) high else low
                                    }
                                    // previousStartBoundary(charOffset + 1) gives the start of the
                                    // segment that contains charOffset.
                                    var segmentStart = segmentFinder.previousStartBoundary(charOffset + 1)
                                    if (segmentStart != -1) {
                                        val segmentEnd = segmentFinder.nextEndBoundary(segmentStart)
                                        if (segmentEnd > runStart) {
                                            if (segmentStart < runStart) {
                                                segmentStart = runStart
                                            }
                                            // Segments are clipped to the run here too, with
                                            // runEnd shrunk to the segment's end so the box never
                                            // spills into the next run.
                                            if (segmentEnd <= runEnd) {
                                                runEnd = segmentEnd
                                            }
                                            val segmentRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                                            while (true) {
                                                segmentRect.left =
                                                    if (isRunRtl) {
                                                        array[(runEnd - 1 - lineStart) * 2]
                                                    } else {
                                                        array[(segmentStart - lineStart) * 2]
                                                    }
                                                segmentRect.right =
                                                    if (isRunRtl) {
                                                        getSecondCoordinate(segmentStart, lineStart, array)
                                                    } else {
                                                        getSecondCoordinate(runEnd - 1, lineStart, array)
                                                    }
                                                if (inclusionStrategy(segmentRect, rect)) {
                                                    // The end search returns the segment's end offset.
                                                    // getSelectionRange passes endOffset - 1 to
                                                    // nextEndBoundary to snap it back to the same
                                                    // segment.
                                                    return@search runEnd
                                                }
                                                // When a segment is rejected, the previous one is
                                                // tried, walking backward until the run start is
                                                // reached or the finder returns -1.
                                                runEnd = segmentFinder.previousEndBoundary(runEnd)
                                                if (runEnd == -1 || runEnd <= runStart) {
                                                    break
                                                }
                                                segmentStart = segmentFinder.previousStartBoundary(runEnd)
                                                if (segmentStart < runStart) {
                                                    segmentStart = runStart
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            -1
                        }
                    }
                // A -1 from a run means no segment in it matched. Any non-negative value ends the
                // search at that run.
                if (candidateOffset >= 0) {
                    return candidateOffset
                }
            }
            return -1
        }

        // Maps numeric status codes to their constant names for logging. Codes with no case, such
        // as 1, 9, 11 or 12, come back as "unknown status code: " followed by the number.
        @JvmStatic
        fun getStatusCodeName(code: Int): String {
            return when (code) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                else -> "unknown status code: $code"
            }
        }

        // Returns the text direction at offset. When the offset shares a line with a neighbouring
        // character, it uses the bidi-run direction; otherwise it uses the paragraph direction.
        // For example, an offset that is alone on its line, with both neighbours on other lines,
        // gets the paragraph direction.
        @JvmStatic
        fun getWordSelection(
            layout: TextLayoutResult,
            offset: Int,
        ): ResolvedTextDirection {
            val layoutInput = layout.layoutInput
            val isTextEmpty =
                layoutInput.text.text.length == 0
            // Empty text has no bidi runs to query, so the paragraph direction is the only answer
            // available.
            if (isTextEmpty) {
                return layout.getParagraphDirection(offset)
            }

            val multiParagraph =
                layout.multiParagraph
            val line = multiParagraph.getLineForOffset(offset)

            // The offset != 0 and offset != length checks keep the neighbour lookups from reading
            // before the start of the text or past its end.
            if (offset != 0 && line == multiParagraph.getLineForOffset(offset - 1) ||
                offset != layoutInput.text.text.length && line == multiParagraph.getLineForOffset(offset + 1)
            ) {
                return layout.getBidiRunDirection(offset)
            } else {
                return layout.getParagraphDirection(offset)
            }
        }

        // Maps key actions to 2 for down, 1 for up and 0 for anything else, such as
        // ACTION_MULTIPLE.
        @JvmStatic
        fun getKeyActionType(event: KeyEvent): Int {
            return when (event.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        @JvmStatic
        fun getUnicodeCharOf(event: KeyEvent): Int = event.unicodeChar

        // Builds a ScheduledTask from the first schedule of a server task. Its state comes from
        // the matching result and its recurrence from the cadence fields. Extra schedules are
        // ignored. It returns null when the task, schedule, next run time or recurrence cannot be
        // read, and most of those cases are logged first.
        @JvmStatic
        fun mapTaskWithSchedule(
            taskWithSchedule: TaskWithSchedule,
            results: List<TaskResult>,
        ): ScheduledTask? {
            val task = taskWithSchedule.task ?: run {
                logParseError(
                    taskWithSchedule,
                    null,
                )
                return null
            }
            val schedule = taskWithSchedule.schedules.firstOrNull() ?: run {
                logParseError(
                    taskWithSchedule,
                    null,
                )
                return null
            }
            val scheduledAt = schedule.next_run
            // The result used is the first one whose schedule_id matches the chosen schedule;
            // results for other schedules are ignored.
            val scheduleResult = results.firstOrNull { it.schedule_id == schedule.schedule_id }
            // State precedence: an inactive task is Paused even if its last result failed, an
            // error outranks completion, and only an active, uncompleted schedule with no error
            // result is Upcoming.
            val state: TaskState =
                if (!task.is_active) {
                    PausedState
                } else if (scheduleResult?.status == TaskResultStatus.TASK_RESULT_ERROR) {
                    ErrorState(scheduleResult?.error)
                } else if (schedule.is_completed) {
                    CompletedState
                } else {
                    // Only the upcoming state needs next_run, and without it the whole task cannot
                    // be mapped.
                    if (scheduledAt == null) {
                        logParseError(taskWithSchedule, null)
                        return null
                    }
                    // The second argument is true when the schedule is disabled. So an active task
                    // with a disabled schedule is still Upcoming, but flagged.
                    UpcomingState(scheduledAt.toKotlinInstant(), !schedule.is_enabled)
                }

            // Each cadence reads only the fields it needs. A missing or unparsable field gives a
            // null recurrence, and the parse helpers log the field.
            val recurrence: Recurrence? = when (schedule.task_cadence) {
                TaskCadence.TASK_CADENCE_ONCE -> run {
                    val time = parseScheduleTime(schedule) ?: return@run null
                    val date = parseDayOfYear(schedule) ?: return@run null
                    OnceRecurrence(time, date)
                }

                TaskCadence.TASK_CADENCE_ONCE_DAILY -> run {
                    val time = parseScheduleTime(schedule) ?: return@run null
                    DailyRecurrence(time)
                }

                TaskCadence.TASK_CADENCE_ONCE_WEEKLY -> run {
                    val time = parseScheduleTime(schedule) ?: return@run null
                    val dayOfWeek: DayOfWeek? = try {
                        val dayNumber = schedule.day_of_week
                        if (dayNumber != null) {
                            var isoDayNumber = dayNumber.toInt()
                            // 0 is mapped to 7 so the value fits ISO day numbering.
                            if (isoDayNumber == 0) {
                                // ISO day 7 is Sunday, so a stored 0 ends up as Sunday.
                                isoDayNumber = 7
                            }
                            // After the remap only 1 to 7 are valid, so a stored 8 or a negative
                            // value is logged and the task is dropped.
                            val day = if (1 <= isoDayNumber && isoDayNumber < 8) DayOfWeek(isoDayNumber) else null
                            if (day == null) {
                                logParseError(schedule.day_of_week, null)
                            }
                            day
                        } else {
                            logParseError(schedule.day_of_week, null)
                            null
                        }
                    } catch (e: DateTimeException) {
                        // A DateTimeException from the conversion is logged with its cause and
                        // treated the same as a missing day.
                        logParseError(schedule.day_of_week, e)
                        null
                    }
                    if (dayOfWeek != null) WeeklyRecurrence(time, dayOfWeek) else null
                }

                // Weekday and instant cadences have no Recurrence type in this mapping, so such
                // tasks are logged and dropped.
                TaskCadence.TASK_CADENCE_ONCE_WEEKDAY -> {
                    logParseError(schedule.task_cadence, null)
                    null
                }

                TaskCadence.TASK_CADENCE_ONCE_MONTHLY -> run {
                    val time = parseScheduleTime(schedule) ?: return@run null
                    // A missing day_of_month drops the task without a log entry, unlike the other
                    // missing fields.
                    val dayOfMonth = schedule.day_of_month ?: return@run null
                    MonthlyRecurrence(time, dayOfMonth)
                }

                TaskCadence.TASK_CADENCE_ONCE_ANNUALLY -> run {
                    val time = parseScheduleTime(schedule) ?: return@run null
                    val date = parseDayOfYear(schedule) ?: return@run null
                    AnnualRecurrence(time, date)
                }

                TaskCadence.TASK_CADENCE_ONCE_INSTANT -> {
                    logParseError(schedule.task_cadence, null)
                    null
                }
            }
            // Any cadence that produced no recurrence drops the whole task, even when its state
            // could be read.
            if (recurrence == null) {
                return null
            }

            // The mapping covers every server mode one to one; only BASE is renamed, to BASIC.
            val modelMode = when (task.model_mode) {
                ModelMode.BASE -> TaskModelMode.BASIC
                ModelMode.THINK -> TaskModelMode.THINK
                ModelMode.DEEPSEARCH -> TaskModelMode.DEEPSEARCH
                ModelMode.IMAGEGEN -> TaskModelMode.IMAGEGEN
            }

            // UNSPECIFIED turns on both notifications. Each specific option turns on only its own,
            // and any other value turns on neither.
            // The options CreateTaskCall saves (DEFAULT, APP_ONLY, EMAIL_ONLY, OFF) are the same
            // four choices under the names it uses.
            val notifyOnComplete = when (task.notification_method) {
                NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED, NotificationUiOption.DEFAULT, NotificationUiOption.APP_ONLY,
                NotificationUiOption.NOTIFICATION_UI_OPTION_ON_COMPLETE -> true

                else -> false
            }
            val notifyOnFailure = when (task.notification_method) {
                NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED, NotificationUiOption.DEFAULT, NotificationUiOption.EMAIL_ONLY,
                NotificationUiOption.NOTIFICATION_UI_OPTION_ON_FAILURE -> true

                else -> false
            }

            // ScheduledTask takes its arguments by position: task id, schedule id, name, prompt,
            // recurrence, state and options, in that order.
            return ScheduledTask(
                task.task_id,
                schedule.schedule_id,
                task.name,
                task.prompt,
                recurrence,
                state,
                TaskOptions(modelMode, notifyOnComplete, notifyOnFailure),
            )
        }

        @JvmStatic
        fun isAltKeyPressed(event: KeyEvent): Boolean = event.isAltPressed

        @JvmStatic
        fun isCtrlKeyPressed(event: KeyEvent): Boolean = event.isCtrlPressed

        // A response counts as final either when its message tag is "final" or when it is a soft
        // stop.
        @JvmStatic
        fun isFinalResponse(response: AddResponseResponse): Boolean =
            response.message_tag == "final" || response.is_soft_stop

        /** Checks if the app has permission to access network state. */
        @JvmStatic
        fun hasNetworkPermission(context: Context): Boolean =
            ContextCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_NETWORK_STATE",
            ) ==
                PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun isShiftKeyPressed(event: KeyEvent): Boolean = event.isShiftPressed

        /**
         * Converts a list of [Response] from the API into a list of [ConversationTurn] for the
         * UI.
         *
         * This function reconstructs the conversation history from a flat list
         * of responses by traversing the `parent_response_id` hierarchy. It groups
         * each human prompt with the assistant responses that follow it
         * into a single [ConversationTurn].
         */
        @JvmStatic
        fun mapResponsesToTurns(
            json: Json,
            conversationId: String,
            conversation: Conversation?,
            responses: List<Response>,
        ): ArrayList<ConversationTurn> {
            // Responses are split by whether they have a parent. Both maps are keyed by
            // response_id, so a repeated id keeps the later response in the list.
            val childrenById = LinkedHashMap<String, Response>()
            val rootsById = LinkedHashMap<String, Response>()

            for (response in responses) {
                if (response.parent_response_id == null) {
                    rootsById[response.response_id] = response
                } else {
                    childrenById[response.response_id] = response
                }
            }
            val dialogChain = ArrayList<Response>()

            // The chain starts from the last response in the list, so the branch shown is the one
            // that response belongs to; sibling branches are left out.
            var currentResponse = responses.lastOrNull()
            if (currentResponse != null) {
                dialogChain.add(0, currentResponse)
            }
            // Traverse backwards from the latest response using parent IDs, building
            // the active linear history from the root onwards.
            while (currentResponse?.parent_response_id != null) {
                val parentId = currentResponse.parent_response_id
                val parent =
                    childrenById[parentId]
                        ?: rootsById[parentId]
                // A parent missing from both maps ends the walk, so the chain then begins at the
                // oldest response that could be found.
                if (parent != null) {
                    dialogChain.add(0, parent)
                }
                currentResponse = parent
            }

            // lastUserGroup and assistantGroup hold the turn being built, and flushAiTurn turns
            // them into a ConversationTurn.
            var lastUserGroup: UserMessage? = null
            val assistantGroup = ArrayList<AssistantMessage>()
            val turns = ArrayList<ConversationTurn>()

            // Emits the pending human message with only its latest assistant reply; earlier
            // replies to the same prompt are dropped. Nothing is emitted until a human message has
            // been seen.
            fun flushAiTurn() {
                val userGroup = lastUserGroup
                if (userGroup != null) {
                    if (assistantGroup.isNotEmpty()) {
                        val latestAssistantMessage = assistantGroup.last()
                        // The turn id joins both ids; for example, user u1 answered by a3 gives
                        // "u1_a3". A user message with no reply keeps its own id.
                        val turnId = "${userGroup.id}_${latestAssistantMessage.id}"
                        turns.add(
                            ConversationTurn(turnId, userGroup, latestAssistantMessage, null, null),
                        )
                    } else {
                        turns.add(ConversationTurn(userGroup.id, userGroup, null, null, null))
                    }
                }
            }

            for (turnResponse in dialogChain) {
                val sender = turnResponse.sender
                if (sender == "human") {
                    // Each human response closes the previous turn before starting a new one.
                    flushAiTurn()
                    val attachments = turnResponse.file_attachments_metadata.map { fileMetadata ->
                        val responseId = turnResponse.response_id
                        val fileReference =
                            FileReference(
                                fileMetadata.file_metadata_id,
                                conversationId,
                                fileMetadata.file_metadata_id,
                            )
                        val attachmentUrl = "https://assets.example/${fileMetadata.file_uri}"
                        Attachment(fileReference, attachmentUrl, responseId)
                    }
                    lastUserGroup =
                        UserMessage(
                            turnResponse.response_id,
                            turnResponse.parent_response_id,
                            turnResponse.message,
                            attachments,
                        )
                    // Clearing here discards any assistant responses that came before this human
                    // message and were never flushed, so replies before the first human message
                    // never reach the output.
                    assistantGroup.clear()
                } else {
                    // Missing dimensions default to 4 by 3, which gives an aspect ratio of 4 / 3,
                    // about 1.33.
                    val imageWidth =
                        turnResponse.generated_image_width ?: 4
                    val imageHeight =
                        turnResponse.generated_image_height ?: 3
                    // Results from tool steps come first, then the response's own results, then
                    // its cited results. Duplicates are kept.
                    val webSearchResults =
                        turnResponse.steps.flatMap { it.web_search_results } +
                            (turnResponse.web_search_results + turnResponse.cited_web_search_results)
                    val xPostResults =
                        turnResponse.steps.flatMap { it.x_search_results } + turnResponse.xposts
                    // The index in each id keeps ids distinct when the same url appears twice, as
                    // in "img:0" and "img:1". url.isBlank() is passed as a flag on each image.
                    val generatedImages =
                        turnResponse.generated_image_urls.mapIndexed { index, url ->
                            val id = "$url:$index"
                            val fileReference = FileReference(id, conversationId, url)
                            val attachment = Attachment(fileReference, "https://assets.example/$url", id)
                            GeneratedImage(
                                attachment,
                                id,
                                "https://assets.example/$url",
                                1f,
                                true,
                                url.isBlank(),
                                ImageAppearance.FADE_IN,
                            )
                        }
                    // Only card JSON strings that contain "citation_card" are decoded. A card that
                    // fails to decode is logged and skipped, and toMap keeps the last card for a
                    // repeated id.
                    val citationCards =
                        turnResponse.card_attachments_json
                            .filter { it.contains("citation_card") }
                            .mapNotNull { data: String ->
                                try {
                                    val card = json.decodeFromString(CitationCardData.serializer(), data)
                                    CitationId(card.id) to CitationCard(card.id, card.summary, card.title)
                                } catch (e: SerializationException) {
                                    val logged = LoggedException(Log.format(null, null), e)
                                    // The entry goes to each registered writer whose minimum
                                    // severity is at or below Error.
                                    Log.writers.values
                                        .filter { it.minSeverity() <= Severity.Error }
                                        .forEach { it.log(null, logged, null) }
                                    null
                                } catch (e: IllegalArgumentException) {
                                    val logged = LoggedException(Log.format(null, null), e)
                                    Log.writers.values
                                        .filter { it.minSeverity() <= Severity.Error }
                                        .forEach { it.log(null, logged, null) }
                                    null
                                }
                            }.toMap()
                    // A root response gets an empty string as its parent id instead of null, and
                    // the image count is taken from the size of the url list.
                    assistantGroup.add(
                        AssistantMessage(
                            id = turnResponse.response_id,
                            content = turnResponse.message,
                            thinkingTrace = turnResponse.thinking_trace,
                            thinkingStartTime = turnResponse.thinking_start_time?.toKotlinInstant(),
                            thinkingEndTime = turnResponse.thinking_end_time?.toKotlinInstant(),
                            contentGenerationStatus = ResponseType.TEXT_RESPONSE,
                            webSearchResults = webSearchResults,
                            xPostResults = xPostResults,
                            generatedImageUrls = turnResponse.generated_image_urls,
                            parentResponseId = turnResponse.parent_response_id ?: "",
                            generatedImageCount = turnResponse.generated_image_urls.size,
                            aspectRatio = imageWidth.toFloat() / imageHeight,
                            generatedImages = generatedImages,
                            toolSteps = toToolSteps(turnResponse.steps),
                            reasoningLayout = toReasoningLayout(turnResponse),
                            citationCards = citationCards,
                        ),
                    )
                }
            }
            // The last human message and its replies are still pending when the loop ends, so they
            // are flushed here.
            flushAiTurn()
            // A task linked to the conversation is attached to the first turn only, and not at all
            // when there are no turns. mapTaskWithSchedule receives at most one result.
            if (turns.isNotEmpty()) {
                val taskResult = conversation?.task_result
                turns[0] =
                    turns[0].copy(
                        taskWithSchedule =
                            taskResult?.task?.let { task: TaskWithSchedule ->
                                mapTaskWithSchedule(
                                    taskWithSchedule = task,
                                    results = taskResult.result?.let { listOf(it) } ?: emptyList(),
                                )
                            },
                    )
            }
            return turns
        }

        /** Forwards [insets] for [view] to [onApplyWindowInsetsListener]. */
        @JvmStatic
        fun applyWindowInsets(
            onApplyWindowInsetsListener: View.OnApplyWindowInsetsListener,
            view: FragmentContainerView,
            insets: WindowInsets,
        ): WindowInsets {
            val appliedInsets = onApplyWindowInsetsListener.onApplyWindowInsets(view, insets)
            return appliedInsets
        }

        // Wraps the value in an IllegalArgumentException whose message includes its string form
        // and whose cause is throwable, then logs it under a fixed tag. Nothing is thrown to the
        // caller.
        @JvmStatic
        fun logParseError(
            serializable: Serializable?,
            throwable: Throwable?,
        ) {
            val error = IllegalArgumentException("Failed to parse: $serializable", throwable)
            val logged = LoggedException(Log.format("GrokTaskModelMappers", null), error)
            Log.writers.values
                .filter { it.minSeverity() <= Severity.Error }
                .forEach { it.log("GrokTaskModelMappers", logged, null) }
        }

        /**
         * Extracts the UI layout information from the [AddResponseResponse].
         *
         * @return The layout type for reasoning content, or UNSPECIFIED if not found.
         */
        @JvmStatic
        fun getReasoningLayout(response: AddResponseResponse): ReasoningLayout = when (response.ui_layout
            ?.reasoning_ui_layout) {
            // A missing ui_layout and a missing reasoning_ui_layout both map to UNSPECIFIED, as
            // does any value without its own branch.
            null -> ReasoningLayout.UNSPECIFIED
            ReasoningUiLayout.UNIFIED -> ReasoningLayout.UNIFIED
            ReasoningUiLayout.HEAVY -> ReasoningLayout.HEAVY
            ReasoningUiLayout.SPLIT -> ReasoningLayout.SPLIT
            ReasoningUiLayout.FUNCTION_CALL ->
                ReasoningLayout.FUNCTION_CALL
            else -> ReasoningLayout.UNSPECIFIED
        }

        /** Maps the [Response] into the corresponding [ReasoningLayout] state. */
        @JvmStatic
        fun toReasoningLayout(response: Response): ReasoningLayout = when (response.ui_layout
            ?.reasoning_ui_layout) {
            // Applies the same mapping as getReasoningLayout, to a Response instead of an
            // AddResponseResponse.
            null -> ReasoningLayout.UNSPECIFIED
            ReasoningUiLayout.UNIFIED -> ReasoningLayout.UNIFIED
            ReasoningUiLayout.HEAVY -> ReasoningLayout.HEAVY
            ReasoningUiLayout.SPLIT -> ReasoningLayout.SPLIT
            ReasoningUiLayout.FUNCTION_CALL -> ReasoningLayout.FUNCTION_CALL
            else -> ReasoningLayout.UNSPECIFIED
        }

        // Runs the interceptor chain inside request.context. withContext suspends until the chain
        // finishes and returns its result, and cancelling the caller cancels the chain.
        @JvmStatic
        suspend fun runWithInterceptors(
            request: InterceptorRequest,
            interceptors: Array<Interceptor>,
        ): Any? {
            val interceptorList = interceptors.asList()
            @Suppress("UNCHECKED_CAST")
            val chain =
                InterceptorChainBlock(request, interceptorList, null) as suspend CoroutineScope.() -> Any?
            return withContext(request.context, chain)
        }

        // Parses time_of_day in ISO form, such as "09:30" or "09:30:15". A parse failure is logged
        // and gives null.
        @JvmStatic
        fun parseScheduleTime(schedule: TaskSchedule): LocalTime? {
            val timeOfDay = schedule.time_of_day
            val time = try {
                LocalTime.parse(timeOfDay)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (time == null) {
                logParseError(schedule.time_of_day, null)
                return null
            }
            return time
        }

        // Parses day_of_year as an ISO year-month-day date. A missing value and a malformed one
        // both log and give null.
        @JvmStatic
        fun parseDayOfYear(schedule: TaskSchedule): LocalDate? {
            val dayOfYear = schedule.day_of_year
            if (dayOfYear != null) {
                val date = try {
                    LocalDate.parse(dayOfYear)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (date != null) {
                    return date
                }
            }
            logParseError(schedule.day_of_year, null)
            return null
        }

        // The status bar padding is applied inside the fixed topBarHeight, so the row gets
        // topBarHeight minus the status bar height, and the button is centred vertically in what
        // remains.
        @Composable
        @JvmStatic
        fun CloseScreenButton(
            onClick: () -> Unit,
            topBarHeight: Dp,
        ) {
            // Top bar with close button
            Box(
                modifier =
                    Modifier
                        .height(topBarHeight)
                        .padding(top = statusBarTopPadding()),
            ) {
                // anchor to right
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is passed straight through. The content description comes from a
                    // string resource, so screen readers announce it.
                    IconActionButton(
                        modifier = Modifier.padding(8.dp),
                        size = ButtonSize.Regular,
                        style = ButtonStyle(),
                        icon = AppIcons.Close,
                        contentDescription = stringResource(R.string.close_screen),
                        onClick = onClick,
                    )
                }
            }
        }

        // Unknown modes fall back to TRIANGLES, the same as 0.
        @JvmStatic
        fun toVertexMode(mode: Int): Canvas.VertexMode = when (mode) {
            0 -> Canvas.VertexMode.TRIANGLES
            1 -> Canvas.VertexMode.TRIANGLE_STRIP
            2 -> Canvas.VertexMode.TRIANGLE_FAN
            else -> Canvas.VertexMode.TRIANGLES
        }

        @Composable
        @JvmStatic
        fun LifecycleAwareEffect(
            activity: Activity,
            firstKey: Boolean?,
            secondKey: Boolean?,
            lifecycleOwner: LifecycleOwner,
            effects: Function1<LifecycleEffectScope, Any?>,
        ) {
            // The scope is rebuilt whenever activity, either key or the lifecycle owner changes. A
            // new scope restarts the effect in LifecycleAwareEffectImpl, which disposes the old
            // effect first.
            val effectScope = remember(activity, firstKey, secondKey, lifecycleOwner) {
                LifecycleEffectScope(lifecycleOwner.lifecycle)
            }
            LifecycleAwareEffectImpl(lifecycleOwner, effectScope, effects)
        }

        @JvmStatic
        fun toSubscriptionState(state: BillingUiState): SubscriptionState {
            val isSubscribed = state.isSubscribed()
            // True only when at least one subscription is active, belongs to an eligible tier and
            // has its google field set. A null response or subscription list gives false.
            val hasGooglePlaySubscription = state.subscriptionsResponse?.subscriptions?.any {
                it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE &&
                    state.eligibleTiers.contains(it.tier) &&
                    it.google != null
            } == true
            // isSubscribed() is called a second time here, so the two flags always come out as
            // opposites for the same state.
            val isNotSubscribed = !state.isSubscribed()
            return SubscriptionState(
                isSubscribed,
                hasGooglePlaySubscription,
                state.errorMessage,
                state.lastCheckedAt,
                isNotSubscribed,
            )
        }

        /**
         * The settings screen's subscription entry for an active account: a store subscription
         * (one with a product id) can be managed there, and any tier below SuperGrok Heavy can
         * still be upgraded.
         */
        @JvmStatic
        fun getSubscriptionState(account: ActiveAccount): app.settings2.SubscriptionStatus {
            // Management depends only on a store product id, so an account on a paid tier without
            // one reports no manage option.
            val credential = account.credential
            return app.settings2.SubscriptionStatus(
                hasSuperGrokOrPremiumPlus = credential.hasPaidTier(),
                canManageSuperGrok = credential.googleProductId != null,
                isUpgradeEligible = !credential.hasSuperGrokHeavy(),
                subscriptionProductId = credential.googleProductId,
                subscriptionName = credential.tierName,
            )
        }

        @Composable
        @JvmStatic
        fun DefaultLifecycleAwareEffect(
            lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
            effects: Function1<LifecycleEffectScope, Any?>,
        ) {
            // Keyed only on the lifecycle owner (Unit never changes), so the scope and its effect
            // live as long as the owner stays the same.
            val effectScope = remember(Unit, lifecycleOwner) {
                LifecycleEffectScope(lifecycleOwner.lifecycle)
            }
            LifecycleAwareEffectImpl(lifecycleOwner, effectScope, effects)
        }

        @Composable
        @JvmStatic
        fun LifecycleAwareEffectImpl(
            lifecycleOwner: LifecycleOwner,
            effectScope: LifecycleEffectScope,
            effects: Function1<LifecycleEffectScope, Any?>,
        ) {
            // The effect object is rebuilt whenever effects, the scope or the owner changes.
            val effect = remember(effects, effectScope, lifecycleOwner) {
                io.intercom.android.sdk.views.compose.l_2(lifecycleOwner, effectScope, effects, 1)
            }
            // DisposableEffect is keyed on the owner and the scope only. A new effects lambda on
            // its own does not restart it; the new lambda runs only after one of those keys
            // changes.
            @Suppress("UNCHECKED_CAST")
            DisposableEffect(
                lifecycleOwner,
                effectScope,
                effect as DisposableEffectScope.() -> DisposableEffectResult,
            )
        }

        @Composable
        @JvmStatic
        fun MediaLibraryScreen(
            scope: ScreenScope,
            component: MediaLibraryComponentImpl,
            modifier: Modifier,
        ) {
            // The state flow is collected as Compose state, so the body recomposes on each
            // emission.
            val state = component.state.collectAsState()
            val onEvent = component::onEvent
            // Starts at 100.dp and is handed to both the top bar and the body as the same state
            // holder.
            val topBarHeight = remember { mutableStateOf(100.dp) }
            val context = LocalContext.current
            val messageHost = LocalMessageHost.current
            // The effects object is remembered against component, host and context. LaunchedEffect
            // is keyed on context only, so a new effects object from a new component or host does
            // not relaunch it.
            val effects = remember(component, messageHost, context) {
                MediaLibraryEffects(component, messageHost, context, null)
            }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(context, effects as suspend CoroutineScope.() -> Unit)
            ScreenScaffold(
                modifier = modifier.fillMaxSize(),
                topBar = { MediaLibraryTopBar(onEvent, topBarHeight) },
                applyStatusBarPadding = true,
                applyNavigationBarPadding = true,
                applyImePadding = true,
                content = { MediaLibraryBody(scope, component, state, topBarHeight) },
            )
        }

        @Composable
        @JvmStatic
        fun MediaLibraryContent(
            scope: ScreenScope,
            state: MediaLibraryState,
            onEvent: Function1<Any?, Unit>,
            onHeaderMeasured: Function1<Any?, Unit>,
        ) {
            // Handles the three content types; any other type throws NoWhenBranchMatchedException.
            when (val content = state.content) {
                is MediaLibraryEmpty -> EmptyMediaView(null)

                is MediaLibraryLoading -> Column {
                    // The header is also composed while loading, so onHeaderMeasured receives its
                    // size before any items arrive.
                    MediaLibraryHeader(onHeaderMeasured)
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Colours come from LocalLoadingColors when it is provided. Otherwise the
                        // factory builds them from the theme palette, or from the default palette
                        // when no theme palette is set.
                        val colors = LocalLoadingColors.current
                            ?: LocalLoadingColorsFactory.current.create(
                                LocalThemePalette.current ?: defaultThemePalette(),
                            )
                        LoadingIndicator(color = colors.indicatorColor)
                    }
                }

                is MediaLibraryLoaded -> MediaLibraryGrid(scope, content, onEvent, onHeaderMeasured)

                else -> throw NoWhenBranchMatchedException()
            }
            val pendingDialog = state.pendingDialog
            // A pending dialog is composed after whichever content branch ran. Its confirm and
            // dismiss callbacks are remembered, so recomposition recreates them only when onEvent
            // or the dialog changes.
            if (pendingDialog != null) {
                val onConfirm = remember(onEvent, pendingDialog) {
                    MediaCallback(27, onEvent, pendingDialog)
                }
                val onDismiss = remember(onEvent) {
                    EventCallback(onEvent, 17)
                }
                com.google.android.gms.internal.play_billing.h_2.e(0, onDismiss, currentComposer, onConfirm)
            }
        }

        @Composable
        @JvmStatic
        fun MediaLibraryGrid(
            scope: ScreenScope,
            content: MediaLibraryLoaded,
            onEvent: Function1<Any?, Unit>,
            onHeaderMeasured: Function1<Any?, Unit>,
        ) {
            // The same grid state goes to LoadMoreEffect and to the grid, so LoadMoreEffect
            // observes the scroll state that the grid updates.
            val gridState = rememberLazyGridState()
            // Selection is held here and passed into the grid content. It survives recomposition
            // but is lost when MediaLibraryGrid leaves composition.
            val selectedItem = remember { mutableStateOf<Any?>(null) }
            val onLoadMore = remember(onEvent) {
                EventCallback(onEvent, 16)
            }
            LoadMoreEffect(gridState, onLoadMore)
            // selectedItem is not a key because its holder object never changes. Only a new header
            // callback, content, scope or onEvent rebuilds the grid content.
            val gridContent = remember(onHeaderMeasured, content, scope, onEvent) {
                MediaGridContent(content, onHeaderMeasured, scope, onEvent, selectedItem, 4)
            }
            @Suppress("UNCHECKED_CAST")
            LazyVerticalGrid(
                columns = MediaGridCells(),
                modifier = Modifier.fillMaxWidth(),
                state = gridState,
                content = gridContent as LazyGridScope.() -> Unit,
            )
        }

        @Composable
        @JvmStatic
        fun MediaLibraryHeader(onHeightMeasured: Function1<Any?, Unit>) {
            val density = LocalDensity.current
            // The callback is remembered against the measure callback and the density. It is
            // attached through onGloballyPositioned, so it runs each time the header's layout
            // position is updated.
            val onPositioned = remember(onHeightMeasured, density) {
                MediaCallback(26, density, onHeightMeasured)
            }
            val modifier = Modifier.onGloballyPositioned(onPositioned)
            com.google.android.gms.internal.measurement.G1_2.g(
                HeaderSlots.start,
                modifier,
                HeaderSlots.end,
                null,
                null,
                0L,
                true,
                currentComposer,
                1573254,
                184,
            )
        }

        // Draws a placeholder fill and an optional shimmer in the shape, and returns the outline
        // used, so the caller can pass it back as lastOutline next time. RectangleShape is drawn
        // with drawRect, never builds an outline, and returns null.
        @JvmStatic
        fun DrawScope.drawPlaceholder(
            shape: Shape,
            color: Color,
            highlight: Shimmer?,
            progress: Float,
            lastOutline: Outline?,
            lastLayoutDirection: LayoutDirection?,
            lastSize: Size?,
        ): Outline? {
            var outline: Outline? = null
            if (shape === RectangleShape) {
                drawRect(color)
                if (highlight != null) {
                    // Shimmer alpha rises linearly from 0 to 1 up to progressForMaxAlpha, then
                    // falls back to 0 at progress 1. With progressForMaxAlpha 0.6, progress 0.3
                    // gives 0.5, progress 0.6 gives 1, and progress 0.8 gives lerp(1, 0, 0.2 /
                    // 0.4) = 0.5.
                    val brush = highlight.brush(progress, size)
                    val progressForMaxAlpha = highlight.progressForMaxAlpha
                    drawRect(
                        brush = brush,
                        alpha =
                            if (progress <= progressForMaxAlpha) {
                                lerp(0f, 1f, progress / progressForMaxAlpha)
                            } else {
                                lerp(1f, 0f, (progress - progressForMaxAlpha) / (1f - progressForMaxAlpha))
                            },
                    )
                }
            } else {
                val currentSize = size
                // The cached outline is reused only when both the size and the layout direction
                // match; otherwise createOutline runs again.
                if (lastSize != null && currentSize == lastSize && layoutDirection == lastLayoutDirection) {
                    outline = lastOutline
                }
                if (outline == null) {
                    outline = shape.createOutline(size, layoutDirection, this)
                }
                drawOutline(outline, color)
                if (highlight != null) {
                    // The outline branch uses the same rising and falling alpha curve as the
                    // rectangle branch.
                    val brush = highlight.brush(progress, size)
                    val progressForMaxAlpha = highlight.progressForMaxAlpha
                    drawOutline(
                        outline,
                        brush,
                        if (progress <= progressForMaxAlpha) {
                            lerp(0f, 1f, progress / progressForMaxAlpha)
                        } else {
                            lerp(1f, 0f, (progress - progressForMaxAlpha) / (1f - progressForMaxAlpha))
                        },
                    )
                }
            }
            return outline
        }

        // Accepts only a JsonEncoder. Any other encoder throws IllegalStateException naming its
        // actual class.
        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            if ((encoder as? JsonEncoder) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " +
                        encoder::class,
                )
            }
        }

        // Returns the decoder cast to JsonDecoder, so callers can read JSON elements directly; any
        // other decoder throws the same kind of error.
        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): JsonDecoder {
            return decoder as? JsonDecoder
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " +
                        decoder::class,
                )
        }

        /** Sums frame counts per duration bucket into total, slow (> 16) and frozen (> 700) frames. */
        @JvmStatic
        fun calculateFrameCounts(arrays: Array<SparseIntArray?>): FrameCounts {
            // Only the first array is read, with frame durations as keys and counts as values. A
            // frozen frame also counts as slow. For example, {10: 5, 20: 3, 800: 1} gives a total
            // of 9, 4 slow and 1 frozen. A null first array gives all zeros.
            var totalFrames = 0
            var slowFrames = 0
            var frozenFrames = 0
            val durations = arrays[0]
            if (durations != null) {
                for (index in 0 until durations.size()) {
                    val frameDuration = durations.keyAt(index)
                    val frameCount = durations.valueAt(index)
                    totalFrames += frameCount
                    if (frameDuration > 700) {
                        frozenFrames += frameCount
                    }
                    if (frameDuration > 16) {
                        slowFrames += frameCount
                    }
                }
            }
            return FrameCounts(totalFrames, slowFrames, frozenFrames)
        }

        @JvmStatic
        fun parseCitationCard(response: AddResponseResponse, json: Json): Pair<CitationId, CitationCard>? {
            // Returns null when there is no attachment, no JSON, no "citation_card" marker or a
            // decode failure. Failures are logged, not thrown.
            val cardAttachment = response.card_attachment
            var citation: Pair<CitationId, CitationCard>? = null
            if (cardAttachment != null) {
                val jsonData = cardAttachment.json_data
                if (jsonData != null) {
                    val currentJsonData = response.card_attachment?.json_data
                    if (currentJsonData != null && currentJsonData.contains("citation_card")) {
                        try {
                            val card = json.decodeFromString(CitationCardData.serializer(), jsonData)
                            citation = CitationId(card.id) to CitationCard(card.id, card.summary, card.title)
                        } catch (e: SerializationException) {
                            val logged = LoggedException(Log.format(null, null), e)
                            Log.writers.values
                                .filter { it.minSeverity() <= Severity.Error }
                                .forEach { it.log(null, logged, null) }
                        } catch (e: IllegalArgumentException) {
                            val logged = LoggedException(Log.format(null, null), e)
                            Log.writers.values
                                .filter { it.minSeverity() <= Severity.Error }
                                .forEach { it.log(null, logged, null) }
                        }
                    }
                }
            }
            return citation
        }

        @JvmStatic
        fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        // Rounds away from zero, then negates: 2.3 gives -3, -2.3 gives 3, 2.0 gives -2 and 0
        // gives 0.
        @JvmStatic
        fun negatedRoundAwayFromZero(value: Float): Int =
            (if (value >= 0f) Math.ceil(value.toDouble()) else Math.floor(value.toDouble())).toFloat()
                .toInt() *
                -1

        /** Deletes everything below [directory], keeping [directory] itself. */
        @JvmStatic
        fun deleteContents(fileSystem: FileSystem, directory: Path) {
            // A missing directory is treated as already empty and returns without error.
            val children = try {
                fileSystem.list(directory)
            } catch (e: FileNotFoundException) {
                return
            }
            var exception: IOException? = null
            // Subdirectories are emptied before they are deleted themselves. Failures are
            // collected, and the first IOException is rethrown only after every child has been
            // attempted, so one bad entry does not stop the rest.
            for (child in children) {
                try {
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteContents(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    if (exception == null) {
                        exception = e
                    }
                }
            }
            if (exception != null) {
                throw exception
            }
        }

        @JvmStatic
        fun deserializeFromBytes(bytes: ByteArray, creator: Parcelable.Creator<*>?): SafeParcelable? {
            // A null creator throws before any parcel is obtained.
            val checkedCreator = Preconditions.checkNotNull(creator)
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end of the data, so it is rewound before the
            // creator reads from the parcel.
            parcel.setDataPosition(0)
            val result = checkedCreator.createFromParcel(parcel) as SafeParcelable?
            parcel.recycle()
            return result
        }

        @JvmStatic
        suspend fun runGestureScope(gestureScope: GestureScope, handler: GestureHandler) {
            @Suppress("UNCHECKED_CAST")
            coroutineScope(GestureScopeBlock(gestureScope, handler, null) as suspend CoroutineScope.() -> Any?)
        }

        @JvmStatic
        fun registerPreDrawListener(node: PreDrawNode, callback: PreDrawCallback): PreDrawRegistration {
            val view = node.currentValueOf(LocalView)
            val listener = PreDrawListener(callback)
            val viewTreeObserver = view.viewTreeObserver
            viewTreeObserver.addOnPreDrawListener(listener)
            return PreDrawRegistration(viewTreeObserver, view, listener)
        }

        @JvmStatic
        fun areEqual(first: Int, second: Int): Boolean = first == second

        /** Type 0 builds a monotonic spline, type 2 a constant and any other type a linear fit. */
        @JvmStatic
        fun createCurveFit(type: Int, time: DoubleArray, values: Array<DoubleArray>): GrokHelpers {
            var curveType = type
            // A single time point cannot be interpolated, so it always becomes a constant fit,
            // whatever type was asked for.
            if (time.size == 1) {
                curveType = 2
            }
            if (curveType != 0) {
                if (curveType != 2) {
                    val linearFit = LinearCurveFit()
                    // The number of dimensions comes from the first value row, and slopeTemp is
                    // sized to match it.
                    val dimensions = values[0].size
                    linearFit.slopeTemp = DoubleArray(dimensions)
                    linearFit.times = time
                    linearFit.values = values
                    if (dimensions > 2) {
                        var previous = 0.0
                        var index = 0
                        while (index < time.size) {
                            val current = values[index][0]
                            if (index > 0) {
                                Math.hypot(current - previous, current - previous)
                            }
                            index++
                            previous = current
                        }
                    }
                    return linearFit
                }
                // A constant fit keeps only the first time and its value row.
                val constantTime = time[0]
                val constantValue = values[0]
                val constantFit = ConstantCurveFit()
                constantFit.time = constantTime
                constantFit.value = constantValue
                return constantFit
            }
            return MonotonicCurveFit(time, values)
        }

        @JvmStatic
        fun allViewsOf(view: View): Sequence<View> {
            @Suppress("UNCHECKED_CAST")
            return sequence(ViewTreeWalk(view, null) as suspend SequenceScope<View>.() -> Unit)
        }
    }
}
