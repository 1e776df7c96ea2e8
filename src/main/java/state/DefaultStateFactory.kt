package state

import app.imagefeed.ModelSettings
import javax.inject.Provider

/** The model choice a user starts with: the service's default model. */
class DefaultStateFactory private constructor() : Provider<Any> {
    override fun get(): Any = ModelSettings()

    companion object {
        @JvmField
        val INSTANCE = DefaultStateFactory()
    }
}
