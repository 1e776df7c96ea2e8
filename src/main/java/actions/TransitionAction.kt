package actions

/** Work bracketing a predictive-back transition: begin when it starts, end when it is settled. */
interface TransitionAction {
    fun begin()

    fun end()
}
