/*
 * Provides a single class that serves many roles. Each constructor picks a role by setting `kind`
 * and filling two untyped slots, `primary` and `secondary`. Every method casts those slots to the
 * types its own role expects, so a method should only be called on an instance built for that
 * role; otherwise a cast can fail. The roles are: a MediaCodec adapter with loudness registration,
 * an LRU image cache that falls back to a weak cache, a per-camera registry of use-case
 * attachments, a builder of parallel query-name and query-value lists, a growable slot array with
 * span items, pooled pre/post animation records, edit-command application, view-to-window matrix
 * mapping and ViewPager inset merging.
 */
package app.core2

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.internal.measurement.Q_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import kotlinx.serialization.KSerializer
import app.async.AsyncResult
import app.async.ErrorDispatch
import app.bytes.BytePair
import app.camera.SessionConfig
import app.camera.SessionConfigBuilder
import app.camera.StreamSpec
import app.camera.UseCaseAttachment
import app.camera.UseCaseConfig
import app.camera.dispatch.AnimationInfo
import app.camera.dispatch.RunnableDispatcher
import app.codec.CodecAdapter
import app.codec.FrameRenderedForwarder
import app.collection.SimpleMap
import app.collection.SparseLongMap
import app.collection.SparseMarkers
import app.common.CommandLogFormatter
import app.core.LambdaDispatcher
import app.common.LoudnessCodecRegistry
import com.arkivanov.decompose.ComponentContext
import app.core.ChildContent
import app.core.ChildStackScope
import app.decoder.CryptoData
import app.fontrequest.RequestCallback
import app.graphics.MatrixConversions
import app.graphics.MatrixOps
import app.historyui.HistoryScreen
import app.http.FormData
import app.http.UrlCanonicalizer
import app.image.LoadedImage
import app.imageload.PainterSource
import app.imaging.ImageUpdateListener
import app.insets.InsetsListener
import app.insets.InsetsSnapshot
import app.insets.ViewInsets
import app.layout.MatrixMath
import app.layout.WindowMatrixCalculator
import app.listeners.ChangeListener
import app.listeners.ListenerHandle
import app.listeners.RemovalSource
import app.logging.Logger
import app.lru.BoundedLruCache
import app.media.Pager
import app.media.RetryHooks
import app.memorycache.CacheEntry
import app.memorycache.CacheKey
import app.memorycache.CacheValue
import app.memorycache.StrongCache
import app.nav.NavigationHost
import app.painting.ImagePainters
import app.playback.PlaybackUpdate
import app.ranges.TextRanges
import app.recycler.InfoRecord
import app.recycler.ItemHolder
import app.recycler.SpanItem
import app.root.HistoryChild
import app.root.RootChild
import app.root.SearchChild
import app.runtime.EventBus
import app.runtime.MeasurementRuntime
import app.searchui.SearchScreen
import app.stack.ChildItem
import app.support.SerialExecutor
import app.support.ViewerStateCopier
import app.sync.SyncListenerSet
import app.tasks.TaskRunnable
import app.text.AnnotatedText
import app.text.TextSpan
import app.textbuffer.GapBuffer
import app.textinput.EditCommand
import app.textinput.EditingBuffer
import app.textinput.TextInputState
import app.theme.SharedElementScope
import app.tracking.EventCallback
import app.tracking.TimedEvent
import app.util.Checks
import app.video.FrameRenderedCallback
import app.viewer.ImageViewerModel
import app.viewerstate.ViewerState
import app.watch.WatchListenerSet
import app.weakcache.WeakImageCache

class FlexibleInput : CodecAdapter, RetryHooks, ChildContent, WindowMatrixCalculator, ListenerHandle, ImageUpdateListener, StrongCache, InsetsListener {
    /**
     * Selects the role. The constructors taking `cameraId`, `view`, a `MediaCodec` and so on fix
     * it (0, 3, 5, 6, 7, 10, 11, 12, 13, 14, 24, 29), while the integer constructors take it from
     * the caller. Only `clear` and `removeListener` branch on it at run time.
     */
    val kind: Int;
    /**
     * Untyped slot whose meaning depends on `kind`. For example, it is the MediaCodec for kind 6,
     * the name list for kind 26 and the slot IntArray for slot methods.
     */
    var primary: Any? = null;
    /**
     * Second untyped slot, read with role-specific casts just like `primary`.
     */
    var secondary: Any? = null;
    
    /**
     * Leaves both slots null. Slot methods then start from "no array" and grow one lazily through
     * `ensureSlots`, and the byte setters can fill the slots later.
     */
    constructor(i: Int, c: Boolean) {
        this.kind = i;
    }
    
    constructor(i: Int, o1: Any?, o2: Any?) {
        this.kind = i;
        this.primary = o1;
        this.secondary = o2;
    }
    
    /**
     * Kind 26 gets the two parallel lists filled by `addQueryParam`; any other value gets the map
     * and sparse map used by `putCallbackEntry`, `popInfo` and `removeEntry`.
     */
    constructor(i: Int) {
        this.kind = i;
        when (i) {
            26 -> {
                this.primary = ArrayList<Any?>();
                this.secondary = ArrayList<Any?>();
            }
            else -> {
                this.primary = SimpleMap(0);
                this.secondary = SparseLongMap(null);
            }
        }
    }
    
    /**
     * Kind 12 keeps use-case attachments keyed by use-case id in insertion order, so the collect
     * methods report and merge configs in the order the ids were first added.
     */
    constructor(cameraId: String) {
        this.kind = 12;
        this.secondary = LinkedHashMap<String, UseCaseAttachment>();
        this.primary = cameraId;
    }
    
    constructor(p0: AppMeasurementDynamiteService, p1: Q_2) {
        this.kind = 13;
        this.secondary = p0;
        this.primary = p1;
    }
    
    /**
     * Kind 24 builds the strong LRU cache. The `true` access-order flag makes every `get` move an
     * entry to the end, so iteration runs from least to most recently used. The `require` rejects
     * a `maxSize` of 0 or less with IllegalArgumentException, and `p1` receives entries too large
     * for the LRU.
     */
    constructor(p0: Long, p1: WeakImageCache) {
        this.kind = 24;
        this.primary = p1;
        val _this: BoundedLruCache = BoundedLruCache();
        _this.owner = this;
        _this.maxSize = p0;
        _this.entries = LinkedHashMap<Any?, Any?>(0, 0.75f, true);
        require(p0 > 0L) { "maxSize <= 0" };
        this.secondary = _this;
    }
    
    /**
     * Kind 0 defers creating the input method manager until `getInputMethodManager` is first
     * called. `LazyThreadSafetyMode.NONE` means the lazy does no locking.
     */
    constructor(view: View) {
        this.kind = 0;
        this.primary = view;
        this.secondary = lazy(LazyThreadSafetyMode.NONE, LambdaDispatcher(15, this));
    }
    
    /**
     * Kind 10 pairs a value with its serializer, read back through `getValue` and `getSerializer`.
     */
    constructor(p0_value: Any?, strategy: KSerializer<*>) {
        this.kind = 10;
        this.secondary = p0_value;
        this.primary = strategy;
    }
    
    /**
     * Kind 3 keeps only the application context, so a short-lived context is not retained; a null
     * context leaves `primary` null.
     */
    constructor(context: Context?) {
        this.kind = 3;
        this.primary = context?.applicationContext;
    }
    
    constructor(startEvent: TimedEvent, p1: EventCallback?) {
        this.kind = 5;
        this.primary = startEvent;
        this.secondary = p1;
    }
    
    /**
     * On API 35 and later with a registry, the codec is recorded in the registry's codec set when
     * there is no controller or the controller accepts it. `checkState` fails if the same codec
     * was already in the set, because `HashSet.add` returns false for duplicates. A codec the
     * controller rejects is not recorded.
     */
    constructor(p0: MediaCodec, p1: LoudnessCodecRegistry?) {
        this.kind = 6;
        this.primary = p0;
        this.secondary = p1;
        if ((Build.VERSION.SDK_INT >= 35) && (p1 != null)) {
            val controller: LoudnessCodecController? = p1.controller as LoudnessCodecController?;
            if (controller == null || controller.addMediaCodec(p0)) {
                Checks.checkState((p1.codecs as HashSet<Any?>).add(p0));
            }
        }
    }
    
    constructor(handler: Handler?, context: ComponentContext?) {
        // Kind 14 is used by `postCallback`.
        this.kind = 14;
        // The handler is only required when there is a listener to deliver to.
        this.primary = if (context != null) handler!! else null;
        this.secondary = context;
    }
    
    /**
     * Kind 7 keeps the pager for `setEndOfStream` and the event bus for `signalEnd`.
     */
    constructor(p0: Pager?, retryEventBus: EventBus) {
        this.kind = 7;
        this.secondary = p0;
        this.primary = retryEventBus;
    }
    
    /**
     * Kind 29 reuses one Rect across every `onApplyWindowInsets` call instead of allocating per
     * dispatch.
     */
    constructor(p0: ViewPager) {
        this.kind = 29;
        this.secondary = p0;
        this.primary = Rect();
    }
    
    /**
     * Kind 11 keeps a scratch matrix in `p0` and a two-int buffer for `getLocationInWindow`, both
     * reused by every `mapPoints` call.
     */
    constructor(p0: FloatArray) {
        this.kind = 11;
        this.primary = p0;
        this.secondary = IntArray(2);
    }
    
    /**
     * Canonicalizes the name and value with the same reserved-character set and appends them at
     * the same index of the two lists, so name i pairs with value i when `toUrlParts` hands them
     * over. A null value is passed through to the canonicalizer.
     */
    fun addQueryParam(name: String, value: String?): Unit {
        (this.primary as ArrayList<Any?>).add(UrlCanonicalizer.canonicalize(name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", false, false, true, false, 91));
        (this.secondary as ArrayList<Any?>).add(UrlCanonicalizer.canonicalize(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", false, false, true, false, 91));
    }
    
    /**
     * Same as `addQueryParam`, except that the fifth flag and the final argument passed to the
     * canonicalizer differ.
     */
    fun addEncodedQueryParam(name: String, value: String?): Unit {
        (this.primary as ArrayList<Any?>).add(UrlCanonicalizer.canonicalize(name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", true, false, true, false, 83));
        (this.secondary as ArrayList<Any?>).add(UrlCanonicalizer.canonicalize(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", true, false, true, false, 83));
    }
    
    /**
     * Applies the commands in order to the editing buffer in `secondary`, then rebuilds the input
     * state from the buffer text, selection and composition, and stores it in `primary`. Commands
     * applied before a failure stay applied; the state in `primary` is then left unchanged.
     */
    fun applyEditCommands(commands: List<*>): TextInputState {
        var failedCommand: EditCommand? = null;
        try {
            val size: Int = commands.size;
            failedCommand = null;
            for (i: Int in 0 until size) {
                // Assigned before `applyTo`, so when a command throws, this names that command for
                // the error log.
                failedCommand = commands[i] as EditCommand;
                failedCommand.applyTo(this.secondary as EditingBuffer);
            }
        } catch (e: Exception) {
            val builder: StringBuilder = StringBuilder();
            val buffer: EditingBuffer = this.secondary as EditingBuffer;
            val length: Int = (buffer.gapBuffer as GapBuffer).length();
            val composition: String = buffer.composition().toString();
            builder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + TextSpan.describe(TextRanges.pack(buffer.selectionStart, buffer.selectionEnd)) + "):");
            builder.append('\n');
            commands.joinTo(builder, "\n", transform = CommandLogFormatter(22, failedCommand, this));
            throw RuntimeException(builder.toString(), e);
        }
        val buffer: EditingBuffer = this.secondary as EditingBuffer;
        val text: String = (buffer.gapBuffer as GapBuffer).toString();
        val annotated: AnnotatedText = AnnotatedText(text);
        val packed: Long = TextRanges.pack(buffer.selectionStart, buffer.selectionEnd);
        val candidate: TextSpan = TextSpan(packed);
        var kept: TextSpan? = null;
        // A reversed previous selection keeps its direction by swapping the new bounds.
        if (!TextSpan.isReversed((this.primary as TextInputState).selection)) kept = candidate;
        // For example, a buffer selection of start 2, end 5 stays (2, 5) when the previous
        // selection was forward, and becomes (5, 2) when it was reversed.
        val selection: Long = if (kept != null) kept.packed else TextRanges.pack(TextSpan.maxOf(packed), TextSpan.minOf(packed));
        val state: TextInputState = TextInputState(annotated, selection, (this.secondary as EditingBuffer).composition());
        this.primary = state;
        return state;
    }
    
    /**
     * Kind 16 resets every slot to -1 and drops the span list. Other kinds trim the LRU with a
     * limit of -1, below any non-negative size.
     */
    override fun clear(): Unit {
        when (this.kind) {
            16 -> {
                val _ints: IntArray? = this.primary as IntArray?;
                if (_ints != null) Arrays.fill(_ints, -1);
                this.secondary = null;
            }
            else -> (this.secondary as BoundedLruCache).trimToSize(-1L);
        }
    }
    
    /**
     * Merges the session configs of use cases that are both active and attached, in insertion
     * order, and logs their ids. An empty builder is returned when none qualify.
     */
    fun collectActive(): SessionConfigBuilder {
        var combinedConfigBuilder: SessionConfigBuilder = SessionConfigBuilder();
        val _strings: ArrayList<Any?> = ArrayList<Any?>();
        val _iterator: Iterator<MutableMap.MutableEntry<String, UseCaseAttachment>> = (this.secondary as LinkedHashMap<String, UseCaseAttachment>).entries.iterator();
        while (_iterator.hasNext()) {
            val _item: MutableMap.MutableEntry<String, UseCaseAttachment> = _iterator.next();
            if (_item.value.active && _item.value.attached) {
                val _key: String = _item.key;
                combinedConfigBuilder.add(_item.value.sessionConfig);
                _strings.add(_key);
            }
        }
        Logger.debug("UseCaseAttachState", "Active and attached use case: " + _strings + " for camera: " + (this.primary as String?));
        return combinedConfigBuilder;
    }
    
    /**
     * Like `collectActive`, but includes every attached use case whether or not it is active.
     */
    fun collectAll(): SessionConfigBuilder {
        var combinedConfigBuilder: SessionConfigBuilder = SessionConfigBuilder();
        val _strings: ArrayList<Any?> = ArrayList<Any?>();
        val _iterator: Iterator<MutableMap.MutableEntry<String, UseCaseAttachment>> = (this.secondary as LinkedHashMap<String, UseCaseAttachment>).entries.iterator();
        while (_iterator.hasNext()) {
            val _item: MutableMap.MutableEntry<String, UseCaseAttachment> = _iterator.next();
            if (_item.value.attached) {
                combinedConfigBuilder.add(_item.value.sessionConfig);
                _strings.add(_item.key);
            }
        }
        Logger.debug("UseCaseAttachState", "All use case: " + _strings + " for camera: " + (this.primary as String?));
        return combinedConfigBuilder;
    }
    
    /**
     * Makes index `p0` valid. With no array yet, it allocates `max(p0, 10) + 1` slots; for
     * example, `p0` 3 gives 11 slots. Otherwise it doubles the capacity until it exceeds `p0`; for
     * example, 11 slots and `p0` 30 grow through 22 to 44.
     */
    fun ensureSlots(p0: Int): Unit {
        val _ints: IntArray? = this.primary as IntArray?;
        if (_ints == null) {
            val slots: IntArray = IntArray(Math.max(p0, 10) + 1);
            this.primary = slots;
            // -1 marks an empty slot; the other slot methods rely on it.
            Arrays.fill(slots, -1);
        } else if (p0 >= _ints.size) {
            var capacity: Int = _ints.size;
            while (capacity <= p0) capacity *= 2;
            val _ints2: IntArray = IntArray(capacity);
            System.arraycopy(_ints, 0, _ints2, 0, _ints.size);
            this.primary = _ints2;
            // Only the newly added tail is filled, so existing values keep their positions.
            Arrays.fill(_ints2, _ints.size, capacity, -1);
        }
    }
    
    /**
     * Forwards the event to the interceptor in `primary`. A RemoteException is logged through the
     * service's runtime logger when a runtime exists and is otherwise dropped; any other exception
     * propagates to the caller.
     */
    fun forwardEvent(timestamp: Long, p1: Bundle?, eventName: String?, call: String?): Unit {
        try {
            (this.primary as Q_2).p(timestamp, p1, eventName, call);
        } catch (e: RemoteException) {
            val runtime: MeasurementRuntime? = (this.secondary as AppMeasurementDynamiteService).d;
            if (runtime != null) {
                val logger = runtime.logger;
                MeasurementRuntime.ensureInitialized(logger);
                logger.errors.log(e, "Event interceptor threw exception");
            }
        }
    }
    
    /**
     * Returns a read-only snapshot of attached session configs. The list is a fresh copy, so later
     * map changes do not show in it, though the config objects are shared.
     */
    fun getAttachedConfigs(): Collection<Any?> {
        val _ts: ArrayList<Any?> = ArrayList<Any?>();
        val _iterator: Iterator<MutableMap.MutableEntry<String, UseCaseAttachment>> = (this.secondary as LinkedHashMap<String, UseCaseAttachment>).entries.iterator();
        while (_iterator.hasNext()) {
            val _item: MutableMap.MutableEntry<String, UseCaseAttachment> = _iterator.next();
            if (_item.value.attached) _ts.add(_item.value.sessionConfig);
        }
        return Collections.unmodifiableCollection<Any?>(_ts);
    }
    
    /**
     * Same snapshot rule as `getAttachedConfigs`, collecting each attached entry's use-case
     * config.
     */
    fun getAttachedSessions(): Collection<Any?> {
        val _ts: ArrayList<Any?> = ArrayList<Any?>();
        val _iterator: Iterator<MutableMap.MutableEntry<String, UseCaseAttachment>> = (this.secondary as LinkedHashMap<String, UseCaseAttachment>).entries.iterator();
        while (_iterator.hasNext()) {
            val _item: MutableMap.MutableEntry<String, UseCaseAttachment> = _iterator.next();
            if (_item.value.attached) _ts.add(_item.value.useCaseConfig);
        }
        return Collections.unmodifiableCollection<Any?>(_ts);
    }
    
    /**
     * Same snapshot rule, collecting the attachment objects themselves.
     */
    fun getAttachedStates(): Collection<Any?> {
        val _ts: ArrayList<Any?> = ArrayList<Any?>();
        val _iterator: Iterator<MutableMap.MutableEntry<String, UseCaseAttachment>> = (this.secondary as LinkedHashMap<String, UseCaseAttachment>).entries.iterator();
        while (_iterator.hasNext()) {
            val _item: MutableMap.MutableEntry<String, UseCaseAttachment> = _iterator.next();
            if (_item.value.attached) _ts.add(_item.value);
        }
        return Collections.unmodifiableCollection<Any?>(_ts);
    }
    
    /**
     * The lookup goes through the access-ordered map, so a hit also marks the entry most recently
     * used. Only the strong LRU is consulted; a miss returns null.
     */
    override fun getCacheEntry(key: CacheKey): CacheValue? {
        val entry: CacheEntry? = ((this.secondary as BoundedLruCache).entries as LinkedHashMap<CacheKey?, CacheEntry?>).get(key);
        return if (entry != null) CacheValue(entry.image, entry.extras) else null;
    }
    
    fun getCallback(): EventCallback {
        return this.secondary as EventCallback;
    }
    
    /**
     * The first call runs the lazy initializer supplied by the view constructor; later calls reuse
     * the same value.
     */
    fun getInputMethodManager(): InputMethodManager {
        val _value: Any? = (this.secondary as Lazy<*>).value;
        return _value as InputMethodManager;
    }
    
    fun getStartEvent(): TimedEvent {
        return this.primary as TimedEvent;
    }
    
    fun getSerializer(): KSerializer<*> {
        return this.primary as KSerializer<*>;
    }
    
    fun getValue(): Any? {
        return this.secondary;
    }
    
    /**
     * Reports the LRU's tracked total, which counts only entries held in `secondary`, not the weak
     * cache.
     */
    override fun getSize(): Long {
        return (this.secondary as BoundedLruCache).currentSize();
    }
    
    /**
     * Opens `p1` empty slots at `p0` and shifts later slots right. For example, [a, b, c, d, ...]
     * with `p0` 1 and `p1` 2 becomes [a, -1, -1, b, ...]. The last `p1` values fall off the end.
     * Span items at or after `p0` move up by `p1`. Nothing happens without an array or when `p0`
     * is past its end.
     */
    fun insertSlots(p0: Int, p1: Int): Unit {
        var _this: IntArray? = this.primary as IntArray?;
        if (_this == null) return;
        if (p0 >= _this.size) return;
        // Grows first so index `p0 + p1` exists before the copy.
        ensureSlots(p0 + p1);
        _this = this.primary as IntArray;
        System.arraycopy(_this, p0, _this, p0 + p1, _this.size - p0 - p1);
        Arrays.fill(this.primary as IntArray, p0, p0 + p1, -1);
        val _list: ArrayList<*>? = this.secondary as ArrayList<*>?;
        if (_list != null) for (i: Int in _list.size - 1 downTo 0) {
            val item: SpanItem = (this.secondary as ArrayList<SpanItem>)[i];
            if (item.position >= p0) item.position = item.position + p1;
        }
    }
    
    /**
     * Deletes `p1` slots starting at `p0`, pulls later slots down and fills the freed tail with
     * -1. Span items inside [`p0`, `p0 + p1`) are removed and later ones move down; for example,
     * with `p0` 2 and `p1` 3, items at 2 to 4 go and an item at 7 becomes 4.
     */
    fun removeSlots(p0: Int, p1: Int): Unit {
        var _this: IntArray? = this.primary as IntArray?;
        if (_this == null) return;
        if (p0 >= _this.size) return;
        val end: Int = p0 + p1;
        ensureSlots(end);
        _this = this.primary as IntArray;
        System.arraycopy(_this, end, _this, p0, _this.size - p0 - p1);
        val _filled: IntArray = this.primary as IntArray;
        Arrays.fill(_filled, _filled.size - p1, _filled.size, -1);
        val _list: ArrayList<*>? = this.secondary as ArrayList<*>?;
        // Walks backwards so that `removeAt` does not shift items that have not been visited yet.
        if (_list != null) for (i: Int in _list.size - 1 downTo 0) {
            val item: SpanItem = (this.secondary as ArrayList<SpanItem>)[i];
            val position: Int = item.position;
            if (position >= p0) {
                if (position < end) (this.secondary as ArrayList<SpanItem>).removeAt(i);
                else item.position = position - p1;
            }
        }
    }
    
    /**
     * Returns false for an unknown id; the `containsKey` check keeps the `!!` from throwing.
     */
    fun isAttached(cameraId: String?): Boolean {
        val _this: LinkedHashMap<String?, UseCaseAttachment> = this.secondary as LinkedHashMap<String?, UseCaseAttachment>;
        if (!_this.containsKey(cameraId)) return false;
        return _this.get(cameraId)!!.attached;
    }
    
    /**
     * Multiplies `p1` by the transform from the window down to `view`. It recurses to the
     * outermost View first, then for each level applies the negative scroll, the offset (left/top,
     * or the window location for the top view) and the view's own matrix when it is not the
     * identity. For example, a child at left 10, top 20 inside a top view placed at (0, 50), with
     * no scroll, adds translations totalling (10, 70). The scratch matrix can be shared because
     * each recursive call finishes before the caller reuses it.
     */
    fun mapPoints(view: View, p1: FloatArray): Unit {
        val parent: ViewParent? = view.getParent();
        val _fs: FloatArray = this.primary as FloatArray;
        if (parent is View) {
            mapPoints(parent, p1);
            val sx: Float = -view.getScrollX().toFloat();
            val sy: Float = -view.getScrollY().toFloat();
            MatrixOps.reset(_fs);
            MatrixOps.translate(_fs, sx, sy, 0.0f);
            MatrixMath.multiply(p1, _fs);
            val left: Float = view.getLeft().toFloat();
            val top: Float = view.getTop().toFloat();
            MatrixOps.reset(_fs);
            MatrixOps.translate(_fs, left, top, 0.0f);
            MatrixMath.multiply(p1, _fs);
        } else {
            val _ints: IntArray = this.secondary as IntArray;
            view.getLocationInWindow(_ints);
            val sx: Float = -view.getScrollX().toFloat();
            val sy: Float = -view.getScrollY().toFloat();
            MatrixOps.reset(_fs);
            MatrixOps.translate(_fs, sx, sy, 0.0f);
            MatrixMath.multiply(p1, _fs);
            val x: Float = _ints[0].toFloat();
            val y: Float = _ints[1].toFloat();
            MatrixOps.reset(_fs);
            MatrixOps.translate(_fs, x, y, 0.0f);
            MatrixMath.multiply(p1, _fs);
        }
        val _this: Matrix = view.getMatrix();
        if (!_this.isIdentity) {
            MatrixConversions.setFrom(_this, _fs);
            MatrixMath.multiply(p1, _fs);
        }
    }
    
    /**
     * Starts from the identity so the result is the full view-to-window matrix rather than a
     * product with whatever the caller passed in.
     */
    override fun mapPointsToRoot(view: View, points: FloatArray): Unit {
        MatrixOps.reset(points);
        this.mapPoints(view, points);
    }
    
    /**
     * After the view's own handling, unless the insets are consumed, sends the same insets to
     * every child and keeps the smallest value each side received back. For example, a top of 80
     * with children returning 0 and 80 yields 0. The returned insets carry those minimums.
     */
    override fun onApplyWindowInsets(v: View, insets: InsetsSnapshot): InsetsSnapshot {
        var insets: InsetsSnapshot = insets;
        insets = ViewInsets.onApplyWindowInsets(v, insets);
        if (insets.impl.isConsumed()) return insets;
        val insetSnapshot: Rect = this.primary as Rect;
        insetSnapshot.left = insets.left();
        insetSnapshot.top = insets.top();
        insetSnapshot.right = insets.right();
        insetSnapshot.bottom = insets.bottom();
        val _viewGroup: ViewGroup = this.secondary as ViewPager;
        for (i: Int in 0..<_viewGroup.getChildCount()) {
            val applyWindowInsets: InsetsSnapshot = ViewInsets.dispatchApplyWindowInsets(_viewGroup.getChildAt(i), insets);
            insetSnapshot.left = Math.min(applyWindowInsets.left(), insetSnapshot.left);
            insetSnapshot.top = Math.min(applyWindowInsets.top(), insetSnapshot.top);
            insetSnapshot.right = Math.min(applyWindowInsets.right(), insetSnapshot.right);
            insetSnapshot.bottom = Math.min(applyWindowInsets.bottom(), insetSnapshot.bottom);
        }
        return insets.replaceInsets(insetSnapshot.left, insetSnapshot.top, insetSnapshot.right, insetSnapshot.bottom);
    }
    
    /**
     * Posts only when a handler was stored, which the kind 14 constructor does only when a context
     * was given; otherwise the update is dropped.
     */
    fun postCallback(p0: PlaybackUpdate): Unit {
        val handler: Handler? = this.primary as Handler?;
        if (handler != null) handler.post(RunnableDispatcher(19, this, p0));
    }
    
    /**
     * Status 0 delivers the value to the callback; any other status goes to the error dispatcher
     * with that status. Both run on the serial executor in `secondary`.
     */
    fun postResult(h: AsyncResult): Unit {
        val i: Int = h.status;
        val d: SerialExecutor = this.secondary as SerialExecutor;
        val a: RequestCallback = this.primary as RequestCallback;
        if (i == 0) d.execute(TaskRunnable(1, a, h.value)); else d.execute(ErrorDispatch(a, i, 0));
    }
    
    /**
     * Gets or creates the pooled record for the holder, stores the post info and sets flag 8,
     * leaving other flag bits intact.
     */
    fun putCallbackEntry(holder: ItemHolder?, info: AnimationInfo?): Unit {
        val _a0: SimpleMap = this.primary as SimpleMap;
        var _e0: InfoRecord? = _a0.get(holder) as InfoRecord?;
        if (_e0 == null) {
            _e0 = InfoRecord.obtain();
            _a0.put(holder, _e0);
        }
        _e0.postInfo = info;
        _e0.flags = _e0.flags or 8;
    }
    
    /**
     * Returns and clears the requested info: 4 gives the pre info and 8 the post info. Returns
     * null when the holder has no record or the bit is not set. A set bit other than 4 or 8
     * throws. For example, flags 12 popped with 4 leave 8 and keep the record, and popping 8 next
     * leaves 0.
     */
    fun popInfo(holder: ItemHolder?, flag: Int): AnimationInfo? {
        val _a0: SimpleMap = this.primary as SimpleMap;
        val index: Int = _a0.indexOfKey(holder);
        if (index < 0) return null;
        val _e0: InfoRecord? = _a0.valueAt(index) as InfoRecord?;
        if (_e0 != null) {
            val flags: Int = _e0.flags;
            if ((flags and flag) != 0) {
                val remaining: Int = flags and flag.inv();
                _e0.flags = remaining;
                val info: AnimationInfo?;
                if (flag == 4) {
                    info = _e0.preInfo;
                } else {
                    if (flag != 8) throw IllegalArgumentException("Must provide flag PRE or POST");
                    info = _e0.postInfo;
                }
                // Neither PRE (4) nor POST (8) left: the record is recycled.
                if ((remaining and 0xc) == 0) {
                    _a0.removeAt(index);
                    _e0.flags = 0;
                    _e0.preInfo = null;
                    _e0.postInfo = null;
                    InfoRecord.pool.release(_e0);
                }
                return info;
            }
        }
        return null;
    }
    
    /**
     * Clears bit 1 and keeps the other bits; does nothing when the holder has no record.
     */
    fun clearFirstFlag(holder: ItemHolder?): Unit {
        val _e0: InfoRecord = (this.primary as SimpleMap).get(holder) as InfoRecord? ?: return;
        _e0.flags = _e0.flags and 1.inv();
    }
    
    /**
     * Entries no larger than `maxSize` go into the LRU. There the size is added, a replaced
     * entry's size is subtracted and its removal reported with the newcomer, and the cache is
     * trimmed. A larger entry removes any LRU entry under the key, so `getCacheEntry` cannot
     * return the older value, and is stored in the weak cache instead. For example, with `maxSize`
     * 100, size 150 goes to the weak cache.
     */
    override fun putEntry(key: CacheKey, o1: LoadedImage, o2: Map<*, *>, size: Long): Unit {
        val _this: BoundedLruCache = this.secondary as BoundedLruCache;
        val _maxSize: Long = _this.maxSize;
        val _map: LinkedHashMap<CacheKey?, CacheEntry?> = _this.entries as LinkedHashMap<CacheKey?, CacheEntry?>;
        if (size <= _maxSize) {
            val entry: CacheEntry = CacheEntry(o1, o2, size);
            val previous: CacheEntry? = _map.put(key, entry);
            _this.totalSize = _this.currentSize() + _this.sizeOf(key, entry);
            if (previous != null) {
                _this.totalSize = _this.currentSize() - _this.sizeOf(key, previous);
                _this.onEntryRemoved(key, previous, entry);
            }
            _this.trimToSize(_this.maxSize);
        } else {
            val removed: CacheEntry? = _map.remove(key);
            if (removed != null) {
                _this.totalSize = _this.currentSize() - _this.sizeOf(key, removed);
                _this.onEntryRemoved(key, removed, null);
            }
            (this.primary as WeakImageCache).put(key, o1, o2, size);
        }
    }
    
    /**
     * Removes only from the LRU, adjusting size and reporting the removal. Returns whether an
     * entry was present; the weak cache is untouched.
     */
    override fun evict(key: CacheKey): Boolean {
        val _this: BoundedLruCache = this.secondary as BoundedLruCache;
        val removed: Any? = (_this.entries as LinkedHashMap<Any?, Any?>).remove(key);
        if (removed != null) {
            _this.totalSize = _this.currentSize() - _this.sizeOf(key, removed);
            _this.onEntryRemoved(key, removed, null);
        }
        return removed != null;
    }
    
    /**
     * The parameters are index, size, flags and timestamp, but MediaCodec takes offset, size, time
     * and flags, so `p2` and `p3` are swapped in the call and the offset is fixed at 0.
     */
    override fun queueInput(p0: Int, p1: Int, p2: Int, p3: Long): Unit {
        (this.primary as MediaCodec).queueInputBuffer(p0, 0, p1, p3, p2);
    }
    
    /**
     * Uses offset 0 with the crypto info carried by `p1`; `p2` is the presentation time and `p3`
     * the flags.
     */
    override fun queueSecureInput(p0: Int, p1: CryptoData, p2: Long, p3: Int): Unit {
        val _i: MediaCodec.CryptoInfo = p1.cryptoInfo;
        (this.primary as MediaCodec).queueSecureInputBuffer(p0, 0, _i, p2, p3);
    }
    
    /**
     * Returns the buffer to the codec without rendering it.
     */
    override fun releaseOutput(p0: Int): Unit {
        (this.primary as MediaCodec).releaseOutputBuffer(p0, false);
    }
    
    /**
     * Renders the buffer at timestamp `p1` before returning it to the codec.
     */
    override fun releaseOutputAt(p0: Int, p1: Long): Unit {
        (this.primary as MediaCodec).releaseOutputBuffer(p0, p1);
    }
    
    /**
     * A zero timeout polls without waiting, so -1 (`INFO_TRY_AGAIN_LATER`) comes back when no
     * input buffer is free.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (this.primary as MediaCodec).dequeueInputBuffer(0L);
    }
    
    /**
     * Other status codes, such as -2 for format changed or -1 for try again later, go back to the
     * caller.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var index: Int;
        // -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED, which is skipped.
        do {
            index = (this.primary as MediaCodec).dequeueOutputBuffer(info, 0L);
        } while (index == -3);
        return index;
    }
    
    override fun flush(): Unit {
        (this.primary as MediaCodec).flush();
    }
    
    override fun getInputBuffer(index: Int): ByteBuffer? {
        return (this.primary as MediaCodec).getInputBuffer(index);
    }
    
    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return (this.primary as MediaCodec).getOutputBuffer(index);
    }
    
    override fun getOutputFormat(): MediaFormat {
        return (this.primary as MediaCodec).getOutputFormat();
    }
    
    override fun detachOutputSurface(): Unit {
        (this.primary as MediaCodec).detachOutputSurface();
    }
    
    /**
     * `stop` is called only on API 30 to 32. The finally block ensures the loudness registration
     * is undone on API 35 and later, and the codec is released, even if `stop` throws.
     */
    override fun release(): Unit {
        val registry: LoudnessCodecRegistry? = this.secondary as LoudnessCodecRegistry?;
        val codec: MediaCodec = this.primary as MediaCodec;
        try {
            if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) {
                codec.stop();
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && registry != null) {
                registry.unregisterCodec(codec);
            }
            codec.release();
        }
    }
    
    /**
     * Finds the highest-index sparse-map entry whose value is this exact holder, marks it DELETED
     * and flags the map for later compaction. It then removes the holder's record and returns it
     * to the pool with its flags and infos cleared.
     */
    fun removeEntry(holder: ItemHolder?): Unit {
        val _w: SparseLongMap = this.secondary as SparseLongMap;
        for (i: Int in _w.size() - 1 downTo 0) {
            if (holder !== _w.valueAt(i)) continue;
            val _ts: Array<Any?> = _w.values;
            val current: Any? = _ts[i];
            val deleted: Any = SparseMarkers.DELETED;
            if (current !== deleted) {
                _ts[i] = deleted;
                _w.garbage = true;
            }
            break;
        }
        val _e0: InfoRecord? = (this.primary as SimpleMap).remove(holder) as InfoRecord?;
        if (_e0 != null) {
            _e0.flags = 0;
            _e0.preInfo = null;
            _e0.postInfo = null;
            InfoRecord.pool.release(_e0);
        }
    }
    
    /**
     * Kind 21 removes the listener from a sync listener set and any other kind from a watch
     * listener set, each under that set's own lock.
     */
    override fun removeListener(i: RemovalSource?): Unit {
        when (this.kind) {
            21 -> {
                val _o: SyncListenerSet = this.primary as SyncListenerSet;
                val listener: ChangeListener = this.secondary as ChangeListener;
                synchronized(_o.lock) {
                    _o.listeners.remove(listener);
                }
            }
            else -> {
                val _h: WatchListenerSet = this.primary as WatchListenerSet;
                val listener: ChangeListener = this.secondary as ChangeListener;
                synchronized(_h.lock) {
                    _h.listeners.remove(listener);
                }
            }
        }
    }
    
    /**
     * History screens also receive the shared-element scope from `primary`; both screens get the
     * navigation host from `secondary` and full width.
     */
    @Composable
    override fun renderChild(scope: ChildStackScope, child: ChildItem<*>): Unit {
        when (val instance = child.instance as RootChild) {
            is HistoryChild -> HistoryScreen(this.primary as SharedElementScope, instance.component, this.secondary as NavigationHost, Modifier.fillMaxWidth(1.0f));
            is SearchChild -> SearchScreen(instance.component, this.secondary as NavigationHost, Modifier.fillMaxWidth(1.0f));
        }
    }
    
    fun setCallback(callback: EventCallback?): Unit {
        this.secondary = callback;
    }
    
    /**
     * Emits `true` on the pager's signals; kind 7 only.
     */
    override fun setEndOfStream(): Unit {
        (this.secondary as Pager).signals.emit(true);
    }
    
    /**
     * Wraps the callback in a forwarder tied to this adapter; the codec invokes it on `p1`'s
     * thread.
     */
    override fun setFrameRenderedListener(p0: FrameRenderedCallback, p1: Handler): Unit {
        val listener: FrameRenderedForwarder = FrameRenderedForwarder(this, p0, 1);
        (this.primary as MediaCodec).setOnFrameRenderedListener(listener, p1);
    }
    
    override fun setOutputSurface2(p0: Surface): Unit {
        (this.primary as MediaCodec).setOutputSurface(p0);
    }
    
    override fun setParameters(p0: Bundle?): Unit {
        (this.primary as MediaCodec).setParameters(p0);
    }
    
    fun setPrimaryBytes(p0: ByteArray?): Unit {
        this.primary = p0;
    }
    
    override fun setScalingMode(p0: Int): Unit {
        (this.primary as MediaCodec).setVideoScalingMode(p0);
    }
    
    fun setSecondaryBytes(p0: ByteArray?): Unit {
        this.secondary = p0;
    }
    
    /**
     * Emits on the event bus held by the kind 7 constructor.
     */
    override fun signalEnd(): Unit {
        (this.primary as EventBus).emit(Unit);
    }
    
    /**
     * Either half may be null if the matching setter was never called or was given null.
     */
    fun toBytePair(): BytePair {
        return BytePair(this.primary as ByteArray?, this.secondary as ByteArray?);
    }
    
    /**
     * Hands over the same two list objects, not copies.
     */
    fun toUrlParts(): FormData {
        return FormData(this.primary as ArrayList<Any?>, this.secondary as ArrayList<Any?>);
    }
    
    override fun trimTo(size: Long): Unit {
        (this.secondary as BoundedLruCache).trimToSize(size);
    }
    
    /**
     * Ignores unknown ids. The new attachment keeps the old attached and active flags, so changing
     * configs does not change state. Replacing an existing key leaves its insertion position
     * unchanged.
     */
    fun updateEntry(useCaseId: String, sessionConfig: SessionConfig?, useCaseConfig: UseCaseConfig?, streamSpec: StreamSpec?, list: MutableList<*>?): Unit {
        val _a0: LinkedHashMap<String, UseCaseAttachment> = this.secondary as LinkedHashMap<String, UseCaseAttachment>;
        if (!_a0.containsKey(useCaseId)) return;
        val updated: UseCaseAttachment = UseCaseAttachment(sessionConfig, useCaseConfig, streamSpec, list);
        val previous: UseCaseAttachment = _a0.get(useCaseId)!!;
        updated.attached = previous.attached;
        updated.active = previous.active;
        _a0.put(useCaseId, updated);
    }
    
    /**
     * Copies the current viewer state with a painter built from the image, or none when the image
     * is null, and publishes the copy by assigning it to `uiState`.
     */
    override fun updateState(image: LoadedImage?): Unit {
        val _o: ImageViewerModel = this.primary as ImageViewerModel;
        val state: ViewerState = ViewerStateCopier.copy(_o.uiState.value as ViewerState, null, 0L,
                if (image != null) ImagePainters.toPainter(image, (this.secondary as PainterSource).context, 1) else null, 3);
        _o.uiState.value = state;
    }
}
