/*
 * Hosts settings navigation as a child stack of Config values that starts at Root. Children are
 * built through child from the screen factories given to the constructor. The stack is saved with
 * ConfigSerializerProvider's serializer and handles the system back button itself. onBack pops the
 * top screen while there is a back stack, and otherwise reports completion through
 * callbacks.onFinished.
 */
package settings.stack

import callbacks.SettingsStackCallbacks
import com.arkivanov.decompose.ComponentContext
import datacontrols.DataControlsFactory
import com.arkivanov.decompose.router.stack.StackNavigation as StackNavigator
import recentlydeleted.RecentlyDeletedFactory
import rootsettings.RootSettingsFactory
import sharedlinks.SharedLinksFactory
import com.arkivanov.decompose.router.stack.childStack as buildChildStack
import userprofile.UserProfileFactory

class SettingsStackComponent(
    val componentContext: ComponentContext,
    val callbacks: SettingsStackCallbacks,
    val rootFactory: RootSettingsFactory,
    val dataControlsFactory: DataControlsFactory,
    val recentlyDeletedFactory: RecentlyDeletedFactory,
    val sharedLinksFactory: SharedLinksFactory,
    val userProfileFactory: UserProfileFactory,
) : GrokSettingsStackComponent, ComponentContext by componentContext {

    /**
     * Navigation source for childStack: commands sent to stack change which children childStack
     * holds.
     */
    val stack = StackNavigator<Config>()

    val childStack = buildChildStack(
        source = stack,
        serializer = ConfigSerializerProvider.serializer(),
        initialConfiguration = Config.Root,
        handleBackButton = true,
        childFactory = ::child,
    )

    /**
     * Example: with Root under DataControls, the back stack is non-empty, so DataControls is
     * popped. With only Root left, onFinished is called instead.
     */
    fun onBack() {
        val childStackValue = childStack.value
        val backStack = childStackValue.backStack
        if (backStack.isNotEmpty())
            stack.navigate(StackTrimmer, NavigationCompletion(4))
        else
            callbacks.onFinished()
    }

}
