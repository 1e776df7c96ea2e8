package satisfaction

import javax.inject.Provider

/**
 * The satisfaction prompt of the activity: it asks through the activity's review client, which
 * get() creates.
 */
class SatisfactionPromptProvider(
    @JvmField val activity: Any?,
    @JvmField val analytics: Any?,
    @JvmField val grokConfig: Any?,
    private val activityProvider: Provider<*>,
    @JvmField val satisfactionStore: Any?,
) : Provider<Any?> {
    override fun get(): Any? = activityProvider.get()
}
