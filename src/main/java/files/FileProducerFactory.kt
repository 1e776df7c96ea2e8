package files

import android.content.Context
import app.prefs.PreferencesProvider
import dagger.internal.InstanceFactory
import identity.UserId
import javax.inject.Provider

/**
 * The user's preference-store files, from the app context; the session binding (the user's id) marks the files as
 * the signed-in user's. Kind 0 is the only one the user graph asks for.
 */
class FileProducerFactory(
    private val context: InstanceFactory<*>,
    private val session: InstanceFactory<*>,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any = PreferencesProvider(context.get() as Context, (session.get() as UserId).id)
}
