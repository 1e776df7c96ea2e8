package widgets

/** Helpers of the widget layer. */
object WidgetComposables {
    /** A value made by [initializer] on first use, once, under a lock. */
    @JvmStatic
    fun <T> lazyOf(initializer: () -> T): Lazy<T> = lazy(initializer)
}
