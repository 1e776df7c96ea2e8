/*
 * Each instance holds two untyped fields, owner and delegate, and each method casts them to the
 * type it needs, so an instance works only with the methods that match how its constructor filled
 * them. A wrong pairing fails with a ClassCastException at the first cast. The methods cover
 * several unrelated jobs: routing Crashlytics analytics events, bridging an AndroidX lifecycle to
 * an Essenty one, sending or deleting cached crash reports, limiting subcompose slot reuse, and
 * converting Retrofit bodies through a Gson adapter. Others trim stack traces, replace coroutine
 * jobs under a Mutex, and keep an undo history of pending values. The rest guard a token store
 * with a lock, query Room work tags, and cache an InputMethodManager.
 */
package app.util2

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet as N0_2
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy as O0_2
import K9.F
import androidx.compose.runtime.MutableState as m0
import androidx.compose.runtime.mutableStateOf
import okhttp3.internal.readBomAsCharset
import okhttp3.ResponseBody as M_2
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.collection.MutableObjectIntMap as J_2
import e2.x_2
import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Executor
import androidx.work.impl.model.WorkGenerationalId as j_2
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger as n_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job as j0_2
import kotlinx.coroutines.Job as q0_2
import kotlinx.coroutines.Job as z0_2
import v2.I_2
import com.google.gson.TypeAdapter as G_2
import com.google.gson.JsonIOException as t_2
import F8.onStateEvent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.StartStopToken
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SharedHelper : StackTraceTrimmingStrategy, Lifecycle, CallAdapter<Any?, Any?>, Converter<Any?, Any?>, SuccessContinuation<Any?, Any?>, O0_2 {

    /**
     * First storage slot. Depending on the method it is read as a lifecycle, Task, Type,
     * WorkDatabase, View, CoroutineScope, Job, history object or strategy array.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Second storage slot. It may hold a lock, Mutex, subscription map, Gson adapter, executor,
     * cached InputMethodManager, pending-value state or Job.
     */
    @JvmField
    var delegate: Any? = null

    @Suppress("unused")
    constructor(defaultState: Any?, secondApplication: Any?) {
        this.owner = defaultState
        this.delegate = secondApplication
    }

    constructor() {
        owner = null
    }

    /**
     * Leaves delegate null. adapt then returns calls unwrapped, and inputMethodManager fills
     * delegate on first use.
     */
    constructor(owner: Any?) {
        this.owner = owner
    }

    // The kind selects which pair of values backs this instance.
    constructor(kind: Int) {
        // Kind 13 leaves owner null, which is the empty-job state expected by the Mutex-guarded
        // suspend methods. Any unlisted kind pairs a history with a null pending value for
        // updateValue and archiveCurrentValue.
        when (kind) {
            8 -> {
                owner = LinkedHashMap<Any?, Any?>()
                delegate = LinkedHashMap<Any?, Any?>()
            }
            10 -> {
                owner = F(12)
                delegate = x_2(16)
            }
            13 -> {
                delegate = Mutex()
            }
            else -> {
                owner = L2.x_2(0.toByte(), 1)
                delegate = mutableStateOf<Any?>(null)
            }
        }
    }

    /**
     * The fresh Any() serves only as the monitor shared by the synchronized token-store methods.
     */
    constructor(tokens: d7.k_2) {
        owner = tokens
        delegate = Any()
    }

    /**
     * Logs at VERBOSE, then routes the event by the "_o" param. "clx" goes to owner and any other
     * origin goes to delegate. A Bundle without "name" is dropped, and missing params become an
     * empty Bundle.
     */
    fun onAnalyticsMessage(caseValue: Int, extras: Bundle) {
        var tempOwner: AnalyticsEventReceiver? = null
        val tempMsg = String.format(
            Locale.US,
            "Analytics listener received message. ID: %d, Extras: %s",
            caseValue,
            extras
        )
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", tempMsg, null)
        }
        val tempName = extras.getString("name")
        if (tempName != null) {
            var tempParam = extras.getBundle("params")
            if (tempParam == null) {
                tempParam = Bundle()
            }
            val origin = tempParam.getString("_o")
            if ("clx" == origin) {
                tempOwner = owner as n_2?
            } else {
                tempOwner = delegate as BreadcrumbAnalyticsEventReceiver?
            }
            if (tempOwner != null) {
                tempOwner.onEvent(tempName, tempParam)
            }
        }
    }

    /**
     * The callback-to-observer map in delegate blocks double subscription. The observer is stored
     * before it is added to the lifecycle, so unsubscribe can always find it.
     */
    override fun subscribe(callback: Lifecycle.Callbacks) {
        if ((delegate as HashMap<*, *>).containsKey(callback)) {
            throw IllegalStateException("Already subscribed")
        }
        val observer =
            F8.a_2(callback) { _, event ->
                callback.onStateEvent(this, event)
            }
        @Suppress("UNCHECKED_CAST")
        (delegate as HashMap<Lifecycle.Callbacks, F8.a_2>)[callback] = observer
        (owner as androidx.lifecycle.Lifecycle).addObserver(observer)
    }

    /**
     * Calling this with a callback that was never subscribed does nothing, because remove returns
     * null.
     */
    override fun unsubscribe(callbacks: Lifecycle.Callbacks) {
        ((delegate as HashMap<*, *>).remove(callbacks) as androidx.lifecycle.LifecycleObserver?)?.let {
            (owner as androidx.lifecycle.Lifecycle).removeObserver(it)
        }
    }

    /**
     * Maps by the ordinal of the AndroidX state, whose enum order is DESTROYED, INITIALIZED,
     * CREATED, STARTED, RESUMED. For example, ordinal 3 gives STARTED.
     */
    override val state: Lifecycle.State get() {
        return when ((owner as androidx.lifecycle.Lifecycle).currentState.ordinal) {
            0 -> {
                Lifecycle.State.DESTROYED
            }
            1 -> {
                Lifecycle.State.INITIALIZED
            }
            2 -> {
                Lifecycle.State.CREATED
            }
            3 -> {
                Lifecycle.State.STARTED
            }
            4 -> {
                Lifecycle.State.RESUMED
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A true argument completes dataCollection.i and then chains the owner Task on the executor
     * from e.a, continuing with u0.g_2. False deletes the cached files, completes q and returns an
     * already-finished Task.
     */
    override fun then(e: Any?): Task<Any?> {
        val enabled = e as Boolean
        val tempOwner = (delegate as ua.l_2)
        if (enabled) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val dataCollection = tempOwner.b
            if (!enabled) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (dataCollection.i as TaskCompletionSource<Any?>).trySetResult(null)

            @Suppress("UNCHECKED_CAST")
            val re = owner as Task<Any?>
            return re.onSuccessTask(
                tempOwner.e.a,
                u0.g_2(this)
            )
        }
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
        }
        // Only the files of g.c accepted by the filter r are deleted here. The boolean results of
        // delete are ignored.
        val eventFiles = Aa.e_2.k(
            (tempOwner.g.c as File).listFiles(
                ua.l_2.r
            )
        )
        for (eventFile in eventFiles) {
            eventFile.delete()
        }

        // delete all contents of cache directories
        val fileStore = (tempOwner.m.b as Aa.c_2).b
        Aa.c_2.a(Aa.e_2.k((fileStore.e as File).listFiles()))
        Aa.c_2.a(Aa.e_2.k((fileStore.f as File).listFiles()))
        Aa.c_2.a(Aa.e_2.k((fileStore.g as File).listFiles()))
        // q is completed only after every listed file and directory has been processed.
        tempOwner.q.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * counts is cleared on each call, so limits never carry over between passes. With nine ids of
     * one type, the first seven in list order are kept and the last two are removed from slotIds.
     */
    override fun getSlotsToRetain(slotIds: N0_2) {
        val counts = delegate as J_2<Any?>
        counts.clear()
        val ids = slotIds.toList()
        val elements = ids
        var index = 0

        // The walk runs over a copy of the ids, so slotId can be removed and the walk go on.
        while (index < ids.size) {
            val next = index + 1
            val slotId: Any? = elements[index]
            // The same b key decides compatibility in areCompatible, so reuse limits and matching
            // agree.
            val type = (owner as I_2).b(slotId)
            var count = counts.getOrDefault(type, 0)
            // At most seven slots of one type are kept for reuse.
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                count++
                counts.set(type, count)
            }
            index = next
        }
    }

    override fun convert(value: Any?): Any? {
        val body = value as M_2
        var reader: java.io.Reader? = null
        // With no content type, the
        // charset falls back to bf.a_2.a.
        if (reader == null) {
            val source = body.source()
            val contentType = body.contentType()
            // The charset comes from the content type, or UTF-8 when there is none. A byte-order
            // mark in the body overrides either choice.
            val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            reader = java.io.InputStreamReader(source.inputStream(), source.readBomAsCharset(charset))
        }
        val jsonReader = JsonReader(reader)
        // LEGACY_STRICT keeps Gson's older, mostly strict parsing rather than lenient mode.
        jsonReader.setStrictness(Strictness.LEGACY_STRICT)
        try {
            val result = (delegate as G_2<*>).read(jsonReader)
            // Trailing tokens after the value are rejected, so a body holding two concatenated
            // documents fails instead of silently losing the second.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw t_2("JSON document was not fully consumed.")
            }
            return result
        } finally {
            // The body is closed whether reading succeeds or throws.
            body.close()
        }
    }

    override fun adapt(call: Call<Any?>): Any {
        val directExecutor = (delegate as Executor?)
        // Calls are wrapped in Zg.p_2 with the executor only when delegate holds one. Otherwise
        // Retrofit receives the raw Call.
        return if (directExecutor != null) Zg.p_2(directExecutor, call) else call
    }

    /**
     * Traces of 1024 frames or fewer are returned as is. Longer ones go through the first strategy
     * in owner, then through the MiddleOutStrategy in delegate if still over 1024. For example,
     * 3000 frames cut to 1500 by the first strategy are then trimmed middle-out.
     */
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val maxDepth = 1024
        if (elements.size <= maxDepth) {
            return elements
        }
        @Suppress("UNCHECKED_CAST")
        val strategies = owner as Array<StackTraceTrimmingStrategy>
        var trimmed = elements
        for (i in 0 until 1) {
            val cleaner = strategies[i]
            if (trimmed.size <= maxDepth) {
                break
            }
            trimmed = cleaner.getTrimmedStackTrace(elements)
        }

        return if (trimmed.size > maxDepth) {
            (delegate as MiddleOutStrategy).getTrimmedStackTrace(trimmed)
        } else {
            trimmed
        }
    }

    fun cleanup() {
    }

    /**
     * Two slots count as compatible exactly when b returns equal values for both ids.
     */
    override fun areCompatible(first: Any?, second: Any?): Boolean {
        return (owner as I_2).b(first) == (owner as I_2).b(second)
    }

    /**
     * Retrofit reads this as the response type, which was stored in owner at construction.
     */
    override fun responseType(): Type {
        return owner as Type
    }

    /**
     * Drops the stored job without cancelling it, unlike clearCallbacksSuspend. Unlocking in
     * finally releases the Mutex even if the body throws.
     */
    suspend fun clearSuspend() {
        val mutex = delegate as Mutex
        mutex.lock(null)
        try {
            owner = null
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Cancels before clearing, so no job keeps running untracked.
     */
    suspend fun clearCallbacksSuspend() {
        val mutex = delegate as Mutex
        mutex.lock(null)
        try {
            val job: j0_2? = owner as j0_2?
            if (job != null) {
                job.cancel(null)
            }
            owner = null
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * A non-null pending value is pushed onto the undo stack c after the redo stack d is cleared.
     * The oldest entries at index 0 are dropped until the stacks fit within b. For example, with b
     * = 3 and three undo entries, one is removed and the push leaves three.
     */
    fun archiveCurrentValue() {
        @Suppress("UNCHECKED_CAST")
        val state = delegate as m0<N2.d_2?>
        // Reads the pending value without registering a snapshot read.
        val value = Snapshot.withoutReadObservation {
            state.value
        }
        if (value != null) {
            val history = owner as L2.x_2
            @Suppress("UNCHECKED_CAST")
            val redoStack = history.d as SnapshotStateList<N2.d_2>
            redoStack.clear()
            var undoStack: SnapshotStateList<N2.d_2>
            while (true) {
                @Suppress("UNCHECKED_CAST")
                undoStack = history.c as SnapshotStateList<N2.d_2>
                val size = undoStack.size
                if (redoStack.size + size <= history.b - 1) {
                    break
                }
                undoStack.removeAt(0)
            }
            undoStack.add(value)
        }
        // The pending value is cleared even when nothing was archived.
        state.value = null
    }

    /**
     * All four token-store methods lock the same delegate monitor, so reads and removals on owner
     * never interleave.
     */
    fun getItemsFor(workSpecId: String): List<*> = synchronized(delegate as Any) {
        (owner as d7.k_2).z(workSpecId)
    }

    fun hasEntry(key: j_2): Boolean = synchronized(delegate as Any) {
        ((owner as d7.k_2).x as LinkedHashMap<*, *>).containsKey(key)
    }

    fun removeEntry(key: j_2): StartStopToken? = synchronized(delegate as Any) {
        ((owner as d7.k_2).x as LinkedHashMap<*, *>).remove(key) as StartStopToken?
    }

    fun takeEntry(key: j_2): StartStopToken? = synchronized(delegate as Any) {
        (owner as d7.k_2).C(key)
    }

    /**
     * Returns each distinct tag once. An unknown id yields an empty list.
     */
    fun queryTags(id: String): ArrayList<String> {
        val statement = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        statement.bindString(1, id)
        val database: WorkDatabase = owner as WorkDatabase_Impl
        // Room's check here rejects calls made from inside a suspending transaction on this
        // thread.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = database.query(statement, null)
        try {
            val tags = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                tags.add(
                    cursor.getString(0)
                )
            }
            return tags
        } finally {
            // The cursor is closed and the statement returned to Room's pool even when reading
            // fails.
            cursor.close()
            statement.release()
        }
    }

    /**
     * The manager is looked up once from the view's context and then cached in delegate, so the
     * first call requires owner to be a View.
     */
    fun inputMethodManager(): InputMethodManager {
        var inputMethodManager = delegate as InputMethodManager?
        if (inputMethodManager == null) {
            val view = this.owner as View
            inputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            delegate = inputMethodManager
        }
        return inputMethodManager
    }

    fun restartInput() {
        inputMethodManager().restartInput(owner as View)
    }

    /**
     * With no pending value, the new one becomes pending. Otherwise me.a_2.N tries to merge the
     * two. A non-null merge result replaces the pending value, and a null one archives the old
     * value before the new one takes its place.
     */
    fun updateValue(newValue: N2.d_2) {
        @Suppress("UNCHECKED_CAST")
        val state = delegate as m0<N2.d_2?>
        // Reads the pending value without registering a snapshot read.
        val oldValue = Snapshot.withoutReadObservation {
            state.value
        }
        if (oldValue == null) {
            state.value = newValue
            return
        }
        val mergedValue = me.a_2.N(oldValue, newValue)
        if (mergedValue != null) {
            state.value = mergedValue
            return
        }
        archiveCurrentValue()
        state.value = newValue
    }

    /**
     * Under the Mutex, the current job is cancelled and the block's result is stored as the new
     * job. Concurrent callers therefore run one at a time and only the latest job survives. The
     * block must return a Job or null, or the cast fails.
     */
    suspend fun invokeAndRelease(block: () -> Any?) {
        val mutex = delegate as Mutex
        mutex.lock(null)
        try {
            val job: j0_2? = owner as j0_2?
            if (job != null) {
                job.cancel(null)
            }
            owner = block.invoke() as j0_2?
        } finally {
            mutex.unlock(null)
        }
    }

    companion object {
        /** Cancels the pending job and launches [block] on the scope after a five-second delay. */
        @JvmStatic
        fun restartDelayed(helper: SharedHelper, block: () -> Any?) {
            val delay = 5.toDuration(DurationUnit.SECONDS)
            val job: q0_2? = helper.delegate as z0_2?
            if (job != null) {
                job.cancel(null)
            }
            // delay is cancellable, so a job cancelled during the wait never reaches block.
            val task: suspend CoroutineScope.() -> Unit = { delay(delay); block() }
            helper.delegate = (helper.owner as CoroutineScope).launch(block = task)
        }
    }
}
