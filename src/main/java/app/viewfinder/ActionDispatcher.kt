/*
 * Runs one of many small callbacks from a single function object, choosing the behaviour by the
 * integer kind fixed at construction and treating the captured value and the argument as
 * kind-specific types. The kinds cover releasing viewfinder surfaces, copying feed and chat items,
 * logging, exporting files, clamping and carrying scroll deltas, packing sizes, seeking a slider
 * and describing a serialized shape. A dispatcher is built once with its kind and capture and may
 * then be invoked repeatedly; any state it changes lives in the captured object, not in the
 * dispatcher. Kinds that only cause side effects return Unit.
 */
package app.viewfinder

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.result.ApiResultSuccess
import media.ImageAsset
import app.chat2.ChatUiItem
import app.checks.Preconditions
import app.collapsing.HeaderOffsetState as CollapsingHeaderState
import app.collections.RequesterList
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.export.ExportRequest
import app.files.getExternalFileUri
import app.files.getPublicCacheDir
import app.grid.Anchor
import app.grid.MfaLoadDevicesFailedState
import app.image.feed.ImageFeedItem
import app.imagefeed.events.ImageFeedAction
import app.io.Stream
import app.chat.ui2.LatexIcon
import app.layout.ScopeInvalidator
import app.list.ChatListState
import app.list.Functions
import app.list.Selection
import app.mapping.ValueMapper
import app.media.VoicePlayback
import app.node.Releasable
import kotlin.time.Duration as ResultWrapper
import app.serialization.ComposeUtils
import app.settings.SettingsDelayLambda
import app.slots.ContentSlot
import app.slots.ContentSlotLambda
import app.survey.GrokSurvey as Survey
import app.text.PackedSize
import app.upload2.ImageFeedComponent2
import app.voice.VoiceConfig
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation
import java.io.File
import java.io.IOException
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

class ActionDispatcher(
    val kind: Int,
    val captured: Any?,
) : (Any?) -> Any? {

    /**
     * Builds a kind-20 seek dispatcher that captures the voice config.
     */
    constructor(config: VoiceConfig, playback: VoicePlayback) : this(20, config)

    /**
     * Each branch casts the captured value and the argument to the types that kind expects, so a
     * mismatched pairing fails with ClassCastException. Kind 8 answers true for any input, and any
     * kind outside 0 to 20 builds the serial descriptor.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> invokeReleaseSurface(p0 as Surface)
            1 -> invokeRemoveSurface(p0 as ViewfinderTextureView)
            2 -> return (captured as ValueMapper).map(p0 as Int)
            3 -> return invokeReplaceImage(p0 as ImageFeedItem)
            4 -> invokeSettingsAction(p0 as ImageFeedAction)
            5 -> return CardWebView.a(captured as CardWebView, p0 as IntercomEvent)
            6 -> return IntercomNotificationHandler.b(captured as IntercomPushConversation, p0 as IntercomPushConversation)
            7 -> invokeCameraRollGateShown(p0 as Boolean)
            8 -> return true
            9 -> return invokeAttachSurvey(p0 as ChatUiItem)
            10 -> return invokeExportFile(p0 as File)
            // Reads the returned duration as whole milliseconds, so 1.5 seconds yields 1500.
            11 -> return ((captured as SettingsDelayLambda).invoke(p0) as ResultWrapper).inWholeMilliseconds
            12 -> invokeReleaseAll()
            // Wraps the slot and the captured composable in a tracked composable lambda under a
            // fixed key.
            13 -> return composableLambdaInstance(-982932461, true, ContentSlotLambda(p0 as ContentSlot, captured as ComposableLambda))
            14 -> return invokeScrollHeader(p0 as Float)
            15 -> return invokePackSize()
            16 -> return (captured as Functions).itemAt(p0 as Int)
            17 -> return invokeScrollList(p0 as Float)
            18 -> return invokeScrollGrid(p0 as Float)
            19 -> invokeMarkFailed(captured as Stream, p0 as IOException)
            20 -> invokeSeek(captured as VoiceConfig, p0 as Float)
            else -> invokeBuildDescriptor(captured as ComposeUtils, p0 as ClassSerialDescriptorBuilder)
        }
        return Unit
    }

    /**
     * Frees both the Surface and the SurfaceTexture it was made from; the cast holds for holders
     * built from a SurfaceTexture, which pass themselves as the capture with kind 0.
     */
    private fun invokeReleaseSurface(result: Surface) {
        result.release()
        ((captured as ViewfinderSurfaceHolder).target as SurfaceTexture).release()
    }

    /**
     * The surface is released only when the view's listener is a SurfaceHolderListener, and the
     * released flag keeps a second removal from releasing it twice; the listener is cleared in
     * every case.
     */
    private fun invokeRemoveSurface(p0: ViewfinderTextureView) {
        val view: TextureView = p0
        val l = view.surfaceTextureListener
        if (l is SurfaceHolderListener) {
            val u = captured as SurfaceHolderListener
            val iu = u.surfaceHolder
            if (iu != null && !iu.released) {
                iu.surfaceProvider.release()
                iu.released = true
            }
        }
        view.setSurfaceTextureListener(null)
    }

    /**
     * Keeps the replaced image in previousImage so the item still refers to its former image.
     */
    private fun invokeReplaceImage(p0: ImageFeedItem): ImageFeedItem {
        val p = p0.copy(
            image = captured as ImageAsset,
            previousImage = p0.image,
        )
        return p
    }

    private fun invokeSettingsAction(p0: ImageFeedAction) {
        (captured as ImageFeedComponent2).onEvent(p0)
    }

    private fun invokeCameraRollGateShown(shown: Boolean) {
        if (shown) {
            (captured as Analytics).logEvent(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_SHOWN)
        }
    }

    /**
     * When agentMessage is null the copy keeps it null, so only items with an agent message gain
     * the survey.
     */
    private fun invokeAttachSurvey(message: ChatUiItem): ChatUiItem {
        val p = message.agentMessage
        return message.copy(agentMessage = p?.copy(survey = captured as Survey))
    }

    /**
     * Copies the internal file into the public cache under the source's file name and returns a
     * shareable Uri for that copy.
     */
    private fun invokeExportFile(internalFile: File): ApiResultSuccess<*> {
        val request = captured as ExportRequest
        val cacheDir = getPublicCacheDir(request.context)
        val exported = File(cacheDir, request.source.fileName())
        // An existing exported file is reused rather than copied again; copyTo without overwrite
        // would otherwise fail on it. A failing copy throws out of this call.
        if (!exported.exists()) {
            internalFile.copyTo(exported)
        }
        return ApiResultSuccess(getExternalFileUri(request.context, exported))
    }

    /**
     * Releases the first size entries, each of which must be Releasable.
     */
    private fun invokeReleaseAll() {
        val list = captured as RequesterList
        val items = list.items
        val size = list.size
        for (i in 0..<size) {
            val r = items[i] as Releasable
            r.release()
        }
    }

    /**
     * Clamps the delta so the offset stays between minOffset and maxOffset and returns the part
     * actually used. With offset 10, minOffset 0 and delta -15, consumed is max(-10, -15) = -10.
     */
    private fun invokeScrollHeader(delta: Float): Float {
        val state = captured as CollapsingHeaderState
        val consumed = if (delta < 0f) {
            maxOf(state.minOffset().toFloat() - state.offset.get(), delta)
        } else {
            minOf(state.maxOffset().toFloat() - state.offset.get(), delta)
        }
        // Whole pixels go to the offset, the fraction is carried over to the next call.
        val total = state.remainder + consumed
        if (abs(total) > 0f) {
            // toInt truncates toward zero: remainder 0.4 plus consumed -10 gives -9.6, so -9 moves
            // the offset and -0.6 is kept.
            val whole = total.toInt()
            val offset = state.offset
            offset.set(offset.get() + whole)
            state.remainder = total - whole
        }
        return consumed
    }

    private fun invokePackSize(): PackedSize {
        val icon = captured as LatexIcon
        // Width fills the high 32 bits and height the low 32; the mask stops a negative height
        // from sign-extending over the width. Width 3 and height 5 pack to 0x0000000300000005.
        val v = (icon.width.toLong() shl 32) or (icon.height.toLong() and 0xffffffffL)
        return PackedSize(v)
    }

    /**
     * The delta is negated on entry and on return, so the caller's sign convention is the reverse
     * of the state's. Scrolling toward an end that cannot move consumes nothing and returns 0.
     */
    private fun invokeScrollList(p0: Float): Float {
        var distance = -p0
        var consumed = 0f
        val state = captured as ChatListState
        if ((!(distance < 0f) || state.canScrollForward()) && (!(distance > 0f) || state.canScrollBackward())) {
            // On entry at most half a pixel may be pending from an earlier call; anything larger
            // is an illegal state.
            if (!(abs(state.pendingScroll) <= 0.5f)) {
                Preconditions.throwIllegalState("entered drag with non-zero pending scroll")
            }
            state.pendingScroll += distance
            // Under half a pixel no layout pass runs: p0 = 0.4 gives distance -0.4, which stays
            // pending, and 0.4 is returned as consumed.
            if (abs(state.pendingScroll) > 0.5f) {
                val pending = state.pendingScroll
                val delta = pending.roundToInt()
                // Tries to shift the current layout by the rounded delta without remeasuring; when
                // an approach layout exists it must accept the same delta too, or the fast path is
                // abandoned.
                val scrolled = state.layoutState.value.withScrollDelta(delta, !state.hasLookahead)
                var layout: Selection? = null
                if (scrolled != null) {
                    val approach = state.approachLayout
                    if (approach != null) {
                        val scrolledApproach = approach.withScrollDelta(delta, true)
                        if (scrolledApproach != null) {
                            state.approachLayout = scrolledApproach
                            layout = scrolled
                        }
                    } else {
                        layout = scrolled
                    }
                }
                if (layout != null) {
                    state.applyLayout(layout, state.hasLookahead, true)
                    ScopeInvalidator.invalidate(state.placementScope)
                    state.notifyScrolled(pending - state.pendingScroll, layout)
                } else {
                    // When the shift cannot be applied directly, a full remeasure is requested
                    // instead.
                    state.remeasurement?.forceRemeasure()
                    state.notifyScrolled(pending - state.pendingScroll, state.currentLayout())
                }
            }
            // More than half a pixel still pending afterwards was not consumed, so it is removed
            // from the reported distance and cleared.
            if (!(abs(state.pendingScroll) <= 0.5f)) {
                distance -= state.pendingScroll
                state.pendingScroll = 0f
            }
            consumed = distance
        }
        return -consumed
    }

    /**
     * Follows the same pending-scroll steps as the list version for the grid state; when
     * remeasuring it reports layoutState.value as the layout.
     */
    private fun invokeScrollGrid(p0: Float): Float {
        var distance = -p0
        var consumed = 0f
        val state = captured as MfaLoadDevicesFailedState
        if ((!(distance < 0f) || state.canScrollForward()) && (!(distance > 0f) || state.canScrollBackward())) {
            if (!(abs(state.pendingScroll) <= 0.5f)) {
                Preconditions.throwIllegalState("entered drag with non-zero pending scroll")
            }
            state.pendingScroll += distance
            if (abs(state.pendingScroll) > 0.5f) {
                val pending = state.pendingScroll
                val delta = pending.roundToInt()
                val layoutState = state.layoutState
                val scrolled = layoutState.value.withScrollDelta(delta, !state.hasLookahead)
                var layout: Anchor? = null
                if (scrolled != null) {
                    val approach = state.approachLayout
                    if (approach != null) {
                        val scrolledApproach = approach.withScrollDelta(delta, true)
                        if (scrolledApproach != null) {
                            state.approachLayout = scrolledApproach
                            layout = scrolled
                        }
                    } else {
                        layout = scrolled
                    }
                }
                if (layout != null) {
                    state.applyLayout(layout, state.hasLookahead, true)
                    ScopeInvalidator.invalidate(state.placementScope)
                    state.notifyScrolled(pending - state.pendingScroll, layout)
                } else {
                    state.remeasurement?.forceRemeasure()
                    state.notifyScrolled(pending - state.pendingScroll, layoutState.value)
                }
            }
            if (!(abs(state.pendingScroll) <= 0.5f)) {
                distance -= state.pendingScroll
                state.pendingScroll = 0f
            }
            consumed = distance
        }
        return -consumed
    }

    /**
     * Converts a drag into whole slider steps and moves the selection by that many. With stepCount
     * 4 and p1 = 7, 7/4 = 1.75 rounds to 2 steps; a step count of 0 moves nothing.
     */
    private fun invokeSeek(p0: VoiceConfig, p1: Float) {
        val n = p0.slider.stepCount()
        val b = p0.slider
        val delta = (if (n != 0) p1 / b.stepCount() else 0.0f).roundToInt()
        // coerceIndex keeps the new index inside the slider's range.
        val index = b.coerceIndex(b.currentIndex() + delta)
        b.selectedIndex.set(index)
    }

    /**
     * Declares the elements in this order, which fixes their indices: a required string type, then
     * optional data, errorMessage and a float progress.
     */
    private fun invokeBuildDescriptor(p: ComposeUtils, p1: ClassSerialDescriptorBuilder) {
        val s = PrimitiveKind.STRING
        p1.element("type", PrimitiveSerialDescriptor("type", s))
        p1.element("data", p.dataSerializer.descriptor, isOptional = true)
        p1.element("errorMessage", PrimitiveSerialDescriptor("errorMessage", s), isOptional = true)
        p1.element("progress", PrimitiveSerialDescriptor("progress", PrimitiveKind.FLOAT), isOptional = true)
    }

    /**
     * Marks the stream closed; the exception is not examined.
     */
    private fun invokeMarkFailed(p: Stream, p1: IOException) {
        p.closed = true
    }
}
