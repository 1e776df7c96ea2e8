/*
 * Describes a successful image load as an ImageResult that carries the drawable, the request, the
 * data source, the cache keys and two flags. equals and hashCode cover all seven properties, so
 * two results are equal only when every property matches.
 */
package image.loading

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache.Key as MemoryCacheKey
import coil.decode.DataSource
import coil.request.ImageRequest
import coil.request.ImageResult

internal class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryKey: MemoryCacheKey?,
    val diskKey: String?,
    val isSampled: Boolean,
    val isPlaceholder: Boolean,
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessResult &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryKey == other.memoryKey &&
            diskKey == other.diskKey &&
            isSampled == other.isSampled &&
            isPlaceholder == other.isPlaceholder
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 at each step. A null key adds 0;
     * for example, with memoryKey null that step is just 31 * result. Such results can collide in
     * hash yet still differ under equals.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryKey?.hashCode() ?: 0)
        result = 31 * result + (diskKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholder.hashCode()
        return result
    }
}
