/*
 * Runs many unrelated callback roles through one class: each instance keeps an integer kind and
 * two untyped slots, receiver and source, and the constructor used decides what goes in them.
 * Every method casts receiver or source to the type it needs, so a method only works on an
 * instance built by the matching constructor. The roles cover an image memory cache with trimming
 * and overflow, decode-option building, word-boundary navigation, camera stream-spec resolution,
 * codec creation, layout child search, lazy extension loading, review and billing callbacks,
 * install referrer handling, and retry with backoff after failed trigger URI registration. Only
 * the single-Int constructor, dispatchFrameResult and onFailure branch on kind. Every other method
 * relies on the slot types alone.
 */
package app.analytics

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.RemoteException
import android.os.Trace
import android.util.Pair
import android.util.Range
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import app.billing.SuperGroWithUpgradeViewModel as BillingManager
import billing.ReconnectBilling
import billing.RetryBillingSetup
import billingapi.BillingOutcome
import bridge.ComponentBridge
import bridge.ComponentLink
import camera.core.CoreDeviceQuirks
import com.android.billingclient.api.BillingClientStateListener
import camera.device.CameraDeviceQuirks
import camera.output.CameraOutputSizeHelper
import cameracore.CameraLogger
import cameracore.CameraUseCase
import cameracore.PreviewCase
import camerageom.SizeUtil
import cameraimpl.AttachedSurface
import cameraimpl.CameraConfigKeys
import cameraimpl.CameraConfigOptions
import cameraimpl.CameraInfoSource
import cameraimpl.ConfigFactory
import cameraimpl.ConfigSource
import cameraimpl.StreamSpecification
import cameraimpl.UseCaseConfigOptions
import camerafuture.ResultConsumer
import camerasurface.SurfaceManager
import camerautil.TargetNames
import codec.AsyncCodecAdapter
import codec.AsyncCodecCallback
import codec.CodecFactory
import codec.CodecInfo
import codec.HandlerThreadSupplier
import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import common.CompletedTasks
import converter.ValueConverter
import dispatch.DispatchRunnable
import events.ResultPair
import extension.ExtensionLoader
import extractor.Extractor
import flows.VersionedFlow
import http.HttpBody
import imagecache.BitmapCallback
import imagecache.CacheEntry
import imagecache.CacheResult
import imagecache.MemoryCache
import imagecache.MemoryCacheKey
import imagecache.MemoryTrimListener
import imagecallback.ImageResultCallback
import imagepainter.ImagePainter
import imagepainter.ImagePainters
import imagepainter.PainterUpdate
import imagecontext.ImageContext
import image.loading.CachePolicy
import imagerequest.DecodeOptions
import imagerequest.ImageErrorResult
import imagerequest.ImageLoadRequest
import imagerequest.MissingDataException
import image.loading.ImageSize
import imagesize.ScaleMode
import imagesize.UndefinedDimension
import imagestate.ImageState
import imagetarget.ViewImageTarget
import imageutil.BitmapConfigs
import imageutil.NetworkMonitor
import imageutil.RequestUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import listing.ListProvider
import logging.LogLevel
import logging.LogEntry as LoggedException
import logging.LogRegistry as Logs
import media.PlaybackComponent
import paging.PagedState
import platform.CameraConfigProvider
import platform.CodecConfiguration
import platform.SupportedCombinations
import playback.PlaybackUpdate
import prefs.SharedPreferenceRepositoryImpl
import receivers.ReviewResultReceiver
import recyclerlayout.LayoutHelper
import recyclerlayout.LayoutRange
import referrer.ReferrerClient
import referrerapi.ReferrerService
import review.ReviewClient
import review.ReviewToken
import review.ReviewTokenImpl
import session.SessionEvent
import session.SessionSnapshot
import session.SessionState
import sharedstream.SharedStreamUseCase
import streamspec.StreamSpecHelper
import streamspec.StreamSpecResult
import surface.DualProcessorNode
import surface.OutputNode
import surface.ProcessorNode
import surface.SurfaceOutput
import surfaceconfig.SurfaceConfigUtil
import tasks.PendingTask
import tasks.TaskCompletion
import textbreak.TextSource
import textnav.CharNavigator
import util.getBitmapByteCount
import v4.Helpers
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One instance implements all of these interfaces, but only the callbacks that match the slot
 * types set by its constructor can run. The others fail on their first cast with
 * ClassCastException.
 */
class TaskDispatcher :
    MemoryTrimListener,
        CodecFactory,
        ImageResultCallback,
        ResultConsumer,
        ValueConverter,
        CharNavigator,
        ListProvider, BillingClientStateListener {
    /**
     * Role tag fixed at construction. It picks the branch in dispatchFrameResult and onFailure,
     * for example 22 for the single processor node and 0 for trigger registration.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped first slot. Each method casts it to the type its constructor stored, such as a
     * LayoutHelper, a BillingManager, a TriggerUri or a MutableStateFlow.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Untyped second slot, cast the same way as receiver. Some roles use it as private working
     * state: a MemoryCache, a reusable LayoutRange, an AtomicBoolean failure flag or a main-thread
     * Handler.
     */
    @JvmField
    var source: Any? = null

    constructor(kind: Int, receiver: Any?, source: Any?) {
        this.kind = kind
        this.receiver = receiver
        this.source = source
    }

    /**
     * The node argument goes into receiver, where onFailure reads its targets. The source is cast
     * by dispatchFrameResult to a ComponentBridge when kind is 22 and to a ComponentLink for any
     * other kind.
     */
    constructor(source: Any?, node: OutputNode, kind: Int) {
        this.kind = kind
        this.source = source
        this.receiver = node
    }

    constructor(component: MeasurementComponent, tag: String) {
        this.kind = 13
        this.receiver = tag
        this.source = component
    }

    /**
     * Kind 0 is the trigger-registration role. saveUriTimestamp and the kind-0 branch of onFailure
     * read the frontend from source and the TriggerUri from receiver.
     */
    constructor(frontend: MeasurementFrontend, triggerUri: TriggerUri) {
        this.kind = 0
        this.receiver = triggerUri
        this.source = frontend
    }

    /**
     * Source holds a Handler on the main looper, so the result receiver created in
     * launchReviewFlow delivers its callbacks on the main thread.
     */
    constructor(client: ReviewClient) {
        this.kind = 26
        this.source = Handler(Looper.getMainLooper())
        this.receiver = client
    }

    /**
     * Builds the slots from kind alone. Kinds 16, 20, 21 and 29 have fixed setups, and every other
     * value gets a state flow pair.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
                receiver = SparseIntArray()
                source = SparseIntArray()
            }
            // Kind 20 leaves both slots null.
            20 -> {
            }
            21 -> {
                receiver = CoreDeviceQuirks.quirks.get(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
                source = CoreDeviceQuirks.quirks.get(PreviewGreenTintQuirk::class.java)
            }
            // Kind 29 wraps a DataOutputStream around a byte stream that starts with a 512-byte
            // buffer. Receiver keeps the byte stream so the written bytes can be read back from
            // it.
            29 -> {
                val stream = ByteArrayOutputStream(512)
                receiver = stream
                source = DataOutputStream(stream)
            }
            else -> {
                // The version starts at Int.MIN_VALUE, so the first incrementAndEmit publishes
                // version Int.MIN_VALUE + 1 and each later call adds one more.
                val flow = MutableStateFlow<ResultPair>(ResultPair(Int.MIN_VALUE, null))
                receiver = flow
                source = VersionedFlow(flow, 0)
            }
        }
    }

    /**
     * The order is crossed: the second argument goes into receiver and the first into source.
     */
    constructor(meshChatListener: () -> Unit, onLogin: Function1<*, *>) {
        this.kind = 10
        this.receiver = onLogin
        this.source = meshChatListener
    }

    constructor(cameraId: String) {
        this.kind = 1
        this.receiver = CameraDeviceQuirks.quirks.get(ExtraSupportedOutputSizeQuirk::class.java)
        this.source = CameraOutputSizeHelper(cameraId, false)
    }

    /**
     * maxSize and this instance are handed to the MemoryCache, which is kept in source. Receiver
     * keeps the callback that cacheBitmap uses for bitmaps larger than the cache allows.
     */
    constructor(maxSize: Int, callback: BitmapCallback) {
        this.kind = 5
        this.receiver = callback
        this.source = MemoryCache(maxSize, this)
    }

    /**
     * Source starts null. Before resolveStreamSpecs is called with any attached or new use case,
     * source must be set to a SurfaceManager, because the null case throws IllegalStateException.
     */
    constructor(provider: CameraConfigProvider) {
        this.kind = 19
        this.receiver = provider
        this.source = null
    }

    /**
     * The LayoutRange is a scratch object. findViewInBounds and isViewFullyVisible overwrite its
     * bounds and flags on every check instead of allocating a new one.
     */
    constructor(layoutHelper: LayoutHelper) {
        this.kind = 17
        this.receiver = layoutHelper
        val range = LayoutRange()
        range.flags = 0
        this.source = range
    }

    /**
     * Receiver stays null here, so postUpdate skips posting until a Handler is assigned to it.
     */
    constructor(component: PlaybackComponent) {
        this.kind = 14
        this.source = component
    }

    /**
     * The AtomicBoolean starts false, meaning no failed extension lookup has been recorded yet.
     */
    constructor(loader: ExtensionLoader) {
        this.kind = 18
        this.receiver = loader
        this.source = AtomicBoolean(false)
    }

    companion object {
        @JvmStatic
        fun errorResult(request: ImageLoadRequest, error: Throwable): ImageErrorResult {
            var drawable: Drawable?
            if (error is MissingDataException) {
                drawable = RequestUtils.resolveDrawable(request, null, null, request.defaults.fallback)
                if (drawable == null) {
                    val errorDefault = request.defaults.error
                    drawable = RequestUtils.resolveDrawable(request, request.errorRes, request.errorDrawable, errorDefault)
                }
            } else {
                val errorDefault = request.defaults.error
                drawable = RequestUtils.resolveDrawable(request, request.errorRes, request.errorDrawable, errorDefault)
            }
            return ImageErrorResult(drawable, request, error)
        }

        @JvmStatic
        fun countWrapped(size: Int, columns: Int): Int {
            var currentRowItems = 0
            var rows = 0

            for (i in 0 until size) {
                currentRowItems++
                if (currentRowItems == columns) {
                    // The row is full, so increment the row count and reset for the next row
                    rows++
                    currentRowItems = 0
                } else if (currentRowItems > columns) {
                    // If we overflow, we start a new row and put the current item in the new row
                    rows++
                    currentRowItems = 1
                }
            }

            // One more item would not fit, so count an extra row
            if (currentRowItems + 1 > columns) {
                rows++
            }

            return rows
        }

        @JvmStatic
        fun supportsHardwareConfig(request: ImageLoadRequest, config: Bitmap.Config): Boolean {
            if (config != Bitmap.Config.HARDWARE) {
                return true
            }
            if (!request.allowHardware) {
                return false
            }
            val target = request.target
            if (target is ViewImageTarget) {
                val view = target.view
                // A view not yet attached to a window is not rejected, because its acceleration
                // state is only checked once it is attached.
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Turns a request and a resolved size into decode options. It may replace the bitmap config,
     * chooses the scale, and copies the cache policies, headers, tags and parameters unchanged.
     * The colour space is always left null.
     */
    fun buildOptions(request: ImageLoadRequest, size: ImageSize): DecodeOptions {
        val empty = request.transformations.isEmpty()
        var config = request.bitmapConfig
        // && binds tighter than ||, so either case forces ARGB_8888. The first is a request with
        // transformations whose config is not in TRANSFORMABLE_CONFIGS. The second is HARDWARE
        // that supportsHardwareConfig rejects.
        if (!empty && config !in BitmapConfigs.TRANSFORMABLE_CONFIGS || config == Bitmap.Config.HARDWARE && !supportsHardwareConfig(request, config)) {
            config = Bitmap.Config.ARGB_8888
        }
        // If either dimension is UndefinedDimension, the request's own scale is ignored and FIT is
        // used. For example, an undefined width with a height of 200 gives FIT.
        val scale = if (size.width != UndefinedDimension && size.height != UndefinedDimension) request.scale else ScaleMode.FIT
        // RGB_565 is allowed only when the request allows it, has no transformations, and the
        // chosen config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val allowInexactSize = RequestUtils.allowsInexactSize(request)
        return DecodeOptions(
            request.context,
            config,
            null,
            size,
            scale,
            allowInexactSize,
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy
        )
    }

    /**
     * Publishes newData with the current version plus one. The version changes on every call, so
     * two successive pairs differ even when newData repeats.
     */
    fun incrementAndEmit(newData: Any?) {
        val mutableStateFlow = this.receiver as MutableStateFlow<ResultPair>
        mutableStateFlow.value = ResultPair(mutableStateFlow.value.version + 1, newData)
    }

    /**
     * Receiver holds the SessionState that getSessionSnapshot pairs with the event kept in source.
     */
    fun setPayload(sessionState: SessionState?) {
        this.receiver = sessionState
    }

    /**
     * Levels of 40 and above request a trim to -1, below any cache size. Levels from 10 through 19
     * halve the current size. Every other level leaves the cache unchanged.
     */
    override fun trimMemory(level: Int) {
        if (level >= 40) {
            (this.source as MemoryCache).trimToSize(-1)
        } else if (10 <= level && level < 20) {
            val memoryCache = this.source as MemoryCache
            val size = synchronized(memoryCache.lock) {
                memoryCache.size
            }
            // The size is read under the cache lock, and the trim runs after the lock is released.
            // For example, a size of 1000 requests trimToSize(500), and an odd size of 7 requests
            // 3.
            memoryCache.trimToSize(size / 2)
        }
    }

    /**
     * Replaces the stored event with EVENT_OVERRIDE, so the next getSessionSnapshot reports that
     * event.
     */
    fun resetEvent() {
        this.source = SessionEvent.EVENT_OVERRIDE
    }

    /**
     * Disables network reads in the options when the monitor in source reports offline. If network
     * reads are already disabled, the monitor is never consulted.
     */
    fun adjustForNetwork(options: DecodeOptions): DecodeOptions {
        val config = options.config
        var networkPolicy = options.networkCachePolicy
        var changed = false
        if (networkPolicy.readEnabled) {
            val monitor = this.source as NetworkMonitor
            // The refresh and the read happen under the monitor's lock, so isOnline reflects the
            // refresh made just before it.
            val online = synchronized(monitor) {
                monitor.refresh()
                monitor.isOnline
            }
            if (!online) {
                networkPolicy = CachePolicy.DISABLED
                changed = true
            }
        }
        // The options are rebuilt only when the policy changed, copying every field and replacing
        // only the network policy. Otherwise the same instance is returned.
        if (changed) {
            return DecodeOptions(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkPolicy
            )
        }
        return options
    }

    /**
     * A bitmap that fits goes into the memory cache with its byte count. A larger one is removed
     * from the cache under the same key, so no older entry remains, and is handed to the callback
     * in receiver instead.
     */
    override fun cacheBitmap(b: MemoryCacheKey, inBitmap: Bitmap, z: Map<*, *>) {
        val byteCount: Int = getBitmapByteCount(inBitmap)
        val memoryCache: MemoryCache = this.source as MemoryCache
        val maxSize = synchronized(memoryCache.lock) {
            memoryCache.maxSize
        }
        // A bitmap exactly equal to maxSize is still cached. For example, with maxSize 4000000, a
        // 4000000-byte bitmap is stored, while a 4000001-byte bitmap goes to the callback.
        if (byteCount <= maxSize) {
            (this.source as MemoryCache).put(b, CacheEntry(inBitmap, z, byteCount))
        } else {
            (this.source as MemoryCache).remove(b)
            (this.receiver as BitmapCallback).store(b, inBitmap, z, byteCount)
        }
    }

    /**
     * Records the TriggerUri's timestamp under its source in the stored timestamps. It then writes
     * the whole collection back as a Bundle, and requireStorage runs before each storage access.
     */
    fun saveUriTimestamp() {
        val service = (this.source as MeasurementFrontend).service as MeasurementService
        val storage = service.storage
        MeasurementService.requireStorage(storage)
        val timestamps = storage.loadUriTimestamps()
        val triggerUri = this.receiver as TriggerUri
        timestamps.put(triggerUri.source, triggerUri.timestamp)
        val storage2 = service.storage
        MeasurementService.requireStorage(storage2)
        // Keys and values are flattened into two parallel arrays of equal length. Index i in
        // uriSources pairs with index i in uriTimestamps, so the order of both arrays must match.
        val sources = IntArray(timestamps.size())
        val times = LongArray(timestamps.size())
        for (i in 0 until timestamps.size()) {
            sources[i] = timestamps.keyAt(i)
            times[i] = timestamps.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", times)
        storage2.uriTimestamps.store(bundle)
    }

    /**
     * Walks boundaries forward from the offset until one lands on a non-whitespace character, then
     * returns that index. It returns -1 when no further boundary exists or the walk reaches the
     * end of the text.
     */
    override fun nextWordStart(offset: Int): Int {
        var i = offset
        while (true) {
            i = (this.source as TextSource).following(i)
            if (i == -1) {
                return -1
            }
            val text = this.receiver as CharSequence
            // A boundary equal to the text length has no character to test, so it ends the search
            // with -1 instead of indexing past the end.
            if (i == text.length) {
                break
            }
            if (!Character.isWhitespace(text[i])) {
                return i
            }
        }
        return -1
    }

    /**
     * Despite the name, this decodes: it reads the HTTP body as text and decodes it with the
     * repository's codec, using the serializer kept in receiver.
     */
    override fun serializeValue(value: Any?): Any? {
        val body = value as HttpBody
        val sharedPreferenceRepositoryImpl = this.source as SharedPreferenceRepositoryImpl
        val serializer = this.receiver as KSerializer<*>
        val text = body.string()
        return sharedPreferenceRepositoryImpl.codec.decode(text, serializer)
    }

    /**
     * Adds the surface output to a ProcessorNode reached through a ComponentBridge when kind is
     * 22. Any other kind adds it to a DualProcessorNode reached through a ComponentLink.
     */
    override fun dispatchFrameResult(value: Any?) {
        when (this.kind) {
            22 -> {
                val output = value as SurfaceOutput
                ((this.source as ComponentBridge).target as ProcessorNode).addOutput(output)
            }
            else -> {
                val output = value as SurfaceOutput
                ((this.source as ComponentLink).target as DualProcessorNode).addOutput(output)
            }
        }
    }

    /**
     * Walks boundaries backward until the character just before the boundary is not whitespace, so
     * the result is the end of the previous word.
     */
    override fun previousWordEnd(offset: Int): Int {
        var i = offset
        do {
            i = (this.source as TextSource).preceding(i)
            // Zero is rejected along with -1 because the loop condition reads index i - 1. For
            // example, text starting with spaces returns -1 once the walk reaches 0.
            if (i == -1 || i == 0) {
                return -1
            }
        } while (Character.isWhitespace((this.receiver as CharSequence)[i - 1]))
        return i
    }

    /**
     * Starts from the receiver provider's merged list (always requested with a null key). When the
     * paged state has an anchor, the items after the anchor are appended, and only these use the
     * caller's key.
     */
    override fun getMergedList(key: Int?): List<*> {
        val snapshotCache = (this.receiver as ListProvider).getMergedList(null)
        val updateList = this.source as PagedState
        val anchorIndex = updateList.anchorIndex
        // A negative anchor index means no anchor, so the base list is returned without anything
        // appended.
        if (anchorIndex < 0) {
            return snapshotCache
        }
        return snapshotCache + Helpers.trailingItems(updateList, key, anchorIndex, updateList.entryAt(anchorIndex, updateList.items))
    }

    /**
     * Walks boundaries backward until one sits on a non-whitespace character, which is the start
     * of a word. It returns -1 when no earlier boundary exists.
     */
    override fun previousWordStart(offset: Int): Int {
        var i = offset
        do {
            i = (this.source as TextSource).preceding(i)
            if (i == -1) {
                return -1
            }
        } while (Character.isWhitespace((this.receiver as CharSequence)[i]))
        return i
    }

    /**
     * Walks boundaries forward until the character before the boundary is not whitespace. For
     * example, in "ab  cd" with boundaries at 2, 4 and 6, starting from 2 passes 4 (space before
     * it) and returns 6.
     */
    override fun nextWordEnd(offset: Int): Int {
        var i = offset
        do {
            i = (this.source as TextSource).following(i)
            if (i == -1) {
                return -1
            }
        } while (Character.isWhitespace((this.receiver as CharSequence)[i - 1]))
        return i
    }

    /**
     * Pairs the current state from receiver with the current event from source. Either may be
     * null.
     */
    fun getSessionSnapshot(): SessionSnapshot {
        return SessionSnapshot(this.receiver as SessionState?, this.source as SessionEvent?)
    }

    /**
     * Returns null on a cache miss. A hit is copied into a CacheResult holding the bitmap and its
     * extras.
     */
    override fun getCachedBitmap(b: MemoryCacheKey): CacheResult? {
        val cacheEntry: CacheEntry? = (this.source as MemoryCache).get(b) as CacheEntry?
        return if (cacheEntry != null) CacheResult(cacheEntry.bitmap, cacheEntry.extras) else null
    }

    /**
     * Builds stream specs for camera use cases. Already-attached use cases keep their specs, and
     * new use cases get specs suggested by the camera's supported combinations. Source must hold
     * the SurfaceManager and receiver the CameraConfigProvider.
     */
    fun resolveStreamSpecs(
        cameraMode: Int,
        cameraInfoInternal: CameraInfoSource,
        newUseCases: ArrayList<CameraUseCase>,
        attachedUseCases: ArrayList<CameraUseCase>,
        cameraConfig: CameraConfigOptions,
        targetFrameRate: Range<*>,
        allowFeatureCombination: Boolean
    ): StreamSpecResult {
        val attachedSurfaces = ArrayList<AttachedSurface>()
        val cameraId = cameraInfoInternal.cameraId
        val attachedSpecs: MutableMap<CameraUseCase, StreamSpecification> = LinkedHashMap()
        val surfaceToUseCase: MutableMap<AttachedSurface, CameraUseCase> = LinkedHashMap()
        // For each attached use case, this describes its current surface (format, resolution,
        // capture types, priority, frame-rate range, strict flag) and records both directions of
        // the surface-to-use-case link. A missing spec or resolution throws
        // IllegalArgumentException.
        for (useCase in attachedUseCases) {
            val streamSpec = useCase.attachedStreamSpec
                ?: throw IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.")
            val surfaceManager = this.source as SurfaceManager?
                ?: throw IllegalStateException("Required value was null.")
            val inputFormat = useCase.currentConfig.inputFormat
            val resolution = useCase.attachedStreamSpec?.resolution
                ?: throw IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.")
            val captureType = useCase.currentConfig.captureType()
            val combinations = (surfaceManager.combinationsByCamera as HashMap<String, SupportedCombinations?>)[cameraId]
            // The camera id must be present in the combinations map. If M1_2.p does not stop a
            // missing entry, the !! on the next line throws NullPointerException.
            M1_2.p("No such camera id in supported combination list: " + cameraId, combinations != null)
            val sizeDefinition = combinations!!.getUpdatedSizeDefinition(inputFormat)
            val surfaceConfig = SurfaceConfigUtil.create(inputFormat, resolution, sizeDefinition, cameraMode, ConfigSource.CAPTURE_SESSION_TABLES, captureType)
            val attachedInputFormat = useCase.currentConfig.inputFormat
            val attachedResolution = useCase.attachedStreamSpec?.resolution!!
            val captureTypes = SharedStreamUseCase.getCaptureTypes(useCase)
            // Missing options fall back to a priority of 0, an unspecified frame-rate range and
            // non-strict frame rate. A null range left after lookup throws
            // IllegalArgumentException.
            val priority = useCase.currentConfig.retrieveOption(UseCaseConfigOptions.OPTION_PRIORITY, 0) as Int
            val frameRateRange = useCase.currentConfig.retrieveOption(UseCaseConfigOptions.OPTION_TARGET_FRAME_RATE, StreamSpecification.FRAME_RATE_RANGE_UNSPECIFIED) as Range<*>?
                ?: throw IllegalArgumentException("Required value was null.")
            val strictFrameRate = useCase.currentConfig.retrieveOption(UseCaseConfigOptions.OPTION_STRICT_FRAME_RATE, false) as Boolean
            val attachedSurface = AttachedSurface(
                surfaceConfig,
                attachedInputFormat,
                attachedResolution,
                streamSpec.dynamicRange,
                captureTypes,
                streamSpec.implementationOptions,
                priority,
                frameRateRange,
                strictFrameRate
            )
            attachedSurfaces.add(attachedSurface)
            surfaceToUseCase[attachedSurface] = useCase
            attachedSpecs[useCase] = streamSpec
        }
        val pair = Pair<Map<CameraUseCase, StreamSpecification>, Map<AttachedSurface, CameraUseCase>>(attachedSpecs, surfaceToUseCase)
        val surfaceMap = pair.second
        // The config factory defaults to ConfigFactory.EMPTY when the camera config does not
        // supply one.
        val configs = StreamSpecHelper.resolveConfigs(
            newUseCases,
            cameraConfig.retrieveOption(CameraConfigKeys.USE_CASE_CONFIG_FACTORY, ConfigFactory.EMPTY) as ConfigFactory,
            this.receiver as CameraConfigProvider?,
            targetFrameRate
        )
        val newCameraId = cameraInfoInternal.cameraId
        val resolvedSpecs: MutableMap<CameraUseCase, Any?> = LinkedHashMap()
        val resultCode: Int
        // With no new use cases there is nothing to suggest, so the result code is Int.MAX_VALUE
        // and the result holds only the attached specs.
        if (!newUseCases.isEmpty()) {
            val configToUseCase = LinkedHashMap<UseCaseConfigOptions, CameraUseCase>()
            val configToSurface = LinkedHashMap<UseCaseConfigOptions, Any?>()
            var sensorRect: Rect? = null
            // A NullPointerException while reading the sensor rectangle leaves the sensor size
            // null, and the bridge is still built with that null size.
            try {
                sensorRect = cameraInfoInternal.getSensorRect()
            } catch (e: NullPointerException) {
                // No sensor rect available; continue without a sensor size.
            }
            val sensorSize: Size? = if (sensorRect != null) SizeUtil.rectToSize(sensorRect) else null
            val bridge = ComponentBridge(cameraInfoInternal, sensorSize)
            var stabilizationOn = false
            for (useCase in newUseCases) {
                val configPair = configs[useCase]
                    ?: throw IllegalArgumentException("Required value was null.")
                val merged = useCase.mergeConfigs(cameraInfoInternal, configPair.extendedConfig, configPair.defaultConfig)
                configToUseCase[merged] = useCase
                configToSurface[merged] = bridge.resolve(merged)
                // Each preview or shared-stream use case overwrites the flag, so the last such use
                // case in iteration order decides whether stabilization mode 2 is on.
                if (useCase is PreviewCase || useCase is SharedStreamUseCase) {
                    stabilizationOn = merged.stabilizationMode() == 2
                }
            }
            val surfaceManager = this.source as SurfaceManager?
                ?: throw IllegalStateException("Required value was null.")
            val attachedList = ArrayList(surfaceMap.keys)
            // Strict resolution applies to the whole request if any single new use case requires
            // it.
            val strictResolution = newUseCases.any { StreamSpecHelper.requiresStrictResolution(it) }
            M1_2.p("No new use cases to be bound.", !configToSurface.isEmpty())
            val combinations = (surfaceManager.combinationsByCamera as HashMap<String, SupportedCombinations?>)[newCameraId]
            M1_2.p("No such camera id in supported combination list: " + newCameraId, combinations != null)
            val suggested = combinations!!.getSuggestedStreamSpecs(cameraMode, attachedList, configToSurface, stabilizationOn, strictResolution, allowFeatureCombination)
            // Suggestions come back keyed by merged config. configToUseCase maps each one back to
            // its use case, and a config without a suggestion throws IllegalArgumentException.
            for ((config, useCase) in configToUseCase) {
                val spec = suggested.newUseCaseSpecs[config]
                    ?: throw IllegalArgumentException("Required value was null.")
                resolvedSpecs[useCase] = spec
            }
            // Suggested specs for attached surfaces are kept only for surfaces this call recorded,
            // and each replaces the spec stored for its use case.
            for ((surface, spec) in suggested.attachedSpecs) {
                if (surfaceMap.containsKey(surface)) {
                    val useCase = surfaceMap[surface]
                        ?: throw IllegalArgumentException("Required value was null.")
                    resolvedSpecs[useCase] = spec
                }
            }
            resultCode = suggested.resultCode
        } else {
            resultCode = Int.MAX_VALUE
        }
        // Map addition lets right-hand entries win, so a new suggestion for an attached use case
        // replaces the spec it had before.
        val merged = pair.first + resolvedSpecs
        return StreamSpecResult(resultCode, merged)
    }

    @Throws(IOException::class)
    override fun createCodec(configuration: CodecConfiguration): AsyncCodecAdapter {
        val codecName = (configuration.codecInfo as CodecInfo).name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            // The callback takes its thread from the supplier in source, and the adapter takes its
            // own from the supplier in receiver.
            val callback = AsyncCodecCallback(codec, (this.source as HandlerThreadSupplier).get() as HandlerThread)
            adapter = AsyncCodecAdapter(codec, (this.receiver as HandlerThreadSupplier).get() as HandlerThread, callback, configuration.bridge as ComponentBridge?)
            Trace.endSection()
            val surface = configuration.surface as Surface?
            val flags = if (surface == null && configuration.codecInfo.detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) 8 else 0
            // Flag value 8 is passed only when there is no surface, the codec info supports
            // detached surfaces, and the SDK is 35 or higher. Otherwise the flags are 0.
            AsyncCodecAdapter.configure(adapter, configuration.format as MediaFormat?, surface, configuration.crypto as MediaCrypto?, flags)
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * The update is posted as a DispatchRunnable built with 5, this instance and the update. When
     * receiver holds no Handler, nothing is posted.
     */
    fun postUpdate(update: PlaybackUpdate) {
        synchronized(update) {}
        val handler = this.receiver as Handler?
        handler?.post(DispatchRunnable(5, this, update))
    }

    /**
     * Scans child indexes from fromIndex toward toIndex, excluding toIndex. It returns the first
     * child matching preferredFlags at once, or otherwise the last child matching acceptableFlags,
     * or null.
     */
    fun findViewInBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val layoutHelper = this.receiver as LayoutHelper
        val parentStart = layoutHelper.getParentStart()
        val parentEnd = layoutHelper.getParentEnd()
        // The step follows the direction of the range. For example, 0 to 3 visits 0, 1, 2, while 3
        // to -1 visits 3, 2, 1, 0. Equal indexes visit nothing and return null.
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var i = fromIndex
        while (i != toIndex) {
            val child = layoutHelper.getChildAt(i)
            val childStart = layoutHelper.getChildStart(child)
            val childEnd = layoutHelper.getChildEnd(child)
            val layoutRange = this.source as LayoutRange
            layoutRange.parentStart = parentStart
            layoutRange.parentEnd = parentEnd
            layoutRange.childStart = childStart
            layoutRange.childEnd = childEnd
            // A flag set of 0 skips that test entirely. With both sets at 0 the method always
            // returns null.
            if (preferredFlags != 0) {
                layoutRange.flags = preferredFlags
                if (layoutRange.boundsMatch()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                layoutRange.flags = acceptableFlags
                if (layoutRange.boundsMatch()) {
                    acceptable = child
                }
            }
            i += step
        }
        return acceptable
    }

    /**
     * Builds an extractor through the extension's constructor, or returns null when the extension
     * could not be found.
     */
    fun createExtractor(vararg args: Any?): Extractor? {
        val failed = this.source as AtomicBoolean
        // The AtomicBoolean is both the lock and the failure flag. After a ClassNotFoundException
        // every later call returns null without trying again, and any other lookup failure becomes
        // a RuntimeException.
        val constructor = synchronized(failed) {
            if (!(this.source as AtomicBoolean).get()) {
                try {
                    (this.receiver as ExtensionLoader).getConstructor()
                } catch (e: ClassNotFoundException) {
                    // The extension is not on the classpath; remember that and stop trying.
                    (this.source as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        // A null constructor means the extension is unavailable. Constructor invocation failures
        // are wrapped in IllegalStateException.
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Clears only the array in receiver. The array in source keeps its entries.
     */
    fun clearCounts() {
        (this.receiver as SparseIntArray).clear()
    }

    /**
     * Converts a non-null image state into a paint using the context and the painter's filter
     * quality. A null state sends an update with a null paint.
     */
    override fun onResult(state: ImageState?) {
        val painter = this.source as ImagePainter
        val paint = if (state != null) ImagePainters.toPaint(state, (this.receiver as ImageContext).context, painter.filterQuality) else null
        ImagePainter.updateState(painter, PainterUpdate(paint))
    }

    /**
     * Loads the view's and parent's bounds into the shared LayoutRange. It then tests them against
     * the fixed flag set 24579 and returns the result.
     */
    fun isViewFullyVisible(view: View): Boolean {
        val layoutHelper = this.receiver as LayoutHelper
        val parentStart = layoutHelper.getParentStart()
        val parentEnd = layoutHelper.getParentEnd()
        val childStart = layoutHelper.getChildStart(view)
        val childEnd = layoutHelper.getChildEnd(view)
        val layoutRange = this.source as LayoutRange
        layoutRange.parentStart = parentStart
        layoutRange.parentEnd = parentEnd
        layoutRange.childStart = childStart
        layoutRange.childEnd = childEnd
        layoutRange.flags = 24579
        return layoutRange.boundsMatch()
    }

    /**
     * A no-op token returns an already completed task holding null. Otherwise it starts the
     * wrapper activity and returns a task that the result receiver completes.
     */
    fun launchReviewFlow(activity: Activity, reviewToken: ReviewToken): PendingTask {
        val token = reviewToken as ReviewTokenImpl
        if (token.isNoOp) {
            return CompletedTasks.of(null)
        }
        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
        intent.putExtra("confirmation_intent", token.confirmationIntent)
        // Passes the activity's current system UI visibility flags so the started activity can
        // apply them.
        intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
        val completion = TaskCompletion()
        val handler = this.source as Handler
        // The receiver posts its results through the main-thread Handler in source and completes
        // the TaskCompletion, whose task this method returns.
        intent.putExtra("result_receiver", ReviewResultReceiver(handler, completion))
        activity.startActivity(intent)
        return completion.task
    }

    /**
     * Logs the disconnect, then launches ReconnectBilling in the billing manager's scope.
     */
    override fun onBillingServiceDisconnected() {
        val billingManager = this.receiver as BillingManager
        billingManager.log("Billing service disconnected")
        val reconnect = ReconnectBilling(billingManager, null)
        billingManager.scope.launch(block = reconnect)
    }

    /**
     * Handles a failed asynchronous call. Kind 0 classifies the error and then retries, backs off
     * or drops the trigger URI. Kind 22 and all other kinds log the downstream surface failure
     * under the single or dual processor node tag.
     */
    override fun onFailure(error: Throwable) {
        // The outcome starts at 2, which becomes the backoff path after the decrement below. It is
        // changed only when classification is enabled and the error has a message.
        var outcome = 2
        when (this.kind) {
            0 -> {
                val frontend = this.source as MeasurementFrontend
                frontend.checkOnWorkerThread()
                frontend.registeringTrigger = false
                val service = frontend.service as MeasurementService
                // When the classification flag is off, every error takes the backoff path.
                // backgroundRestricted is reset to false only when the flag is on.
                if (service.config.isEnabled(null, MeasurementFlags.TRIGGER_ERROR_CLASSIFICATION)) {
                    val message = error.message
                    frontend.backgroundRestricted = false
                    if (message != null) {
                        // IllegalStateException, a message containing "garbage collected", or
                        // ServiceUnavailableException give outcome 1, and a message containing
                        // "Background" also marks background restriction. A SecurityException
                        // whose message does not end with READ_DEVICE_CONFIG gives 3.
                        if (error !is IllegalStateException && !message.contains("garbage collected")
                            && error.javaClass.simpleName != "ServiceUnavailableException") {
                            if (error is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                outcome = 3
                            }
                        } else {
                            if (message.contains("Background")) {
                                frontend.backgroundRestricted = true
                            }
                            outcome = 1
                        }
                    }
                }
                // After the decrement, 0 means retry later with the delay reset to 1, and 1 means
                // back off. 2 means drop the URI after recording its timestamp, then move on to
                // the next trigger.
                outcome--
                val triggerUri = this.receiver as TriggerUri
                val logger = service.logger
                if (outcome != 0) {
                    if (outcome != 1) {
                        MeasurementService.requireLogger(logger)
                        val appId = MeasurementLog.safeParam(service.identity().appId())
                        logger.error.log("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, error)
                        // The dropped URI's timestamp is still saved before the delay is reset and
                        // the next trigger is registered.
                        saveUriTimestamp()
                        frontend.retryDelaySeconds = 1
                        frontend.registerNextTrigger()
                    } else {
                        frontend.pendingTriggers().add(triggerUri)
                        // The URI is queued again. Once the delay exceeds the maximum, it is reset
                        // to 1 and only a warning is logged, with no retry scheduled.
                        if (frontend.retryDelaySeconds > (MeasurementFlags.MAX_TRIGGER_BACKOFF_SECONDS.get(null) as Int)) {
                            frontend.retryDelaySeconds = 1
                            MeasurementService.requireLogger(logger)
                            val appId = MeasurementLog.safeParam(service.identity().appId())
                            val throwable = MeasurementLog.safeParam(error.toString())
                            logger.warn.log("registerTriggerAsync failed. May try later. App ID, throwable", appId, throwable)
                        } else {
                            MeasurementService.requireLogger(logger)
                            val appId = MeasurementLog.safeParam(service.identity().appId())
                            val delaySeconds = MeasurementLog.safeParam(frontend.retryDelaySeconds.toString())
                            val throwable = MeasurementLog.safeParam(error.toString())
                            logger.warn.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delaySeconds,
                                throwable)
                            val delay = frontend.retryDelaySeconds
                            if (frontend.retryTask == null) {
                                frontend.retryTask = DelayedTask(frontend, service, 1)
                            }
                            // The delay is in seconds and doubles after each attempt. For example,
                            // 1 schedules a retry at 1000 ms and sets the delay to 2, the next
                            // failure waits 2000 ms and sets 4, and so on until the maximum is
                            // exceeded.
                            frontend.retryTask!!.schedule(delay * 1000L)
                            // Double the delay for the next attempt.
                            val current = frontend.retryDelaySeconds
                            frontend.retryDelaySeconds = current + current
                        }
                    }
                } else {
                    // A retriable error queues the URI again with the delay reset to 1, without
                    // scheduling a retry task here.
                    MeasurementService.requireLogger(logger)
                    val appId = MeasurementLog.safeParam(service.identity().appId())
                    val throwable = MeasurementLog.safeParam(error.toString())
                    logger.warn.log("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                        appId, throwable)
                    frontend.retryDelaySeconds = 1
                    frontend.pendingTriggers().add(triggerUri)
                }
            }
            // Only when targets equals 2 and the error is a CancellationException is the failure
            // logged at debug level. Every other failure is logged as a warning that names the
            // target.
            22 -> {
                val targets = (this.receiver as OutputNode).targets
                if (targets == 2 && error is CancellationException) {
                    CameraLogger.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLogger.warn("SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(targets), error)
                }
            }
            else -> {
                // Same rule as kind 22, logged under the dual processor node tag.
                val targets = (this.receiver as OutputNode).targets
                if (targets == 2 && error is CancellationException) {
                    CameraLogger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLogger.warn("DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(targets), error)
                }
            }
        }
    }

    /**
     * Response code 0 invokes the no-argument callback in source. Any other code launches
     * RetryBillingSetup in the billing manager's scope.
     */
    override fun onBillingSetupFinished(billingResult: BillingOutcome) {
        val message = B2_2.i(billingResult.responseCode, "Billing setup finished with response code ")
        val billingManager = this.receiver as BillingManager
        billingManager.log(message)
        if (billingResult.responseCode == 0) {
            (this.source as () -> Any?).invoke()
        } else {
            val retry = RetryBillingSetup(billingManager, null)
            billingManager.scope.launch(block = retry)
        }
    }

    /**
     * Response code 0 fetches the referrer from the connected service, logs it to info-level sinks
     * and passes it to the callback in source. Any other code logs an error and passes null.
     */
    fun handleInstallReferrerSetup(responseCode: Int) {
        val callback = this.source as (String?) -> Any?
        if (responseCode == 0) {
            val client = this.receiver as ReferrerClient
            // The client must be in state 2 with both service and connection present, otherwise
            // this throws IllegalStateException before any request is made.
            if (client.state != 2 || client.service == null || client.connection == null) {
                throw IllegalStateException("Service not connected. Please start a connection before using the service.")
            }
            val request = Bundle()
            request.putString("package_name", client.context.packageName)
            val response: BaseBundle
            try {
                response = (client.service as ReferrerService).fetchReferrer(request)
            } catch (e: RemoteException) {
                // A RemoteException sets the client state to 0 before being rethrown, so the
                // client no longer passes the connection check above.
                Helpers.logWarning("RemoteException getting install referrer information")
                client.state = 0
                throw e
            }
            val referrer = response.getString("install_referrer")
            // Only sinks whose minimum level is Info or lower receive the message.
            val infoSinks = Logs.sinks.values.filter { it.minLevel() <= LogLevel.Info }
            val message = B2_2.k("Received install referrer: ", referrer)
            for (sink in infoSinks) {
                sink.info("InstallReferrerExtractor", message, null)
            }
            callback.invoke(referrer)
        } else {
            // The failure message includes the response code and goes to sinks whose minimum level
            // is Error or lower, wrapped in a LoggedException.
            val message = B2_2.i(responseCode, "InstallReferrerClient setup failed: ")
            val formatted = Logs.format("InstallReferrerExtractor", message)
            val failure = LoggedException(formatted, null)
            val errorSinks = Logs.sinks.values.filter { it.minLevel() <= LogLevel.Error }
            for (sink in errorSinks) {
                sink.error("InstallReferrerExtractor", failure, message)
            }
            callback.invoke(null)
        }
    }
}
