/*
 * Preloads the stack's child loader unless it is already marked preloaded, running
 * ContainerPreloadAction1 in the loader's own scope context and suspending until that finishes.
 */
package app.childstack.transition

import app.loader.ContainerPreloadAction1
import kotlinx.coroutines.withContext

public class ChildLoaderCoroutine(private val childStack: DefaultChildStack) : Object() {

    public suspend operator fun invoke() {
        val childLoader = this.childStack.childLoader
        if (!childLoader.isPreloaded) {
            withContext(
                childLoader.scope,
                ContainerPreloadAction1(childLoader, null)
            )
        }
    }
}
