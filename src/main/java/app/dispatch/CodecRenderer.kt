/*
 * Turns a codec configuration into a started MediaCodec paired with its controller, and checks a
 * camera session configuration before asking a resolver for a feature group. Most interface
 * methods return fixed answers or do nothing. createAdapter relies on the companion's createCodec
 * for the instance, then configures and starts it, releasing it if either step throws.
 * resolveFeatureGroup first rejects unknown use cases and required features whose use case is
 * absent, then hands the preferred features that remain to the resolver and turns every outcome
 * other than success into an exception.
 */
package app.dispatch

import actions.ActionModeCallback
import app.core2.TaggedPair
import android.javax.sip.o_2
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Trace
import android.view.Surface
import buffer.AgeVerificationUiStateCompanion
import codec.CodecAdapter
import codec.CodecFactory
import codec.CodecName
import common.EmptyItems
import config.CodecConfig
import controller.CodecController
import device.AudioStats
import device.MfaNoDevicesState
import errors.IllegalStateError
import feature.Feature
import featuregroup.FeatureGroupProvider
import featuregroup.ResolvedFeatureGroup
import featuregroup.UseCaseType
import features.ImageCaptureFeature
import features.PreviewFeature
import features.StreamSharingFeature
import features.VideoCaptureFeature
import gallery.GalleryPermissionStatus
import render.RenderSink
import app.capability.SupportedResult
import resolution.UnsupportedGroupResult
import app.capability.UnsupportedUseCaseResult
import app.capability.UseCaseMissingResult
import sharing.StreamSharingUseCase
import state.CancelledState
import stream.DatePickerMode
import stream.FlexibleInput
import stream.StreamSource
import usecase.CameraSessionConfig
import usecase.ChatAction
import usecase.CommonUtils
import usecase.ImageCaptureUseCase
import usecase.PreviewUseCase
import video.VideoCaptureSupport
import java.io.IOException

class CodecRenderer : RenderSink, CodecFactory, FlexibleInput, StreamSource, CancelledState, FeatureGroupProvider, GalleryPermissionStatus {
    override fun isEnabled(): Boolean = true

    override fun onBufferInfo(index: Int, offset: Int, size: Int, last: Boolean) {
    }

    override fun flush() {
    }

    override fun isSupported(audioStats: AudioStats): Boolean = false

    override fun readData(actionModeCallback: ActionModeCallback, buffer: AgeVerificationUiStateCompanion, formatRequired: Int): Int {
        // Every call writes flags 4 into the buffer and returns -4, without reading anything from
        // actionModeCallback.
        buffer.flags = 4
        return -4
    }

    override fun isReady(): Boolean = true

    override fun reset() {
    }

    /**
     * Reports zero for any position.
     */
    override fun skipData(position: Long): Int = 0

    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfig): CodecAdapter {
        // Declared outside the try so both catch blocks can release a codec that was created but
        // failed to configure or start; it stays null if createCodec itself throws, so nothing is
        // released then.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(config)
            Trace.beginSection("configureCodec")
            val surface = config.surface as Surface?
            // Flag 8 is only used without an output surface on API 35 and later
            val flags = if (surface == null && (config.codecInfo as CodecName).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) 8 else 0
            codec.configure(config.mediaFormat as MediaFormat?, surface, config.crypto as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // The caller receives a codec that is already started and owns its release from here
            // on.
            return TaggedPair(codec, config.controller as CodecController?)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun onRead(index: Int, offset: Int, size: Int, flags: Int) {
    }

    override fun disable() {
    }

    /**
     * Only 7 maps to 6; every other value, such as 5, maps to 3.
     */
    fun mapFormat(format: Int): Int =
        if (format == 7) 6 else 3

    override fun shutdown() {
    }

    override fun onFormatChanged(datePickerMode: DatePickerMode) {
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: CodecConfig): MediaCodec {
            // The same name labels the trace section and selects the codec; createByCodecName
            // throws IOException when the codec cannot be created.
            val codecName = (config.codecInfo as CodecName).name
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun resolveFeatureGroup(sessionConfig: CameraSessionConfig, cameraInfo: MfaNoDevicesState): ResolvedFeatureGroup? {
            // The resolver is built before the emptiness check, so it exists even on the path that
            // returns null.
            val resolver = o_2(23, cameraInfo)
            CommonUtils.logDebug("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + cameraInfo.lensFacing())
            val requiredFeatures = sessionConfig.requiredFeatures as Set<Feature>
            val preferredFeatures = sessionConfig.preferredFeatures as List<Feature>
            // With no features of either kind there is nothing to resolve, so the result is null
            // rather than an error.
            if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
                return null
            }
            if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
                throw IllegalArgumentException("Must have at least one required or preferred feature")
            }
            val useCases = sessionConfig.useCases as List<ChatAction>
            // Both flags are worked out once over all use cases and then serve both the
            // required-feature checks and the preferred-feature filter.
            val hasImageCapture = useCases.any { it is ImageCaptureUseCase }
            val hasPreviewOrVideo = useCases.any { it is PreviewUseCase || VideoCaptureSupport.isVideo(it) }

            // First unmet requirement, otherwise the resolver's outcome
            val result: Any? = run {
                // Every use case must fall into one of four known types, and the first that does
                // not ends the run with UnsupportedUseCaseResult.
                for (useCase in useCases) {
                    val type = when {
                        useCase is PreviewUseCase -> UseCaseType.PREVIEW
                        useCase is ImageCaptureUseCase -> UseCaseType.IMAGE_CAPTURE
                        VideoCaptureSupport.isVideo(useCase) -> UseCaseType.VIDEO_CAPTURE
                        useCase is StreamSharingUseCase -> UseCaseType.STREAM_SHARING
                        else -> UseCaseType.UNDEFINED
                    }
                    if (type == UseCaseType.UNDEFINED) {
                        return@run UnsupportedUseCaseResult(useCase)
                    }
                }
                // Required features are checked in iteration order. A required PreviewFeature with
                // only an ImageCaptureUseCase present gives UseCaseMissingResult, which later
                // becomes the "must be added for" exception.
                for (feature in requiredFeatures) {
                    if (feature is ImageCaptureFeature) {
                        if (!hasImageCapture) {
                            return@run UseCaseMissingResult(UseCaseType.IMAGE_CAPTURE.toString(), feature)
                        }
                    } else if ((feature is PreviewFeature || feature is StreamSharingFeature || feature is VideoCaptureFeature) && !hasPreviewOrVideo) {
                        return@run UseCaseMissingResult(UseCaseType.PREVIEW.toString() + " or " + UseCaseType.VIDEO_CAPTURE, feature)
                    }
                }
                // Unlike required ones, preferred image-capture features are dropped quietly when
                // no image capture use case exists. For example, [ImageCaptureFeature,
                // PreviewFeature] with only a PreviewUseCase passes [PreviewFeature] on.
                val supportedPreferredFeatures = preferredFeatures.filter { it !is ImageCaptureFeature || hasImageCapture }
                resolver.O(sessionConfig, supportedPreferredFeatures, 0, EmptyItems.INSTANCE)
            }

            // Only SupportedResult produces a return value; every other outcome, including one
            // from the resolver, ends in an exception.
            when (result) {
                is SupportedResult -> {
                    val resolvedFeatureGroup = result.resolvedFeatureGroup
                    CommonUtils.logDebug("ResolvedFeatureGroup", "resolvedFeatureGroup = " + resolvedFeatureGroup)
                    return resolvedFeatureGroup
                }
                is UnsupportedGroupResult -> {
                    throw IllegalArgumentException("Feature group is not supported")
                }
                is UnsupportedUseCaseResult -> {
                    throw IllegalArgumentException(result.useCase.toString() + " is not supported")
                }
                is UseCaseMissingResult -> {
                    throw IllegalArgumentException(result.requiredUseCase + " must be added for " + result.feature)
                }
                else -> {
                    // Any result type outside the four handled above raises IllegalStateError.
                    throw IllegalStateError()
                }
            }
        }

        @JvmStatic
        fun toCharSequence(value: Any): CharSequence =
            if (value is CharSequence) value else value.toString()
    }
}
