// Stands in for Compose foundation's internal LazyLayoutItemContentFactory (not public in the served
// artifact): b the item provider; b(key) the content type of the item with that key.
package v2

class I_2(
    @JvmField val b: () -> Any?,
    private val contentTypeOf: (Any?) -> Any? = { null },
) {
    fun b(key: Any?): Any? = if (key == null) null else contentTypeOf(key)
}
