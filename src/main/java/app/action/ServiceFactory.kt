/*
 * Builds one of many objects chosen by kind, each from the value the ContextProvider supplies,
 * cast to the type that kind expects. The cast runs on every get call, so a provider holding the
 * wrong type makes get throw ClassCastException. Kinds 5 and 21 cast only to check the type and
 * then construct with no arguments. Kind 13 also reads the shared AppProviders element provider,
 * and kind 16 looks up a platform system service instead of constructing anything.
 */
package app.action

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import app.analytics2.DeferredContent as Analytics
import app.billing.BillingHolder
import app.chat.ChatHolderFactory
import app.chat.list.DateFormatter as DeferredContent
import app.chat2.ChatServiceFactory
import app.image.ImageStore as ComponentFactory
import ui.textfield.internal.ComposeTextFieldsKt
import app.context.ContextElement
import app.contextfactory.ContextFactoryHolder
import app.conversation.ConversationRepoFactory
import app.di.ServiceGraph
import app.error.ErrorHandler
import app.feed.ImageFeedFactory
import app.homeandhistory.HistoryRepository
import app.homeandhistory.ComposeHelper
import app.imagegen.DelegateFactoryHolder
import app.imagegen.LocalImageSource
import app.inject.ContextProvider
import app.inject.value
import app.inject.Factory
import app.login.SessionState as LoginHolder
import app.otp.AppCacheHolder
import app.permission.PermissionHolder
import app.providers.AppProviders
import app.request.BaseRequestSource
import app.session.SessionHelper
import app.ui2.Dispatcher
import app.ui2.ScreenFactory
import app.upload2.ImageFeedComponentFactory
import app.upload2.UploadHolder
import app.webview.WebViewPool
import kotlinx.coroutines.CoroutineScope

class ServiceFactory(
    private val source: ContextProvider,
    private val kind: Int,
) : Factory<Any?> {

    // Same as the two-argument constructor; the flag is ignored.
    constructor(source: ContextProvider, kind: Int, unused: Boolean) : this(source, kind)

    /**
     * Any kind outside 0 to 23, negatives included, falls to the else branch and builds
     * ChatHolderFactory from a Context.
     */
    override fun get(): Any? = when (kind) {
        0 -> ResultHolder(source.value as HistoryRepository)
        1 -> MfaVerificationFailedState(source.value as ImageFeedComponentFactory)
        2 -> ChatViewModel(source.value as LoginHolder)
        3 -> DataMissingState(source.value as UploadHolder)
        4 -> NotificationPermissionState(source.value as PermissionHolder)
        5 -> {
            // The cast result is discarded; it only makes get fail fast when the provider holds
            // something other than a BaseRequestSource.
            source.value as BaseRequestSource
            BaseRequest()
        }
        6 -> EventOutputs(source.value as BillingHolder)
        7 -> ErrorHandler(source.value as Context)
        8 -> WebViewPool(source.value as Context)
        9 -> DeferredContent(source.value as Context)
        10 -> ComposeTextFieldsKt.createSessionFlow(source.value as ConversationRepoFactory)
        11 -> SessionHelper(source.value as Context)
        12 -> ComposeHelper.createSessionManager(source.value as Context)
        // Besides the provided Context, this kind reads contextElementProvider and casts its
        // result, so it fails if that provider yields something other than a ContextElement.
        13 -> ContextFactoryHolder(source.value as Context, AppProviders.contextElementProvider.get() as ContextElement)
        14 -> ComponentFactory(source.value as Context)
        15 -> ServiceGraph(source.value as DelegateFactoryHolder)
        // Returns the connectivity service obtained from the Context; if the lookup yields null,
        // the cast to a non-null ConnectivityManager throws.
        16 -> (source.value as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        17 -> LocalImageSource(source.value as Context)
        18 -> ImageFeedFactory(source.value as Context)
        19 -> Analytics(source.value as FragmentActivity)
        20 -> Dispatcher(source.value as Application)
        21 -> {
            source.value as Context
            ScreenFactory()
        }
        22 -> AppCacheHolder(source.value as Context)
        23 -> ChatServiceFactory(source.value as CoroutineScope)
        else -> ChatHolderFactory(source.value as Context)
    }
}
