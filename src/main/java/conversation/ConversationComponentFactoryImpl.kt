/*
 * Builds a ConversationComponent from the stored dependency holders on each create call. Most
 * holders are resolved with get() right away and cast to the type that the constructor's slot
 * takes. Five holders are passed on still as providers, and the component resolves them later:
 * model selector, chat controller, input controller, voice controller and camera permission. The
 * casts follow constructor position rather than field names. For example, grokConfig is read as
 * Analytics and grokAnalytics as BillingOptions.
 */
package conversation

import android.content.Context
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.chat.input.InputController
import app.chat2.ChatController
import camera.CameraPermissionController
import com.arkivanov.decompose.ComponentContext
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import modelselector.ModelSelectorController
import voice.VoiceComponent

/** The conversation component factory: builds the conversation page over the user graph's bindings, in their order. */
class ConversationComponentFactoryImpl(@JvmField val dependencies: ConversationDependencies) {
    /**
     * The casts to Provider<T> are unchecked, so a wrong binding fails only when the component
     * calls get(). The casts after get() throw ClassCastException at once if a binding holds
     * another type.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(componentContext: ComponentContext, args: ConversationArgs, outputs: ConversationOutputs): ConversationComponent =
        with(dependencies) {
            // The arguments must stay in the constructor's parameter order. Each get() runs here
            // once per create call, so the resolved values are fetched anew for each component.
            ConversationComponent(
                componentContext,
                args,
                outputs,
                (topAppBarControllerProvider as Provider<*>).get() as toolbar.ToolbarComponentFactory,
                modelSelectorController as Provider<ModelSelectorController>,
                (ageGatingRepository as Provider<*>).get() as app.purchase.PurchaseHandler,
                chatController as Provider<ChatController>,
                inputController as Provider<InputController>,
                (chatBackdropComponentFactory as Provider<*>).get() as properties.PropertiesStore,
                (chatContentComponentFactory as Provider<*>).get() as chat.ChatStore,
                grokVoiceController as Provider<VoiceComponent>,
                (grokAnalytics as Provider<*>).get() as BillingOptions,
                (grokConfig as Provider<*>).get() as Analytics,
                (credentialsRepository as Provider<*>).get() as account.AccountStatus,
                (historyEvents as Provider<*>).get() as dispatch.AppCoroutineScope,
                (mainContext as Provider<*>).get() as CoroutineContext,
                cameraPermissionControllerProvider as Provider<CameraPermissionController>,
                (applicationContext as Provider<*>).get() as Context,
            )
        }
}
