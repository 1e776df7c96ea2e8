/*
 * Suspending, argument-free wrapper that runs the owner's execute().
 */
package app.jobs

internal class ExecuteJob(
    private val owner: ConfigGroup,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val owner_ = owner
        owner_.execute()
    }
}
