package settings.stack

/**
 * For example, [Root, SharedLinks] becomes [Root], and [Root] stays [Root].
 */
object StackTrimmer : Function1<List<Config>, List<Config>> {

    // Pops the top configuration while more than one remains.
    override fun invoke(stack: List<Config>): List<Config> =
        if (stack.size > 1) stack.dropLast(1) else stack

}
