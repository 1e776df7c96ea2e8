package ai.x.grok.main

import app.component.AppContainer
import app.component.GrokComponent
import app.user.UserComponentProvider
import identity.UserId

/** The graphs an activity's screen graph is built on: the app's and the current user's. */
class ActivityGraph(val appGraph: AppContainer, val parentGraph: GrokComponent)

/** Finds the user component for a user key (empty or none: the anonymous user). */
class ActivityGraphFactory(private val container: AppContainer) {
    fun create(key: String?): ActivityGraph {
        val user = if (key.isNullOrEmpty()) UserId.Anonymous else UserId(key)
        val users = container.sessionStore.get() as UserComponentProvider
        return ActivityGraph(container, users.userComponentFor(user))
    }
}
