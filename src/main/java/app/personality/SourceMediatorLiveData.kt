/*
 * Holds one switchable source: d reads the current source's value, or defaultValue while none is
 * set. g and h walk the entries in sources, passing each entry to f or i on its a. setSource
 * removes the previous source's entry from sources and passes it to i. It then stores the new
 * source and posts the remaining work to the main thread.
 */
package app.personality

import app.camera.dispatch.RunnableDispatcher
import androidx.lifecycle.M_2
import androidx.lifecycle.N_2
import androidx.lifecycle.O
import mapping.ValueMapper
import s1.f_2

class SourceMediatorLiveData(
    @JvmField val defaultValue: Any?,
) : O(0) {

    @JvmField
    var source: O? = null

    @JvmField
    var sources = f_2()

    @JvmField
    val lock = ValueMapper(1)

    @JvmField
    val initialValue: Any? = defaultValue

    /**
     * The value comes from the source stored at call time, so it changes as soon as setSource
     * assigns it.
     */
    override fun d(): Any? {
        val src: M_2? = source
        if (src == null) return defaultValue
        val value = src.d()
        lock.javaClass
        return value
    }

    public override fun g() {
        for (entry in sources) {
            val liveDataSource = (entry as Map.Entry<*, *>).value as N_2
            liveDataSource.a.f(liveDataSource)
        }
    }

    public override fun h() {
        for (entry in sources) {
            val liveDataSource = (entry as Map.Entry<*, *>).value as N_2
            liveDataSource.a.i(liveDataSource)
        }
    }

    fun setSource(liveDataSource: O) {
        val existing = source
        if (existing != null) {
            // Only the previous source's entry is removed and passed to i. If that source had no
            // entry, nothing else happens.
            val removed = sources.c(existing) as N_2?
            if (removed != null) {
                removed.a.i(removed)
            }
        }
        source = liveDataSource

        // The new source reaches RunnableDispatcher with kind 16 only when the posted runnable
        // runs, later than the assignment above.
        AppUtils.postToMainThread(
            RunnableDispatcher(
                16,
                this,
                liveDataSource,
            ),
        )
    }
}
