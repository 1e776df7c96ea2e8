/*
 * Suspending, argument-free wrapper that calls the owner's resume().
 */
package app.jobs

internal class ResumeJob(
    private val owner: ConfigGroup,
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.resume()
    }
}
