// Stands in for androidx.core's FontRequestWorker (androidx.core, Google Maven only): the typeface
// cache, the fetch executor, the replies waiting on each fetch, and the fetch itself. There is no font
// provider on this host, so a fetch makes the typeface of the family its query names ("name=X" or X)
// from the system fonts.
package androidx.core.provider

import android.content.Context
import android.graphics.Typeface
import androidx.collection.LruCache
import androidx.collection.SimpleArrayMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.function.Consumer

object FontRequestWorker {
    const val RESULT_OK = 0

    /** The font load failed (the reason a timed-out blocking fetch reports). */
    const val FAIL_REASON_FONT_LOAD_ERROR = -3

    class TypefaceResult(val typeface: Typeface?, val result: Int)

    @JvmField
    val sTypefaceCache = LruCache<String, Typeface>(16)

    @JvmField
    val DEFAULT_EXECUTOR_SERVICE: ExecutorService = ThreadPoolExecutor(
        0, 1, 10_000L, TimeUnit.MILLISECONDS, LinkedBlockingDeque(),
    ) { runnable -> Thread(runnable, "fonts-androidx").apply { priority = Thread.NORM_PRIORITY - 1 } }

    @JvmField
    val LOCK = Any()

    @JvmField
    val PENDING_REPLIES = SimpleArrayMap<String, ArrayList<Consumer<TypefaceResult>>>()

    fun createCacheId(requests: List<FontRequest>, style: Int): String =
        requests.joinToString(";") { "${it.id}-$style" }

    fun getFontSync(cacheId: String, context: Context, requests: List<FontRequest>, style: Int): TypefaceResult {
        sTypefaceCache.get(cacheId)?.let { return TypefaceResult(it, RESULT_OK) }
        val query = requests.firstOrNull()?.query ?: return TypefaceResult(null, FAIL_REASON_FONT_LOAD_ERROR)
        val family = query.split('&').firstNotNullOfOrNull { part ->
            part.substringAfter("name=", "").takeIf { it.isNotEmpty() }
        } ?: query
        val typeface = Typeface.create(family, style) ?: return TypefaceResult(null, FAIL_REASON_FONT_LOAD_ERROR)
        sTypefaceCache.put(cacheId, typeface)
        return TypefaceResult(typeface, RESULT_OK)
    }

    /** Hands a finished fetch's result to every reply waiting under [cacheId], and forgets them. */
    fun pendingRepliesOf(cacheId: String): Consumer<TypefaceResult> = Consumer { result ->
        val replies = synchronized(LOCK) {
            val waiting = PENDING_REPLIES.get(cacheId) ?: return@Consumer
            PENDING_REPLIES.remove(cacheId)
            waiting
        }
        for (reply in replies) {
            reply.accept(result)
        }
    }
}
