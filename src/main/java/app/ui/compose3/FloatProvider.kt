package app.ui.compose3

/** Gives a float when read, for example a state's current value. */
fun interface FloatProvider {
    fun invoke(): Float
}
