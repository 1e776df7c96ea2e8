package app.util2

import F3.N0_2
import F3.O0_2
import K9.F
import W2.m0
import W2.z_2
import Wf.K_2
import Wf.M_2
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import e2.J_2
import e2.x_2
import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Executor
import app.util2.j_2
import app.util2.n_2
import app.context.D_2
import app.context.j0_2
import app.context.q0_2
import app.context.z0_2
import v2.I_2
import xb.G_2
import xb.t_2

/**
 * Every instance holds two untyped slots, owner and delegate; which constructor built it decides
 * their types, and each method casts them to what it expects.
 */
class SharedHelper : Da.a_2, F8.d_2, Zg.g_2<Any?, Any?>, Zg.n_2<Any?, Any?>, O9.h_2<Any?, Any?>, O0_2 {

    @JvmField
    var owner: Any? = null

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

    constructor(owner: Any?) {
        this.owner = owner
    }

    // The kind selects which pair of values backs this instance.
    constructor(kind: Int) {
        // Kind 13 leaves owner null, and any kind other than 8, 10 or 13 falls to the else branch.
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
                delegate = wf.d_2.a()
            }
            else -> {
                owner = L2.x_2(0.toByte(), 1)
                delegate = z_2.u(null)
            }
        }
    }

    constructor(tokens: d7.k_2) {
        owner = tokens
        // This plain object serves only as the lock for the synchronized methods below.
        delegate = Any()
    }

    fun onAnalyticsMessage(caseValue: Int, extras: Bundle) {
        var tempOwner: sa.b_2? = null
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
            // A missing params bundle is treated as empty, so its origin is null and the message
            // goes to delegate.
            if (tempParam == null) {
                tempParam = Bundle()
            }
            val origin = tempParam.getString("_o")
            // Only params whose "_o" equals "clx" go to owner; everything else, including a
            // missing "_o", goes to delegate.
            if ("clx" == origin) {
                tempOwner = owner as n_2?
            } else {
                tempOwner = delegate as Ca.a_2?
            }
            if (tempOwner != null) {
                tempOwner.f(tempParam, tempName)
            }
        }
    }

    override fun m(callback: F8.b_2) {
        // Subscribing the same callback twice throws; the map keeps each observer so that g can
        // remove it later.
        if ((delegate as HashMap<*, *>).containsKey(callback)) {
            throw IllegalStateException("Already subscribed")
        }
        val observer =
            F8.a_2(callback) { _, event ->
                callback.onStateEvent(this, event)
            }
        @Suppress("UNCHECKED_CAST")
        (delegate as HashMap<F8.b_2, F8.a_2>)[callback] = observer
        (owner as androidx.lifecycle.x_2).a(observer)
    }

    override fun g(callbacks: F8.b_2) {
        ((delegate as HashMap<*, *>).remove(callbacks) as androidx.lifecycle.D_2?)?.let {
            (owner as androidx.lifecycle.x_2).d(it)
        }
    }

    override fun getState(): F8.c_2 {
        // Ordinals 0 to 4 map in order to DESTROYED through RESUMED, and any other ordinal throws.
        return when ((owner as androidx.lifecycle.x_2).b().ordinal) {
            0 -> {
                F8.c_2.DESTROYED
            }
            1 -> {
                F8.c_2.INITIALIZED
            }
            2 -> {
                F8.c_2.CREATED
            }
            3 -> {
                F8.c_2.STARTED
            }
            4 -> {
                F8.c_2.RESUMED
            }
            else -> throw Ce.g_2()
        }
    }

    override fun h(e: Any?): O9.t_2<Any?> {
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
            (dataCollection.i as O9.j_2).c(null)

            @Suppress("UNCHECKED_CAST")
            val re = owner as O9.t_2<Any?>
            return re.l(
                tempOwner.e.a,
                u0.g_2(this)
            )
        }
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
        }
        // Only files accepted by the ua.l_2.r filter are deleted here; the three cache directories
        // below are emptied entirely.
        @Suppress("UNCHECKED_CAST")
        val eventFiles = Aa.e_2.k(
            (tempOwner.g.c as File).listFiles(
                ua.l_2.r
            )
        ) as List<File>
        for (eventFile in eventFiles) {
            eventFile.delete()
        }

        // delete all contents of cache directories
        val fileStore = (tempOwner.m.b as Aa.c_2).b
        Aa.c_2.a(Aa.e_2.k((fileStore.e as File).listFiles()))
        Aa.c_2.a(Aa.e_2.k((fileStore.f as File).listFiles()))
        Aa.c_2.a(Aa.e_2.k((fileStore.g as File).listFiles()))
        tempOwner.q.c(null)
        return De.I_2.s(null)
    }

    override fun c(slotIds: N0_2) {
        val counts = delegate as J_2
        // Counts restart at zero on every call, so the limit applies per pass.
        counts.a()
        val ids = slotIds.x
        val elements = ids.b
        val metadata = ids.c
        var index = ids.e

        // Int.MAX_VALUE ends the walk. The next index is read before slotId can be removed, so the
        // walk can go on after removal.
        while (index != Int.MAX_VALUE) {
            val next = ((metadata[index] shr 31) and 0x7fffffffL).toInt()
            val slotId: Any? = elements[index]
            val type = (owner as I_2).b(slotId)
            val found = counts.d(type)
            var count = if (found >= 0) counts.c[found] else 0
            // At most seven slots of one type are kept for reuse.
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                count++
                counts.h(count, type)
            }
            index = next
        }
    }

    override fun b(value: Any?): Any? {
        val body = value as M_2
        var reader = body.x
        // The reader is cached on the body, so later reads reuse it. With no content type, the
        // charset falls back to bf.a_2.a.
        if (reader == null) {
            val source = body.d0()
            val contentType = body.d()
            val charset = contentType?.a(bf.a_2.a) ?: bf.a_2.a
            reader = K_2(source, charset)
            body.x = reader
        }
        val jsonReader = Eb.a_2(reader)
        jsonReader.s0(2)
        try {
            val result = (delegate as G_2<*>).read(jsonReader)
            // Trailing content after the value makes this throw, and the body is closed either
            // way.
            if (jsonReader.p0() != 10) {
                throw t_2("JSON document was not fully consumed.")
            }
            return result
        } finally {
            body.close()
        }
    }

    override fun adapt(call: Zg.e_2<Any?>): Any {
        val directExecutor = (delegate as Executor?)
        // Without an executor, the call is returned unchanged.
        return if (directExecutor != null) Zg.p_2(directExecutor, call) else call
    }

    override fun d(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // 1000 frames are returned as they are. 2000 frames go to strategies[0], and then to
        // delegate if still over 1024.
        val maxDepth = 1024
        if (elements.size <= maxDepth) {
            return elements
        }
        @Suppress("UNCHECKED_CAST")
        val strategies = owner as Array<Da.a_2>
        var trimmed = elements
        for (i in 0 until 1) {
            val cleaner = strategies[i]
            if (trimmed.size <= maxDepth) {
                break
            }
            trimmed = cleaner.d(elements)
        }

        return if (trimmed.size > maxDepth) {
            (delegate as Ma.f_2).d(trimmed)
        } else {
            trimmed
        }
    }

    fun cleanup() {
    }

    override fun a(first: Any?, second: Any?): Boolean {
        // Two values are equal when I_2.b maps them to the same key.
        return (owner as I_2).b(first) == (owner as I_2).b(second)
    }

    override fun responseType(): Type {
        return owner as Type
    }

    suspend fun clearSuspend() {
        val mutex = delegate as wf.c_2
        // The lock is released in finally even if the body throws.
        mutex.e(null)
        try {
            owner = null
        } finally {
            mutex.g(null)
        }
    }

    suspend fun clearCallbacksSuspend() {
        val mutex = delegate as wf.c_2
        mutex.e(null)
        try {
            val job: j0_2? = owner as j0_2?
            if (job != null) {
                job.d(null)
            }
            owner = null
        } finally {
            mutex.g(null)
        }
    }

    fun archiveCurrentValue() {
        @Suppress("UNCHECKED_CAST")
        val state = delegate as m0<N2.d_2?>
        // Reads the pending value without registering a snapshot read.
        val snapshot = K9.E_2.l()
        val readObserver = snapshot?.e()
        val previous = K9.E_2.o(snapshot)
        val value = try {
            state.value
        } finally {
            K9.E_2.q(snapshot, previous, readObserver)
        }
        if (value != null) {
            val history = owner as L2.x_2
            @Suppress("UNCHECKED_CAST")
            val redoStack = history.d as g3.r_2<N2.d_2>
            // Archiving a new value drops any redo history.
            redoStack.clear()
            var undoStack: g3.r_2<N2.d_2>
            while (true) {
                @Suppress("UNCHECKED_CAST")
                undoStack = history.c as g3.r_2<N2.d_2>
                val size = undoStack.size
                // Entries are dropped until undo plus redo leaves room for one more under
                // history.b. With b = 10 and redo empty, undo shrinks to at most 9 before the add,
                // so it holds at most 10.
                if (redoStack.size + size <= history.b - 1) {
                    break
                }
                De.x_2.c0(undoStack)
            }
            undoStack.add(value)
        }
        // The pending value is cleared even when it was null.
        state.value = null
    }

    /**
     * Every access to the d7.k_2 is guarded by the lock object held in delegate.
     */
    fun getItemsFor(workSpecId: String): List<*> = synchronized(delegate as Any) {
        (owner as d7.k_2).z(workSpecId)
    }

    fun hasEntry(key: j_2): Boolean = synchronized(delegate as Any) {
        ((owner as d7.k_2).x as LinkedHashMap<*, *>).containsKey(key)
    }

    fun removeEntry(key: j_2): d7.j_2? = synchronized(delegate as Any) {
        ((owner as d7.k_2).x as LinkedHashMap<*, *>).remove(key) as d7.j_2?
    }

    fun takeEntry(key: j_2): d7.j_2? = synchronized(delegate as Any) {
        (owner as d7.k_2).C(key)
    }

    fun queryTags(id: String): ArrayList<String> {
        val statement = N6.r_2.i(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        statement.h(1, id)
        val database: WorkDatabase = owner as WorkDatabase_Impl
        database.b()
        val cursor: Cursor = database.m(statement, null)
        try {
            // The cursor and statement are released in finally, also when reading a row throws.
            val tags = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                tags.add(
                    cursor.getString(0)
                )
            }
            return tags
        } finally {
            cursor.close()
            statement.l()
        }
    }

    fun getInputMethodManager(): InputMethodManager {
        var inputMethodManager = delegate as InputMethodManager?
        if (inputMethodManager == null) {
            val view = this.owner as View
            inputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            delegate = inputMethodManager
        }
        return inputMethodManager
    }

    fun updateValue(newValue: N2.d_2) {
        @Suppress("UNCHECKED_CAST")
        val state = delegate as m0<N2.d_2?>
        // Reads the pending value without registering a snapshot read.
        val snapshot = K9.E_2.l()
        val readObserver = snapshot?.e()
        val previous = K9.E_2.o(snapshot)
        val oldValue = try {
            state.value
        } finally {
            K9.E_2.q(snapshot, previous, readObserver)
        }
        // With no pending value, the new one is stored directly. A non-null merge replaces it.
        // Otherwise the old value is archived, which also clears state, and then the new one is
        // stored.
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

    suspend fun invokeAndRelease(block: c0.i_2) {
        val mutex = delegate as wf.c_2
        mutex.e(null)
        try {
            val job: j0_2? = owner as j0_2?
            if (job != null) {
                job.d(null)
            }
            // The previous job is cancelled before the new one is stored, all under the mutex, so
            // only one job is kept.
            owner = block.invoke() as j0_2?
        } finally {
            mutex.g(null)
        }
    }

    companion object {
        /** Cancels the pending job and launches [block] on the scope after a five-second delay. */
        @JvmStatic
        fun restartDelayed(helper: SharedHelper, block: Se.a_2) {
            val delay = A8.n_2.C(5, cf.d_2.SECONDS)
            val job: q0_2? = helper.delegate as z0_2?
            if (job != null) {
                job.d(null)
            }
            val task = O0.d_2(delay, block, null)
            // Storing the new job in delegate lets the next call cancel it.
            helper.delegate = D_2.B(helper.owner as sf.d_2, null, null, task, 3)
        }
    }
}
