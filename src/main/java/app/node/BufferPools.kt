package app.node

import app.graphics.PooledBuffer
import java.util.WeakHashMap

/** The buffer pools of each owner, one per key, made on first use. */
object BufferPools {
    private val pools = WeakHashMap<Any, MutableMap<Any, PooledBuffer>>()

    @JvmStatic
    fun acquire(owner: Any, key: Any): Any = synchronized(pools) {
        pools.getOrPut(owner) { HashMap() }.getOrPut(key) { PooledBuffer() }
    }
}
