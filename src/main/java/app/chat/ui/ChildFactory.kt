package app.chat.ui

import app.action.ChatViewModel
import app.action.ResultHolder
import app.childstack.transition.DefaultChildStack
import app.grok.homeandhistory.ConfigArgs
import app.grok.homeandhistory.ImageFeedInput
import app.login.ItemListHolder
import app.nav.model.HistoryViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import navigation.deeplink.DefaultLogin
import navigation.deeplink.Functions
import navigation.deeplink.HomeAndHistory
import navigation.deeplink.ImageFeed
import navigation.deeplink.MfaVerificationFailedState
import navigation.deeplink.SuperGrok

/**
 * Creates the child of a root child stack (kind 14) for its configuration, from the child helpers
 * the stack was given. The login child finishes into the home-and-history pager.
 */
class ChildFactory(private val kind: Int, private val owner: Any) : (Functions, ComponentContext) -> Any {
    override fun invoke(config: Functions, componentContext: ComponentContext): Any {
        val stack = owner as DefaultChildStack
        val helpers = stack.stackNavigator
        return when (config) {
            is DefaultLogin -> {
                val link = config.link
                val args = HistoryViewModel(link?.code, link?.state, link?.error, link?.sessionCookie)
                (helpers.tertiary.get() as ChatViewModel).create(componentContext, args, ItemListHolder {
                    stack.transitionQueue.replaceAll(HomeAndHistory())
                })
            }
            // The failure has no component of its own: the configuration stands as the child.
            MfaVerificationFailedState -> config
            // The pager opens with the root's link; the screens it opens go on top of it.
            is HomeAndHistory -> (helpers.quaternary.get() as ResultHolder).repository.create(
                componentContext,
                ConfigArgs(config.link),
                ImageFeedInput { stack.transitionQueue.pushNew(it) },
            )
            // The components of these children are not in the build yet (ImageFeedComponent,
            // SuperGrokWithUpgradeComponent): until they are, the configuration stands as the
            // child and the root UI draws nothing for it.
            is ImageFeed, is SuperGrok -> config
        }
    }
}
