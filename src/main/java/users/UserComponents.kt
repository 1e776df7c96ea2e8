package users

import identity.UserId
import javax.inject.Provider

/** The user components by user. */
interface UserComponents {
    fun forUser(userId: UserId): Scope

    /** A user's graph; [componentProvider] gives its UserComponent. */
    interface Scope {
        val componentProvider: Provider<*>
    }
}
