/*
 * Suspending callable that runs the conditional login restore on a DefaultChildStack.
 */
package app.childstack.transition

public class ChildStackInitCoroutine(private val childStack: DefaultChildStack) : Object() {

    public suspend operator fun invoke() {
        this.childStack.restoreStackIfNeeded()
    }
}
