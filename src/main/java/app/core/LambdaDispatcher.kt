/*
 * Bundles many small no-argument callbacks into one class: the index given at construction selects
 * a branch of invoke, and target is cast to the type that branch expects, so pairing an index with
 * the wrong target fails with a ClassCastException. Most branches read one value from the target
 * or make one call on it, returning the value or Unit. The largest branch decodes a bitmap from
 * one buffered source: it reads the bounds and the EXIF orientation from peeked copies, then
 * decodes for real and rotates or mirrors the result before wrapping it as an image.
 */
package app.core

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import ai.x.grok.R
import androidx.lifecycle.Lifecycle
import io.intercom.android.sdk.survey.ui.models.Answer
import kotlinx.coroutines.flow.update
import kotlinx.serialization.descriptors.SerialDescriptor
import anchors.AnchorSet
import attachments.AttachmentPrompt
import buffers.SourceInputStream
import buffers.buffered
import chat.ChatLoadBlock
import chat.ChatModel
import compat.ActivityOptionsHelper
import decode.BitmapDecodeTask
import decode.DecodeOutcome
import decode.ErrorCapturingSource
import decode.ExifInfo
import decode.ExifInputStream
import decode.bitmapPaint
import decode.computeTargetSize
import decodeoptions.allowRgb565Key
import decodeoptions.bitmapConfigKey
import decodeoptions.colorSpaceKey
import decodeoptions.maxBitmapSizeKey
import decodeoptions.preferredColorSpace
import decodeoptions.premultipliedKey
import descriptors.ClassBoundDescriptor
import descriptors.OpenKind
import display.DisplayModeSource
import drawer.DrawerPanel
import exif.ExifReader
import geometry.PackedSize
import handles.ResourceHandle
import history.HistoryRow
import images.ImageLoaderHolder
import images.readExtra
import imaging.toImage
import jobs.launchJob
import lists.ListState
import lists.ListStateHolder
import media.MediaController
import models.ModelProviders
import motion.AnimatedPosition
import navactions.OpenAction
import navstate.SavedStateModel
import nodes.ActionNode
import nodes.KindValue
import nodes.PropertyKeys
import numbers.roundToInt
import observable.ObservedValue
import offset.OffsetAnimator
import offset.OffsetHolder
import panels.ImagePanel
import parsing.InputReader
import parsing.StringInputReader
import playback.PlaybackController
import requests.RequestKey
import serializers.PolymorphicWrapper
import session.SessionController
import shading.ShaderBrushState
import sheet.SheetViewModel
import sizing.DecodePrecision
import sizing.Dimensions
import tabs.TabSelectAction
import tasks.TaskHolder
import textinput.InputConnectionHost
import textinput.InputMethodBridge
import util.buildDescriptor
import util.clampScale
import v4.isHardware

/**
 * index is fixed per instance, so an instance runs the same branch on every call, and target is
 * cast afresh each time; any index not listed below falls through to the final else branch.
 */
class LambdaDispatcher(val index: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // Both checks run before the factory is asked for a model: the entry must already
                // be added and its lifecycle must not be DESTROYED, or check throws
                // IllegalStateException with the message shown.
                val navEntry = target as NavEntry
                val entryState = navEntry.state
                check(entryState.isAdded) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to " +
                        "the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " +
                        "reaches the CREATED state)."
                }
                check(entryState.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle after the " +
                        "NavBackStackEntry is destroyed."
                }
                val factory = entryState.defaultFactory
                ModelProviders.create(entryState.owner, factory).get(SavedStateModel::class).handle
            }

            1 -> {
                val updateHit = target as SheetViewModel
                // update applies the copy to the flow's current value and retries if that value
                // changes meanwhile, so only isExpanded changes and the other fields are kept.
                updateHit.uiState.update { it.copy(isExpanded = true) }
                Unit
            }

            2 -> {
                val anchors = target as AnchorSet
                // A new animator is created on every call, and it always starts at 0.0f.
                OffsetAnimator(anchors, 0.0f)
            }

            3 -> (target as OffsetHolder).current()

            4 -> (target as AttachmentPrompt).context.getString(R.string.grok_default_attachment_message)

            // Builds an error message from the input the reader has not consumed yet; case 6 does
            // the same but quotes the string reader's whole source.
            5 -> "Unexpected end of input: yet to parse ${(target as InputReader).remainingInput()}"

            6 -> "Unexpected end of input: yet to parse '${(target as StringInputReader).source}'"

            // Maps ordinals 0 to 3 onto the same numbers; an ordinal outside that range throws
            // NoWhenBranchMatchedException.
            7 ->
                when ((target as DisplayModeSource).mode().ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> throw NoWhenBranchMatchedException()
                }

            8 -> {
                (target as SessionController).reset()
                Unit
            }

            9 -> {
                val wrapper = target as PolymorphicWrapper
                // The descriptor gets the polymorphic serial name, the OpenKind and no type
                // parameters, with a BuilderDispatcher at index 8 over the same wrapper as the
                // last argument; the result is then bound to the wrapper's base class.
                val contextualDescriptor =
                    buildDescriptor(
                        "kotlinx.serialization.Polymorphic",
                        OpenKind,
                        emptyArray<SerialDescriptor>(),
                        BuilderDispatcher(8, wrapper),
                    )
                ClassBoundDescriptor(contextualDescriptor, wrapper.baseClass)
            }

            10 -> {
                val accessibilityViewModel = target as ActionNode
                // The kind property is written before onAction runs, so the action already sees
                // it; onAction is cast to a no-argument function and its return value is dropped.
                accessibilityViewModel.properties
                    .put(PropertyKeys.kind, KindValue(4))
                (accessibilityViewModel.params.onAction as () -> Any?).invoke()
                Unit
            }

            11 -> (target as MediaController).currentItem()

            12 -> {
                (target as ResourceHandle).close()
                Unit
            }

            13 -> {
                // On API 34 and above the intent is sent with options that allow a background
                // start, and a cancelled intent is only logged; below 34 it is sent with no
                // options and PendingIntent.CanceledException reaches the caller.
                val pendingIntent = (target as RemoteAction).actionIntent
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle())
                    } catch (throwable: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $throwable")
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }

            14 -> {
                val state = target as ListState
                ListStateHolder(state)
            }

            15 -> {
                val inputModeListener = target as InputMethodBridge
                val inputManager = (inputModeListener.view as View).context.getSystemService("input_method")
                inputManager as InputMethodManager
            }

            16 -> {
                val view = (target as InputConnectionHost).view
                // false marks the connection as not being a full editor for the view.
                BaseInputConnection(view, false)
            }

            17 ->
                run {
                    val options = BitmapFactory.Options()
                    val decoder = target as BitmapDecodeTask
                    // Read errors are checked through source.exception after each pass that reads
                    // the stream and are rethrown, since BitmapFactory's own return value does not
                    // report them.
                    val source = ErrorCapturingSource(decoder.source.open(), 0)
                    val bufferedSource = buffered(source)
                    // First pass only reads the bounds and the MIME type.
                    options.inJustDecodeBounds = true
                    // Both this bounds pass and the EXIF read use peek(), so the final decode,
                    // which reads the buffered source itself, can still read the same bytes from
                    // it.
                    BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek()), null, options)
                    (source.exception as Exception?)?.let { throw it }
                    // This must be reset before the real decode; if it stayed true, that decode
                    // would return no pixels and hit the null-bitmap error below.
                    options.inJustDecodeBounds = false
                    val outMimeType = options.outMimeType
                    // EXIF is read only for JPEG, WebP, HEIC and HEIF; any other type, or a type
                    // that was not detected, uses ExifInfo.NONE.
                    val exifInfo =
                        if (outMimeType != null &&
                            (outMimeType == "image/jpeg" || outMimeType == "image/webp" ||
                                outMimeType == "image/heic" || outMimeType == "image/heif")
                        ) {
                            val exif = ExifReader(ExifInputStream(SourceInputStream(bufferedSource.peek()), 0))
                            // 1 is the default, so when the tag is missing the image is treated as
                            // neither mirrored nor rotated by this value.
                            val orientation = exif.attributeInt(1, "Orientation")
                            // Orientations 2, 4, 5 and 7 are mirrored.
                            val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                            ExifInfo(exif.rotationDegrees(), isFlipped)
                        } else {
                            ExifInfo.NONE
                        }
                    (source.exception as Exception?)?.let { throw it }
                    options.inMutable = false
                    val decodeOptions = decoder.options
                    // The color space is set only when one is preferred, while the premultiplied
                    // flag and the config are always read from the extras.
                    if (preferredColorSpace(decodeOptions) != null) {
                        options.inPreferredColorSpace = readExtra(decodeOptions, colorSpaceKey) as ColorSpace
                    }
                    options.inPremultiplied = readExtra(decodeOptions, premultipliedKey) as Boolean
                    var config = readExtra(decodeOptions, bitmapConfigKey) as Bitmap.Config?
                    val rotation = exifInfo.rotationDegrees
                    val isFlipped = exifInfo.isFlipped
                    // A rotated or mirrored image is redrawn through a Canvas below, which needs a
                    // software bitmap, so in that case a hardware config, or no config at all,
                    // becomes ARGB_8888.
                    if ((isFlipped || rotation > 0) && (config == null || isHardware(config))) {
                        config = Bitmap.Config.ARGB_8888
                    }
                    // RGB_565 is chosen only for JPEG, only when the extras allow it and only if
                    // the config is ARGB_8888.
                    if (readExtra(decodeOptions, allowRgb565Key) as Boolean &&
                        config == Bitmap.Config.ARGB_8888 &&
                        options.outMimeType == "image/jpeg"
                    ) {
                        config = Bitmap.Config.RGB_565
                    }
                    val outConfig = options.outConfig
                    // If the bounds pass reported RGBA_F16, that config is kept unless HARDWARE
                    // was requested.
                    options.inPreferredConfig =
                        if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                            Bitmap.Config.RGBA_F16
                        } else {
                            config
                        }
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // Without positive bounds, the image is decoded at full size with no sampling
                    // or scaling.
                    if (outWidth > 0 && outHeight > 0) {
                        // For a 90 or 270 degree turn the sides are swapped, so the target is
                        // computed for the upright image; for example, a 4000x3000 source turned
                        // 90 degrees is treated as 3000x4000.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val maxSize = readExtra(decodeOptions, maxBitmapSizeKey) as Dimensions
                        val scaleMode = decodeOptions.scale
                        val dstSize = computeTargetSize(srcWidth, srcHeight, decodeOptions.size, scaleMode, maxSize)
                        // Width is packed into the high 32 bits, height into the low 32 bits.
                        val dstWidth = (dstSize shr 32).toInt()
                        val dstHeight = (dstSize and 0xffffffffL).toInt()
                        // highestOneBit rounds each ratio down to a power of two; for example,
                        // 4000x3000 to a 1500x1000 target gives 4000/1500 = 2, so 2, and 3000/1000
                        // = 3, so also 2.
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                        // Mode 0 takes the smaller ratio, so the sampled image still covers the
                        // target on both sides, and mode 1 takes the larger one; a target bigger
                        // than the source gives a ratio of 0, which is raised to 1.
                        var sampleSize =
                            when (scaleMode.ordinal) {
                                0 -> Math.min(widthRatio, heightRatio)
                                1 -> Math.max(widthRatio, heightRatio)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // The remaining scale is measured against the sampled size: 4000x3000
                        // sampled by 2 gives 2000x1500, so the scales are 0.75 and about 0.667;
                        // mode 0 picks 0.75 to cover the target and mode 1 picks 0.667 to fit
                        // inside it.
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        var scale =
                            when (scaleMode.ordinal) {
                                0 -> Math.max(widthScale, heightScale)
                                1 -> Math.min(widthScale, heightScale)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        if (decodeOptions.precision == DecodePrecision.INEXACT) {
                            scale = clampScale(scale)
                        }
                        // Under inexact precision the scale is first clamped and only then
                        // compared with 1.0.
                        val isUnscaled = scale == 1.0
                        options.inScaled = !isUnscaled
                        // BitmapFactory scales by inTargetDensity divided by inDensity, so one of
                        // the two is pinned at Int.MAX_VALUE to keep precision; for example, a
                        // scale of 0.75 sets inTargetDensity to about 0.75 times Int.MAX_VALUE.
                        if (!isUnscaled) {
                            if (scale > 1.0) {
                                options.inDensity = roundToInt(Int.MAX_VALUE / scale)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = roundToInt(Int.MAX_VALUE * scale)
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                    val decodedBitmap =
                        bufferedSource.use { BitmapFactory.decodeStream(SourceInputStream(it), null, options) }
                    (source.exception as Exception?)?.let { throw it }
                    // A null bitmap after a read with no error means the data could not be
                    // decoded, so it becomes an exception with that explanation.
                    var bitmap =
                        decodedBitmap
                            ?: throw IllegalStateException(
                                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.",
                            )
                    val context = decodeOptions.context
                    // The bitmap's density is set to the display's dpi, so the drawable below
                    // treats it as matching the screen and keeps the decoded size.
                    bitmap.density = context.resources.displayMetrics.densityDpi
                    if (isFlipped || rotation > 0) {
                        // Mirroring comes first and rotation second, both about the center; the
                        // mapped bounds show where the result landed, the translation moves it
                        // back to the origin, and a 90 or 270 degree turn swaps the new bitmap's
                        // width and height.
                        val matrix = Matrix()
                        val centerX = bitmap.width / 2.0f
                        val centerY = bitmap.height / 2.0f
                        if (isFlipped) {
                            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation.toFloat(), centerX, centerY)
                        }
                        val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                        matrix.mapRect(bounds)
                        if (bounds.left != 0.0f || bounds.top != 0.0f) {
                            matrix.postTranslate(-bounds.left, -bounds.top)
                        }
                        val transformed =
                            if (rotation != 90 && rotation != 270) {
                                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                            } else {
                                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                            }
                        Canvas(transformed).drawBitmap(bitmap, matrix, bitmapPaint)
                        // The source bitmap is recycled once it has been drawn, and from here on
                        // only the transformed bitmap is used.
                        bitmap.recycle()
                        bitmap = transformed
                    }
                    val resources = context.resources
                    val image = toImage(BitmapDrawable(resources, bitmap))
                    // The outcome is marked as sampled when the decode options used any
                    // subsampling or scaling.
                    val isSampled = options.inSampleSize > 1 || options.inScaled
                    DecodeOutcome(image, isSampled)
                }

            18, 19 ->
                run {
                    // Indices 18 and 19 share one branch, which chooses the target type by index.
                    if (index == 18) {
                        val watchState = target as AnimatedPosition
                        watchState.offset.value
                    } else {
                        val value = target as ObservedValue
                        value.value
                    }
                }

            20 -> {
                val openNavListener = target as DrawerPanel
                (openNavListener.actions.onOpen as OpenAction).invoke()
                Unit
            }

            21 -> (target as HistoryRow).item.label()

            22 -> {
                ((target as ImagePanel).callbacks.onSelectTab as TabSelectAction).invoke("image_tab")
                Unit
            }

            23 -> {
                val model = target as ChatModel
                // The scope comes from the model, and null is passed to ChatLoadBlock alongside
                // the model.
                launchJob(model.scope(), block = ChatLoadBlock(model, null))
                Unit
            }

            24 -> (target as TaskHolder).result()

            25 -> (target as ImageLoaderHolder).loader.memoryCache

            26 -> {
                (target as PlaybackController).stop()
                Unit
            }

            27 ->
                run {
                    val request = target as RequestKey

                    val prefix = request.value

                    prefix
                        .toString()
                }

            28 -> {
                val mediaItem = target as Answer.MediaAnswer.MediaItem
                Answer.MediaAnswer.MediaItem.a(mediaItem)
            }

            else -> {
                // Any index not matched above lands here; a shader is made only when the packed
                // size is neither the sentinel nor empty, and in either of those cases the result
                // is null.
                val brushState = target as ShaderBrushState
                // Skip the sentinel size value.
                if ((brushState.size.value as PackedSize).packed ==
                    9205357640488583168L
                ) {
                    null
                } else {
                    val sizeState = brushState.size
                    if (!(sizeState.value as PackedSize).isEmpty()) {
                        brushState.factory.createShader((sizeState.value as PackedSize).packed)
                    } else {
                        null
                    }
                }
            }
        }
    }
}
