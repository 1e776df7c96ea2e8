/*
 * Dagger-style factory that, depending on the variant, builds the history source, an HTTP image
 * loader or a tracked activity launcher from two injected dependencies. The meaning of the
 * instance and provider arguments changes with the variant.
 */
package app.chat.list

import android.content.Context
import app.activity.ActivityTracker
import app.activity.TrackedActivityLauncher
import app.di.HistoryModule
import app.images.HttpImageLoader
import app.source.HistorySourceFactory
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import okhttp3.OkHttpClient

// The variant selects which binding this factory provides.
class HistoryFeatureProvider(
    private val instance: InstanceFactory<*>,
    private val provider: Provider<*>,
    private val variant: Int,
) : Factory<Any> {

    /**
     * Swaps the argument order: the tracker becomes provider and the context becomes instance.
     * Variant 2 then takes the else branch, giving a TrackedActivityLauncher.
     */
    constructor(activityTracker: Provider<*>, context: InstanceFactory<*>) : this(context, activityTracker, 2)

    override fun get(): Any {
        return when (variant) {
            // Variant 0 needs instance to be a HistorySourceFactory and provider a
            // PinnedChatsFlagLoader; otherwise the casts throw.
            0 -> HistoryModule.provideHistorySource(
                instance.get() as HistorySourceFactory,
                provider.get() as PinnedChatsFlagLoader,
            )
            1 -> HttpImageLoader(instance.get() as Context, provider.get() as OkHttpClient)
            else -> TrackedActivityLauncher(provider.get() as ActivityTracker, instance.get() as Context)
        }
    }
}
