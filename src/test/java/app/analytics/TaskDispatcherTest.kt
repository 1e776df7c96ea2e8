/*
 * Uses TaskDispatcher as a size-limited strong bitmap cache; anything it does not keep, on insert
 * or on trim, is passed to the BitmapCallback, which records the key in released.
 */
package app.analytics

import android.graphics.Bitmap
import coil.memory.MemoryCache
import imagecache.BitmapCallback
import imagecache.MemoryCacheKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    private val released = ArrayList<MemoryCacheKey>()
    private val weak = object : BitmapCallback {
        override fun store(key: MemoryCacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
            released.add(key)
        }
    }

    @Test
    fun theStrongCacheKeepsWhatFitsAndHandsOnTheRest() {
        // The limit is 100 * 100 * 4 = 40,000 bytes: a 100x100 ARGB_8888 bitmap at 4 bytes a pixel
        // fills it exactly, while the 200x100 one needs 80,000 and is handed on at once.
        val cache = TaskDispatcher(100 * 100 * 4, weak)
        val small = MemoryCache.Key("small")
        val large = MemoryCache.Key("large")
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        cache.cacheBitmap(small, bitmap, emptyMap<String, Any>())
        cache.cacheBitmap(large, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), emptyMap<String, Any>())
        // assertSame: the cache returns the very Bitmap instance it was given.
        assertSame(bitmap, cache.getCachedBitmap(small)?.bitmap)
        assertNull(cache.getCachedBitmap(large))
        assertEquals(listOf(large), released)
        // A background trim (level 40 and up) empties the cache; what it drops goes on too.
        cache.trimMemory(40)
        assertNull(cache.getCachedBitmap(small))
        assertEquals(listOf(large, small), released)
    }
}
