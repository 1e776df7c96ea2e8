/*
 * Reads the owner's current focus state once and passes it to updateFocus.
 */
package app.jobs

internal class FlagCollectJob(
    private val owner: ConfigGroup,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val focusing: Boolean = owner.focusState.value
        owner.updateFocus(focusing)
    }
}
