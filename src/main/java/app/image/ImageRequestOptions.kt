package app.image

/** Sets an optional value on an image request builder: a null value leaves the builder as it is. */
object ImageRequestOptions {
    @JvmStatic
    fun applyValue(builder: Any, value: Any?, step: ImageRequestStep): Any = if (value == null) builder else step.invoke(builder, value)
}
