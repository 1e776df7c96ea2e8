package app.compose2

import selection.HandleNode

/** Geometry helpers of the selection handles, and the lazy holders of serializers. */
object ComposeUtils {
    /**
     * lazy(mode, initializer), as the generated serializer holders keep it: the holder is read as a
     * kotlin.Lazy or as an app.common2.Lazy, both through getValue.
     */
    @JvmStatic
    fun createLazyByMode(mode: LazyThreadSafetyMode, initializer: () -> Any?): Any = SharedLazy(lazy(mode, initializer))

    /**
     * The handle's touch point: the anchor moved up by the handle's height so a finger does not
     * cover the selected text (x in the high, y in the low 32 bits, as Float bits).
     */
    @JvmStatic
    fun mapTouchToOffset(anchor: Long, manager: HandleNode.Manager, handle: Any?, size: Long): Long {
        val x = Float.fromBits((anchor shr 32).toInt())
        val y = Float.fromBits(anchor.toInt()) - (size.toInt()).toFloat()
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
