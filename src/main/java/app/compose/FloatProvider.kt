package app.compose

/** A float that can be set, for example an animated offset's target. */
fun interface FloatProvider {
    fun setValue(value: Float)
}
