/*
 * Wraps one untyped value whose meaning is set by an integer kind fixed at construction, and
 * implements many unrelated callback and adapter interfaces by casting that value to the type each
 * method needs. Each secondary constructor or companion factory picks the kind and builds the
 * wrapped object, so a method works only on a holder made for it and otherwise fails at the cast.
 * The image-cache methods work together: resolveCacheKey builds the memory-cache key, including
 * the transformation size extra that getCachedImage later compares, and buildImageResult turns a
 * hit into a success result. The context-backed holder is shared through getInstance.
 */
package app.shared

import android.app.BroadcastOptions
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.javax.sip.o_2
import android.media.Image
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import android.view.ViewStructure
import android.view.inputmethod.InputContentInfo
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.lifecycle.O
import app.adapter.ApiCallHelper
import app.analytics.AnalyticsRuntime
import app.analytics.NetworkCallback
import app.analytics.ServiceHelper
import app.async.FutureResult
import app.broadcast.BroadcastCompat
import app.camera.ChainState
import app.camera.ImageHandle
import app.camera.PlaneData
import app.camera.quirks.QuirkSet
import app.client.ServiceClient
import app.concurrent.CompleterResolver
import app.concurrent.ResultCompleter
import app.config.Component
import app.core.ComponentProvider
import app.events.EventSink
import app.flow2.EventFlow2
import app.functions.Transform
import app.futures.AsyncTransform
import app.futures.FutureCallback
import app.futures.FutureUtils
import app.futures.ListResult
import app.hints.EventOutputs
import app.image.ImageRequests
import app.input.Listener
import app.list.BoundsCallback
import app.list.ListLayoutManager
import app.list.ListLayoutParams
import app.math.ScaleMath
import app.media.AudioRenderer
import app.media.DispatchRunnable
import app.paging.AbortException
import app.paging.EventFlow2Type
import app.paging.HintFlow
import app.paging.HintSource
import app.paging.ScopedCollectBlock
import app.playback.BufferAllocator
import app.playback.Period
import app.playback.PeriodId
import app.remote.ApiClient
import app.remote.BaseProxy
import app.remote.ParcelCodec
import app.remote.ResultCallback
import app.remote.ServiceClientImpl
import app.remote.ServiceProxy
import app.request.RequestData
import app.scope.Scopes
import app.service.RemoteCall
import app.sources.PeriodFactory
import app.state.StateValue
import app.status.Status
import app.status.StatusResult
import app.tasks.CompletionSource
import app.tokens.KindToken
import app.ui.util.BaseRequest
import app.ui.util.ContentBuilder
import app.util.FlagHolder
import app.util.MediaLog
import app.observable.ObservableValue
import coil.EventListener
import coil.RealImageLoader
import coil.decode.DataSource
import coil.decode.DecodeUtils
import coil.key.Keyer
import coil.memory.MemoryCache
import coil.memory.RealMemoryCache
import image.loading.ImageRequest
import coil.request.Options
import image.loading.SuccessResult
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.M1_2
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.BitSet
import java.util.Collections
import java.util.concurrent.TimeoutException
import kotlin.math.abs
import org.json.JSONException
import org.json.JSONObject

/** Holder whose behaviour depends on [kind]; each kind wraps a different object in [value]. */
class TaggedHolder(kind: Int, value: Any?) :
    RemoteCall,
    PlaneData,
    FutureCallback,
    ContentBuilder,
    EventSink,
    ComponentProvider,
    StatusResult,
    NetworkCallback,
    BoundsCallback,
    AsyncTransform,
    CompleterResolver {
    /**
     * Fixed tag chosen by the constructor; only onSuccess and onFailure branch on it, while every
     * other method relies on value already having the type it casts to.
     */
    val kind = kind

    /**
     * Mutable so that secondary constructors can fill it after delegating with null, as the
     * Context, Boolean and Int constructors do.
     */
    var value = value

    /**
     * Kind 6 keeps the request that writeBinder later encodes into the parcel.
     */
    constructor(client: ApiClient, request: RequestData) : this(6, request)

    /**
     * Kind 0 wraps the shared ContentHelper for this context and loads its account and then its
     * options before the holder is returned; clearPreferences relies on value being that helper.
     */
    constructor(context: Context) : this(0, null) {
        val storage = ContentHelper.getInstance(context)
        value = storage
        storage.loadAccount()
        storage.loadOptions()
    }

    /**
     * Kind 8 wraps the image loader that getCachedImage and resolveCacheKey read their caches and
     * keyers from.
     */
    constructor(imageLoader: RealImageLoader, requestService: ServiceHelper) : this(8, imageLoader)

    /**
     * Kind 12; the FlagHolder receives this holder while it is still being constructed, after kind
     * and value have been assigned.
     */
    constructor(async: Boolean) : this(12, null) {
        value = FlagHolder(this, async)
    }

    /**
     * Kind 7 keeps only a weak reference, so this holder does not keep the observable alive.
     */
    constructor(value: ObservableValue) : this(7, WeakReference(value))

    /**
     * Kind 1 stores the quirk set's lookup result for that quirk class.
     */
    constructor(quirks: QuirkSet) : this(1, quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java))

    /**
     * Here the argument itself becomes the kind; only 21, 11, 18 and 15 get a value, so any other
     * number leaves value null.
     */
    constructor(depth: Int) : this(depth, null) {
        when (depth) {
            21 -> {
                value = O(0)
                HashMap<Any?, Any?>()
            }

            // Kind 11 creates the EventOutputs whose prepend and append flows getLoadStore reads.
            11 -> value = EventOutputs(this)
            18 -> value = KindToken(29)
            15 -> value = ApiCallHelper.stateOf(StateValue(null))
        }
    }

    /**
     * Kind 22 exposes the status through getStatus; the name is not stored.
     */
    constructor(name: String?, status: Status) : this(22, status)

    /**
     * Kind 14 holds a ContentInfo builder that setFlags, setLinkUri and setExtras fill in before
     * build finishes it.
     */
    constructor(data: ClipData, source: Int) : this(14, ContentInfo.Builder(data, source))

    fun getViewStructure(): ViewStructure = value as ViewStructure

    /**
     * A success must carry a list; it is copied into a fresh ArrayList before it reaches the
     * completer, while kind 10 ignores success.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> {}
            else -> {
                val ok = result as List<*>
                (value as ResultCompleter).accept(ArrayList(ok))
            }
        }
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            // Kind 10 holds an image handle that is closed when the operation fails.
            10 -> {
                (value as ImageHandle).close()
            }
            else -> {
                // Only a timeout fails the completer; any other failure resolves it with an empty
                // list, so the caller sees no error.
                if (t is TimeoutException) {
                    (value as ResultCompleter).onError(t)
                } else {
                    (value as ResultCompleter).accept(Collections.emptyList<Any>())
                }
            }
        }
    }

    /**
     * Finishes the builder from the kind 14 constructor and passes the ContentInfo to o_2, whose
     * result becomes the BaseRequest.
     */
    override fun build(): BaseRequest = BaseRequest(o_2((value as ContentInfo.Builder).build()))

    /**
     * Applies the stored transform synchronously and returns its output as an already completed
     * future.
     */
    override fun apply(input: Any?): FutureResult = FutureUtils.immediate((value as Transform).apply(input))

    /**
     * The three plane accessors read straight through to the wrapped Image.Plane, so buffer, row
     * stride and pixel stride describe the same plane.
     */
    override fun getBuffer(): ByteBuffer = (value as Image.Plane).buffer

    override fun getRowStride(): Int = (value as Image.Plane).rowStride

    override fun getPixelStride(): Int = (value as Image.Plane).pixelStride

    override fun getComponent(): Component = value as Component

    /**
     * The input-content methods unwrap the InputContentInfo that ofInputContentInfo stored inside
     * its o_2 holder.
     */
    fun requestPermission() {
        ((value as o_2).Y as InputContentInfo).requestPermission()
    }

    fun getInputContentInfo(): Any = (value as o_2).Y as InputContentInfo

    fun getDescription(): ClipDescription = ((value as o_2).Y as InputContentInfo).description

    fun getLinkUri(): Uri? = ((value as o_2).Y as InputContentInfo).linkUri

    fun getContentUri(): Uri = ((value as o_2).Y as InputContentInfo).contentUri

    /**
     * These ViewStructure methods need a holder from ofViewStructure; setId passes no package or
     * type name, setDimens passes zero scroll offsets and forwards its third and fourth arguments
     * as width and height, and setTextStyle passes zeros for both colors and the style.
     */
    fun setClassName(className: String?) {
        (value as ViewStructure).setClassName(className)
    }

    fun setId(depth: Int, name: String?) {
        (value as ViewStructure).setId(depth, null, null, name)
    }

    fun setDimens(left: Int, top: Int, scrollX: Int, scrollY: Int) {
        (value as ViewStructure).setDimens(left, top, 0, 0, scrollX, scrollY)
    }

    fun setTextStyle(size: Float) {
        (value as ViewStructure).setTextStyle(size, 0, 0, 0)
    }

    fun setText(text: CharSequence?) {
        (value as ViewStructure).setText(text)
    }

    fun setContentDescription(contentDescription: String?) {
        (value as ViewStructure).setContentDescription(contentDescription)
    }

    fun getExtras(): Bundle = (value as ViewStructure).extras

    override fun setFlags(flags: Int) {
        (value as ContentInfo.Builder).setFlags(flags)
    }

    override fun setLinkUri(linkUri: Uri?) {
        (value as ContentInfo.Builder).setLinkUri(linkUri)
    }

    override fun setExtras(extras: Bundle?) {
        (value as ContentInfo.Builder).setExtras(extras)
    }

    /**
     * Holds both this holder's monitor and the helper's own lock, so the clear cannot interleave
     * with other code taking that lock; apply writes the cleared file to disk asynchronously.
     */
    @Synchronized
    fun clearPreferences() {
        val storage = value as ContentHelper
        val lock = storage.lock
        lock.lock()
        try {
            storage.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Stores the completer in the ListResult; the null check is handed to M1_2.u together with the
     * set-once message, and the returned text labels this holder.
     */
    override fun setResult(completer: ResultCompleter): Any {
        val listResult = value as ListResult
        M1_2.u("The result can only set once!", listResult.resultCompleter == null)
        listResult.resultCompleter = completer
        return "ListFuture[" + this + "]"
    }

    /**
     * The client must be a ServiceClientImpl whose service is a ServiceProxy, and completion a
     * CompletionSource that a ResultCallback wraps. The parcel gets the callback binder first,
     * then the request from the kind 6 constructor, and is sent with transaction code 1.
     */
    override fun writeBinder(client: Any?, completion: Any?) {
        val holder: ServiceClient = client as ServiceClientImpl
        val source = completion as CompletionSource
        val callback = ResultCallback(source, 1)
        val proxy: BaseProxy = holder.getService() as ServiceProxy
        val request = value as RequestData
        val parcel = proxy.obtainData()
        parcel.writeStrongBinder(callback)
        ParcelCodec.write(parcel, request)
        proxy.transact(parcel, 1)
    }

    override fun setListener(listener: Listener) {}

    override fun getStatus(): Status = value as Status

    /**
     * Handles the deferred deep link response for a holder wrapping an AnalyticsRuntime; any
     * status other than 200, 204 or 304, e.g. 404, only logs a warning and returns before the
     * retrieved flag is set.
     */
    override fun onResponse(code: Int, error: IOException?, body: ByteArray?) {
        val runtime = value as AnalyticsRuntime
        val logger = runtime.logger
        if (code != 200 && code != 204 && code != 304) {
            AnalyticsRuntime.ensureLogger(logger)
            logger.warn.log("Network Request for Deferred Deep Link failed. response, exception", code, error)
            return
        }
        // A transport exception is treated the same as a bad status, even when the code itself was
        // accepted.
        if (error != null) {
            AnalyticsRuntime.ensureLogger(logger)
            logger.warn.log("Network Request for Deferred Deep Link failed. response, exception", code, error)
            return
        }
        // From here on the link counts as retrieved, even if the body later turns out empty or
        // unparsable.
        val prefs = runtime.prefs
        AnalyticsRuntime.ensureReady(prefs)
        prefs.deepLinkRetrieved.set(true)
        if (body == null || body.isEmpty()) {
            AnalyticsRuntime.ensureLogger(logger)
            logger.verbose.log("Deferred Deep Link response empty.")
            return
        }
        // Decoded with the platform default charset, which is UTF-8 on Android.
        val response = String(body)
        try {
            val json = JSONObject(response)
            // Missing fields fall back to the given defaults instead of throwing; only a missing
            // or empty deeplink stops here, and timestamp defaults to 0.0.
            val deepLink = json.optString("deeplink", "")
            if (TextUtils.isEmpty(deepLink)) {
                AnalyticsRuntime.ensureLogger(logger)
                logger.verbose.log("Deferred Deep Link is empty.")
                return
            }
            val gclid = json.optString("gclid", "")
            val gbraid = json.optString("gbraid", "")
            val gadSource = json.optString("gad_source", "")
            val timestamp = json.optDouble("timestamp", 0.0)
            val bundle = Bundle()
            val helper = runtime.helper
            AnalyticsRuntime.ensureReady(helper)
            val host = helper.runtime as AnalyticsRuntime
            if (!TextUtils.isEmpty(deepLink)) {
                val context = host.context
                // The link is validated by asking the package manager for activities that handle a
                // VIEW intent on it.
                val activities = context.packageManager
                    .queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0)
                // Only deep links that some activity can open are logged and persisted.
                if (activities != null && !activities.isEmpty()) {
                    // gbraid and gad_source are added only when present, while gclid is always
                    // put, possibly empty; _cis is set to ddp before the _cmp event is logged with
                    // origin auto.
                    if (!TextUtils.isEmpty(gbraid)) {
                        bundle.putString("gbraid", gbraid)
                    }
                    if (!TextUtils.isEmpty(gadSource)) {
                        bundle.putString("gad_source", gadSource)
                    }
                    bundle.putString("gclid", gclid)
                    bundle.putString("_cis", "ddp")
                    runtime.events.logEvent(bundle, "auto", "_cmp")
                    if (TextUtils.isEmpty(deepLink)) {
                        return
                    }
                    try {
                        // Written with commit, which blocks and reports success; a false result
                        // ends the method before the broadcast, as does a runtime exception, which
                        // is logged.
                        val editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit()
                        editor.putString("deeplink", deepLink)
                        // The double timestamp is stored as its raw bit pattern in a long, so a
                        // reader must convert it back with longBitsToDouble.
                        editor.putLong("timestamp", java.lang.Double.doubleToRawLongBits(timestamp))
                        if (!editor.commit()) {
                            return
                        }
                    } catch (e: RuntimeException) {
                        val hostLogger = host.logger
                        AnalyticsRuntime.ensureLogger(hostLogger)
                        hostLogger.error.log(e, "Failed to persist Deferred Deep Link. exception")
                        return
                    }
                    val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                    val broadcastContext = host.context
                    // Below API 34 a plain broadcast is sent; from 34 on the intent goes through
                    // BroadcastCompat with an options bundle built from
                    // BroadcastOptions.makeBasic.
                    if (Build.VERSION.SDK_INT < 34) {
                        broadcastContext.sendBroadcast(intent)
                        return
                    }
                    BroadcastCompat.send(
                        broadcastContext,
                        intent,
                        BroadcastCompat.withIdentity(BroadcastOptions.makeBasic()).toBundle(),
                    )
                    return
                }
            }
            // Reached when no activity resolves the link; the identifiers that came with it are
            // logged for diagnosis.
            AnalyticsRuntime.ensureLogger(logger)
            logger.warn.log("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
        } catch (e: JSONException) {
            AnalyticsRuntime.ensureLogger(logger)
            logger.error.log(e, "Failed to parse the Deferred Deep Link response. exception")
        }
    }

    /** Runs the scoped collection; an abort raised for this holder ends it quietly, others propagate. */
    suspend fun runUntilAborted(index: Int, source: HintSource) {
        try {
            Scopes.scoped(ScopedCollectBlock(this, index, source, null))
        } catch (e: AbortException) {
            // Compared by identity: only an abort raised for this exact holder is swallowed.
            if (e.owner !== this) {
                throw e
            }
        }
    }

    /**
     * Ordinal 1 reads the prepend hint flow and ordinal 2 the append flow of the kind 11
     * EventOutputs; any other ordinal, including 0, throws.
     */
    fun getLoadStore(type: EventFlow2Type): EventFlow2 {
        val ordinal = type.ordinal
        val holder = value as EventOutputs
        val flow: EventFlow2
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw IllegalArgumentException("invalid load type for hints")
            }
            flow = (holder.append as HintFlow).flow
        } else {
            flow = (holder.prepend as HintFlow).flow
        }
        return flow
    }

    fun createPeriod(id: PeriodId, allocator: BufferAllocator, position: Long): Period =
        (value as PeriodFactory).createPeriod(id, allocator, position)

    /**
     * Returns a cached bitmap for the kind 8 loader only if it still fits the request; null means
     * a disabled memory read, a miss or a rejected entry.
     */
    fun getCachedImage(
        request: ImageRequest,
        key: MemoryCache.Key,
        size: Size,
        scale: Scale,
    ): MemoryCache.Value? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        // The memory cache is optional; without it every lookup misses.
        val memoryCache = (value as RealImageLoader).memoryCacheLazy.value as RealMemoryCache?
        var cacheValue: MemoryCache.Value? = null
        if (memoryCache != null) {
            cacheValue = memoryCache.strongMemoryCache.get(key)
            if (cacheValue == null) {
                // Fall back to the weak cache, which is cleaned up every few lookups.
                val weakCache = memoryCache.weakMemoryCache
                // The weak cache is read under its own monitor; the first entry whose bitmap has
                // not been collected wins, together with its extras.
                synchronized(weakCache) {
                    val weakRefs = weakCache.cache[key]
                    if (weakRefs != null) {
                        for (i in 0 until weakRefs.size) {
                            val entry = weakRefs[i]
                            val bitmap = entry.bitmap.get()
                            val candidate = if (bitmap != null) MemoryCache.Value(bitmap, entry.extras) else null
                            if (candidate != null) {
                                cacheValue = candidate
                                break
                            }
                        }
                        // The counter is compared before it grows, so starting from 0 the eleventh
                        // lookup that finds the key triggers cleanUp; lookups of absent keys are
                        // not counted.
                        if (weakCache.operationsSinceCleanUp++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                }
            }
        }
        val result = cacheValue ?: return null
        val bitmap = result.bitmap
        val config = bitmap.config
        val valid: Boolean
        // A bitmap with no config is judged as ARGB_8888.
        if (ServiceHelper.isConfigValid(request, config ?: Bitmap.Config.ARGB_8888)) {
            val isSampled = result.extras["coil#is_sampled"] as? Boolean ?: false
            // Size.ORIGINAL accepts only a bitmap that was not sampled down.
            if (size == Size.ORIGINAL) {
                valid = !isSampled
            } else {
                // When the key carries the transformation size set by resolveCacheKey, the entry
                // matches only if that text equals the requested size's text.
                val transformationSize = key.extras["coil#transformation_size"]
                if (transformationSize != null) {
                    valid = transformationSize == size.toString()
                } else {
                    val srcWidth = bitmap.width
                    val srcHeight = bitmap.height
                    val width = size.width
                    // Undefined dimensions become Int.MAX_VALUE, which the exact branch treats as
                    // matching anything; e.g. a 200 wide request with undefined height accepts a
                    // 199x150 or 200x150 bitmap.
                    val widthPx = if (width is Dimension.Pixels) width.px else Int.MAX_VALUE
                    val height = size.height
                    val heightPx = if (height is Dimension.Pixels) height.px else Int.MAX_VALUE
                    val scaleFactor = DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, widthPx, heightPx, scale)
                    val allowInexactSize = ImageRequests.allowsInexactSize(request)
                    // With inexact sizing either side within one pixel of the downsampled source
                    // is enough; exact sizing needs both sides within one pixel.
                    val sizeMatches = if (allowInexactSize) {
                        val downsample = ScaleMath.downsample(scaleFactor)
                        abs(widthPx - srcWidth * downsample) <= 1.0 ||
                            abs(heightPx - downsample * srcHeight) <= 1.0
                    } else {
                        (widthPx == Int.MIN_VALUE || widthPx == Int.MAX_VALUE || abs(widthPx - srcWidth) <= 1) &&
                            (heightPx == Int.MIN_VALUE || heightPx == Int.MAX_VALUE || abs(heightPx - srcHeight) <= 1)
                    }
                    // A mismatch is still accepted when the multiplier is exactly 1.0, or when
                    // inexact sizes are allowed and the entry is not a sampled bitmap needing
                    // upscaling; e.g. inexact with multiplier 2.0 rejects a sampled entry but
                    // keeps an unsampled one, while exact sizing rejects any other multiplier.
                    valid = sizeMatches ||
                        !(scaleFactor != 1.0 && !allowInexactSize || scaleFactor > 1.0 && isSampled)
                }
            }
        } else {
            valid = false
        }
        if (valid) {
            return result
        }
        return null
    }

    /**
     * An explicit key on the request wins outright; otherwise keyers are tried in registration
     * order, the first whose type accepts the data's class and returns non-null supplies the base
     * key, and null comes back if none does.
     */
    fun resolveCacheKey(
        request: ImageRequest,
        data: Any,
        options: Options,
        fetchContext: EventListener,
    ): MemoryCache.Key? {
        val cacheKey = request.memoryCacheKey
        if (cacheKey != null) {
            return cacheKey
        }
        val keyers = (value as RealImageLoader).components.keyers
        var resolvedKey: String? = null
        for (k in 0 until keyers.size) {
            val pair = keyers[k]
            val keyer = pair.first
            if (pair.second.isAssignableFrom(data.javaClass)) {
                @Suppress("UNCHECKED_CAST")
                resolvedKey = (keyer as Keyer<Any>).key(data, options)
                if (resolvedKey != null) {
                    break
                }
            }
        }
        if (resolvedKey == null) {
            return null
        }
        // Only parameters that declare their own memory cache key take part in the key.
        val parameters = request.parameters.entries
        val parameterKeys: Map<String, String>
        if (parameters.isEmpty()) {
            parameterKeys = emptyMap()
        } else {
            val keys = LinkedHashMap<String, String>()
            for ((name, entry) in parameters) {
                val entryKey = entry.memoryCacheKey
                if (entryKey != null) {
                    keys[name] = entryKey
                }
            }
            parameterKeys = keys
        }
        val transformations = request.transformations
        // With no transformations and no keyed parameters the key carries no extras.
        if (transformations.isEmpty() && parameterKeys.isEmpty()) {
            return MemoryCache.Key(resolvedKey)
        }
        val extras = parameterKeys.toMutableMap()
        // Each transformation's cache key is stored under the name B2_2.i returns for its index,
        // and the requested size is recorded once for getCachedImage to compare; e.g. two
        // transformations give two entries plus the size entry.
        if (!transformations.isEmpty()) {
            for (i in 0 until transformations.size) {
                extras[B2_2.i(i, "coil#transformation_")] = transformations[i].cacheKey
            }
            extras["coil#transformation_size"] = options.size.toString()
        }
        return MemoryCache.Key(resolvedKey, extras)
    }

    override fun getChildAt(i: Int): View? = (value as ListLayoutManager).getChild(i)

    /**
     * Outer left edge: child left minus its decoration inset and left margin; e.g. left 50, inset
     * 4 and margin 8 give 38.
     */
    override fun getLeftInset(child: View): Int {
        val lp = child.layoutParams as ListLayoutParams
        return child.left - (child.layoutParams as ListLayoutParams).decorInsets.left - lp.leftMargin
    }

    /**
     * Mirror of the left edge: the right decoration inset and right margin are added to the
     * child's right.
     */
    override fun getRightInset(child: View): Int {
        val lp = child.layoutParams as ListLayoutParams
        return child.right + (child.layoutParams as ListLayoutParams).decorInsets.right + lp.rightMargin
    }

    override fun getItemCount(): Int = (value as ListLayoutManager).getItemCount()

    /**
     * Space still free across the layout manager's width; e.g. width 1080 with 900 used leaves
     * 180.
     */
    override fun getRemainingSpace(): Int {
        val lm = value as ListLayoutManager
        return lm.width - lm.usedSpace()
    }

    /**
     * Only codes 0 to 127 are accepted, and each sets the BitSet bit at the character's code.
     */
    fun addChar(char: Char) {
        if (char > '\u007f') {
            throw IllegalArgumentException("Can only match ASCII characters")
        }
        (value as BitSet).set(char.code)
    }

    /**
     * Inclusive range, e.g. 'a' to 'c' sets bits 97, 98 and 99; from above to sets nothing, and an
     * upper end above 127 throws once the loop passes 127, leaving the lower bits set.
     */
    fun addRange(from: Char, to: Char) {
        var from = from
        while (from <= to) {
            addChar(from)
            from = from.plus(1)
        }
    }

    /**
     * Logs first, then posts the error to the renderer's event dispatcher with code 5; without a
     * handler the error is only logged.
     */
    fun onAudioSinkError(error: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (value as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(DispatchRunnable(dispatcher, error, 5))
        }
    }

    companion object {
        /**
         * getInstance reads and sets this under the class-object monitor.
         */
        @JvmField
        var instance: TaggedHolder? = null

        /**
         * Kind 24, the holder the ViewStructure methods expect.
         */
        @JvmStatic fun ofViewStructure(vs: ViewStructure): TaggedHolder = TaggedHolder(24, vs)

        /**
         * A null info yields no holder; otherwise kind 17 with the info wrapped in o_2 for the
         * input-content methods.
         */
        @JvmStatic fun ofInputContentInfo(info: InputContentInfo?): TaggedHolder? {
            if (info == null) {
                return null
            }
            return TaggedHolder(17, o_2(22, info))
        }

        /**
         * Creates the kind 0 holder once from the application context, so the helper is not tied
         * to an activity; later calls return the same holder whatever context they pass.
         */
        @JvmStatic fun getInstance(context: Context): TaggedHolder {
            val applicationContext = context.applicationContext
            val lock = TaggedHolder::class.java
            synchronized(lock) {
                var holder = instance
                if (holder == null) {
                    holder = TaggedHolder(applicationContext)
                    instance = holder
                }
                return holder
            }
        }

        /**
         * Marks the result as coming from the memory cache; the disk cache key and sampled flag
         * come from the entry's extras, defaulting to null and false when missing or of another
         * type, and placeholderCached is false without a chain.
         */
        @JvmStatic fun buildImageResult(
            chain: ChainState?,
            request: ImageRequest,
            memoryKey: MemoryCache.Key,
            result: MemoryCache.Value,
        ): SuccessResult {
            val bitmap = result.bitmap
            val context = request.context
            val bitmapDrawable = BitmapDrawable(context.resources, bitmap)
            val fromMemory = DataSource.MEMORY_CACHE
            val extras = result.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val placeholderCached = chain != null && chain.placeholderCached
            return SuccessResult(
                bitmapDrawable,
                request,
                fromMemory,
                memoryKey,
                diskCacheKey,
                isSampled,
                placeholderCached,
            )
        }
    }
}
