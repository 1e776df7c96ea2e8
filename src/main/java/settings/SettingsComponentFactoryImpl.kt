/*
 * Builds the settings stack component for a component context. It adapts the two create callbacks
 * to SettingsStackCallbacks and wraps each of the five bindings in dependencies in a factory
 * lambda. Each lambda calls Provider.get on its binding every time it creates a screen, so no
 * sub-factory is obtained while create itself runs.
 */
package settings

import app.settings.SettingsComponentFactory
import callbacks.SettingsStackCallbacks
import com.arkivanov.decompose.ComponentContext
import conversation.FiveDependencies
import datacontrols.DataControlsFactory
import javax.inject.Provider
import recentlydeleted.RecentlyDeletedFactory
import rootsettings.RootSettingsFactory
import settings.stack.SettingsStackComponent
import sharedlinks.SharedLinksFactory
import userprofile.UserProfileFactory

/**
 * The settings component factory over its five sub-factories: the settings stack, whose root screen
 * is built at once; each other screen's factory is resolved when that screen opens.
 */
class SettingsComponentFactoryImpl(@JvmField val dependencies: FiveDependencies) : SettingsComponentFactory {
    /**
     * The factory arguments follow SettingsStackComponent's order: root, data controls, recently
     * deleted, shared links, then user profile, taken from first through fifth.
     */
    override fun create(context: ComponentContext, onFinished: () -> Unit, onUpgradeRequested: (String) -> Unit): Any =
        SettingsStackComponent(
            context,
            object : SettingsStackCallbacks {
                override fun onFinished() = onFinished()

                override fun onUpgradeRequested(source: String) = onUpgradeRequested(source)
            },
            RootSettingsFactory { c, open, dismiss, upgrade -> (get(dependencies.first) as RootSettingsFactory).create(c, open, dismiss, upgrade) },
            DataControlsFactory { c, back -> (get(dependencies.second) as DataControlsFactory).create(c, back) },
            RecentlyDeletedFactory { c, back -> (get(dependencies.third) as RecentlyDeletedFactory).create(c, back) },
            SharedLinksFactory { c, back -> (get(dependencies.fourth) as SharedLinksFactory).create(c, back) },
            UserProfileFactory { c, back -> (get(dependencies.fifth) as UserProfileFactory).create(c, back) },
        )

    /**
     * Bindings are held untyped, so a binding that is not a Provider throws ClassCastException
     * here.
     */
    private fun get(binding: Any?): Any? = (binding as Provider<*>).get()
}
