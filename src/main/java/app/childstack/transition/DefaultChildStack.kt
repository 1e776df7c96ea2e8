/*
 * Owns the main navigation stack, a Decompose child stack driven by a StackNavigation of Functions
 * configurations, saved under a fixed key and answering the back button. It delegates
 * ComponentContext to the given context, builds back callbacks from the content holder's state,
 * and subscribes to lifecycle events while it is constructed. restoreStackIfNeeded reads the
 * current active configuration, so it can only run after init has built the stack value.
 */
package app.childstack.transition

import app.action.ArrayToListMapper
import app.action.SettingsActions
import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import app.chat.ui.ChildFactory
import app.chat2.ChatController
import app.component.BackCallbacks
import app.loader.ChildLoader
import app.state.ContentHolder
import app.ui.search.EmptyLayout
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import com.google.android.gms.internal.measurement.i2_2
import conversation.CancelledState
import credentials.CredentialsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import navigation.deeplink.ChildStackInitializer
import navigation.deeplink.DefaultLogin
import navigation.deeplink.Functions
import navigation.deeplink.MfaVerificationFailedState

public class DefaultChildStack(
    private val context: ComponentContext,
    initializer: ChildStackInitializer,
    internal val stackNavigator: SettingsActions,
    contentHolder: ContentHolder,
    internal val backDispatcher: CredentialsRepository,
    private val featureFlags: BillingOptions,
    private val chatController: ChatController,
    internal val childLoader: ChildLoader,
    appScope: CoroutineContext,
) : ComponentContext by context, BackHandlerOwner {

    private val scope: CoroutineScope
    /**
     * Every stack change goes through this navigation, and stateValue is derived from it, so
     * navigating here changes the active child.
     */
    internal val transitionQueue: StackNavigation<Functions>
    internal val stateValue: Value<ChildStack<Functions, Any>>
    private val backCallbacks: BackCallbacks

    init {
	this.scope = i2_2.m(this, appScope)
	this.transitionQueue = StackNavigation()
	// The key must be unique among the child stacks of this context because state is saved and
	// restored under it, and the serializer lets configurations be saved and restored with that
	// state.
	this.stateValue = childStack(
	    source = transitionQueue,
	    serializer = Functions.serializer(),
	    initialStack = EmptyLayout(19, this, initializer),
	    key = "DefaultChildStack",
	    handleBackButton = true,
	    childFactory = ChildFactory(14, this),
	)
	val state = contentHolder.state
	// Each dependency is read once here via get(), so the callbacks get the values present at
	// construction.
	this.backCallbacks = BackCallbacks(context, state.mainContext.get(), state.grokConfig.get(), state.credentialsRepository.get())

	val lifecycle = context.lifecycle
	// Registered last, after every field is assigned, so the observer is handed a fully built
	// stack.
	lifecycle.subscribe(CancelledState(lifecycle, this, 3))
    }

    // Replaces the stack with the login screen when start-with-login is enabled.
    internal suspend fun restoreStackIfNeeded() {
	val startWithLogin = featureFlags.isEnabled(RateLimitFlag.ANDROID_START_WITH_LOGIN_ENABLED)
	// Only a stack whose active child is the MFA-verification-failed screen can be redirected.
	val isMfaVerificationFailed = stateValue.value.active.configuration is MfaVerificationFailedState
	if (isMfaVerificationFailed && !i2_2.B(backDispatcher) && startWithLogin) {
	    // The new stack is built from a one-element array holding only DefaultLogin, and the
	    // completion callback ignores both the old and the new stacks.
	    transitionQueue.navigate(
		ArrayToListMapper(1, arrayOf<Functions>(DefaultLogin())),
		IgnoreListPairFunction())
	}
    }

}
