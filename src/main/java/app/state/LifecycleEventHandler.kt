/*
 * Routes lifecycle callbacks to one target whose type is picked by an integer stage and cast
 * unchecked in each branch. Stages 0 to 4 act only on resume, each launching a job in the target's
 * own coroutine scope. Stages 5 and 6 mirror every transition into an AndroidX lifecycle registry
 * or a state callback. Stages 7, 8 and any higher value act only on destroy. A target of the wrong
 * type for its stage throws ClassCastException when a handled callback fires.
 */
package app.state

import androidx.lifecycle.Lifecycle
import logging.LogLevel
import logging.LogRegistry
import app.callbacks.EffectHandle
import app.chat.ChatComponent
import app.chat.ChatResumeJob
import com.arkivanov.decompose.ComponentContext
import app.compose2.ErrorBannerSource
import app.entries.EmptyEntry
import app.entries.Entry
import app.entries.ResourceEntry
import app.entries.dispatch.LifecycleDispatch
import com.arkivanov.essenty.lifecycle.Lifecycle as ComponentLifecycle
import app.lifecycle.LifecycleCallbacks
import com.arkivanov.essenty.lifecycle.Lifecycle.State as LifecycleState
import app.lifecycle.owner.LifecycleOwnerAdapter
import app.login.CheckSessionCookie
import app.login.LoginComponent
import app.onboarding.OnboardingComponent
import app.onboarding.OnboardingResumeJob
import app.settings2.GrokComponent
import app.settings2.GrokResumeJob
import com.google.firebase.messaging.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The stage is fixed at construction, and the target must match the type that stage's branches
 * cast to.
 */
class LifecycleEventHandler(private val stage: Int, private val target: Any) : LifecycleCallbacks {
    /**
     * The lifecycle argument is not kept, and componentContext becomes the target.
     */
    constructor(lifecycle: ComponentLifecycle, componentContext: ComponentContext, stage: Int) : this(stage, componentContext)

    override fun onDestroy() {
        when (stage) {
            // The resume-only stages do nothing on destroy.
            0, 1, 2, 3, 4 -> Unit
            5 -> (target as LifecycleOwnerAdapter).registry.setCurrentState(Lifecycle.State.DESTROYED)
            6 -> (target as (LifecycleState) -> Unit).invoke(LifecycleState.DESTROYED)
            // Cancels the scope with no cause, which stops its child coroutines.
            7 -> (target as CoroutineScope).cancel(null)
            8 -> (target as EffectHandle).release()
            else -> {
                // Any other stage expects a list of Entry items here. A non-Entry item throws
                // ClassCastException, and an Entry of an unlisted subtype throws
                // NoWhenBranchMatchedException, so later items in the reversed order are then
                // skipped.
                val items = (target as s_2).c as ArrayList<Any?>
                // Entries are released in reverse order of insertion.
                val iterator = items.asReversed().iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as Entry
                    when (item) {
                        is ResourceEntry -> {
                            item.resource.release()
                            // The entry's lifecycle is sent destroy only after its resource has
                            // been released.
                            LifecycleDispatch.dispatchDestroyIfCreated(item.lifecycle)
                        }
                        is EmptyEntry -> Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }

    /**
     * Stages 5 and 6 also get CREATED from onPreCreate, so a target can receive the same state
     * twice.
     */
    override fun onCreate() {
        when (stage) {
            5 -> (target as LifecycleOwnerAdapter).registry.setCurrentState(Lifecycle.State.CREATED)
            6 -> (target as (LifecycleState) -> Unit).invoke(LifecycleState.CREATED)
        }
    }

    override fun onPreCreate() {
        when (stage) {
            5 -> (target as LifecycleOwnerAdapter).registry.setCurrentState(Lifecycle.State.CREATED)
            6 -> (target as (LifecycleState) -> Unit).invoke(LifecycleState.CREATED)
        }
    }

    /**
     * Stages 7, 8 and higher ignore resume, and stages 5 and 6 only forward RESUMED.
     */
    override fun onResume() {
        when (stage) {
            0 -> {
                val source = target as ErrorBannerSource
                val scope = source.scope
                // A new job starts on every resume, even if one from an earlier resume is still
                // running.
                scope.launch { ErrorBannerRefreshJob(source).invoke() }
            }

            1 -> {
                val chatComponent = target as ChatComponent
                chatComponent.scope.launch { ChatResumeJob(chatComponent).invoke() }
            }

            2 -> {
                val grokComponent = target as GrokComponent
                grokComponent.scope.launch { GrokResumeJob(grokComponent).invoke() }
            }

            // Sends a debug line to each registered logger whose minimum level is at or below
            // Debug, then starts the session cookie check.
            3 -> {
                LogRegistry.loggers.values
                    .filter { it.minLevel <= LogLevel.Debug }
                    .forEach { it.debug("GrokLoginComponent", "GrokLoginComponent resumed") }
                val loginComponent = target as LoginComponent
                loginComponent.scope.launch { CheckSessionCookie(loginComponent).invoke() }
            }

            4 -> {
                val onboardingComponent = target as OnboardingComponent
                onboardingComponent.scope.launch { OnboardingResumeJob(onboardingComponent).invoke() }
            }

            5 -> (target as LifecycleOwnerAdapter).registry.setCurrentState(Lifecycle.State.RESUMED)
            6 -> (target as (LifecycleState) -> Unit).invoke(LifecycleState.RESUMED)
        }
    }

    /**
     * For stages 0 to 4 and 7 upward, start is a no-op.
     */
    override fun onStart() {
        when (stage) {
            5 -> (target as LifecycleOwnerAdapter).registry.setCurrentState(Lifecycle.State.STARTED)
            6 -> (target as (LifecycleState) -> Unit).invoke(LifecycleState.STARTED)
        }
    }

    /**
     * A retained start maps to STARTED exactly as onStart does.
     */
    override fun onStartRetained() {
        when (stage) {
            5 -> (target as LifecycleOwnerAdapter).registry.setCurrentState(Lifecycle.State.STARTED)
            6 -> (target as (LifecycleState) -> Unit).invoke(LifecycleState.STARTED)
        }
    }
}
