package settings.stack

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.pushNew
import settings.stack.GrokSettingsStackComponent.Child

/** Makes the screen for [config]: the root opens the others and hands its upgrade on; each of them goes back through the stack. */
internal fun SettingsStackComponent.child(config: Config, componentContext: ComponentContext): Child = when (config) {
    Config.Root -> Child.Root(rootFactory.create(componentContext, { stack.pushNew(it) }, callbacks::onFinished, callbacks::onUpgradeRequested))
    Config.DataControls -> Child.DataControls(dataControlsFactory.create(componentContext, ::onBack))
    Config.RecentlyDeletedConversation -> Child.RecentlyDeletedConversation(recentlyDeletedFactory.create(componentContext, ::onBack))
    Config.SharedLinks -> Child.SharedLinks(sharedLinksFactory.create(componentContext, ::onBack))
    Config.UserProfile -> Child.UserProfile(userProfileFactory.create(componentContext, ::onBack))
}
