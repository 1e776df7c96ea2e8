// Stands in for coil 2's Size and SizeResolver (see coil/ImageLoader.kt).
package coil.size

data class Size(val width: Int, val height: Int)

fun interface SizeResolver {
    suspend fun size(): Size
}

/** A resolver that always answers [size]. */
fun SizeResolver(size: Size): SizeResolver = SizeResolver { size }
