// Stands in for media3's handler-thread supplier (androidx.media3, Google's Maven only).
package codec

fun interface HandlerThreadSupplier {
    fun get(): Any
}
