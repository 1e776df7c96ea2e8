package app.chat.ui

import app.action.ChatViewModel
import app.action.DismissReference
import app.action.EventOutputs
import app.action.MfaVerificationFailedState as ImageFeedHelper
import app.action.ResultHolder
import app.childstack.transition.DefaultChildStack
import app.core.SuperGrokCallbacks
import app.grok.homeandhistory.ConfigArgs
import app.grok.homeandhistory.ImageFeedInput
import app.imagefeed.events.Args
import com.google.firebase.messaging.s_2
import imageargs.GrokImageFeedSeedConfig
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
import navigation.deeplink.SuperGrokArgs
import navigation.deeplink.VoiceMode
import app.grok.voice.VoiceModeChild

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
            // The upgrade screen closes by popping itself; an anonymous user is sent to sign in.
            is SuperGrok -> {
                val close = DismissReference(0, stack.transitionQueue)
                (helpers.quinary.get() as EventOutputs).factory.create(componentContext, config.args, SuperGrokCallbacks(
                    close, { stack.transitionQueue.pushNew(DefaultLogin()) }, close
                ))
            }
            // Voice mode runs the user's voice controller (the home page's conversation voice) and
            // closes by popping itself.
            VoiceMode -> VoiceModeChild(
                (helpers.quaternary.get() as ResultHolder).repository.voiceController(),
                componentContext.lifecycle,
                DismissReference(0, stack.transitionQueue),
            )
            // The image feed (senary helper) opens with its config's seed, closes by popping itself, opens a
            // re-seeded feed (a: a tapped image, a prompt) over itself and sends a rate limit to the upgrade screen.
            is ImageFeed -> {
                val close = DismissReference(0, stack.transitionQueue)
                (helpers.senary.get() as ImageFeedHelper).factory.create(componentContext, s_2(
                    { seed: Any? -> stack.transitionQueue.pushNew(ImageFeed(seedConfig = seed as GrokImageFeedSeedConfig)) },
                    close, close, { source: Any? -> stack.transitionQueue.pushNew(SuperGrok(SuperGrokArgs(source as String))) }
                ), Args(config.seedConfig))
            }
        }
    }
}
