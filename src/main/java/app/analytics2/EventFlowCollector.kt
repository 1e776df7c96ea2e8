/*
 * A single FlowCollector whose behavior is fixed by an integer kind given at construction. Kind 0
 * treats each emitted value as an event name, scores it, and for a nonzero score launches a points
 * update on the controller's lifecycle scope. Any other kind treats each value as a screen config
 * and replaces the top of a navigation stack with it. As a FunctionAdapter it reports a function
 * reference matching that behavior, and equality and hashing go through that reference instead of
 * object identity.
 */
package app.analytics2

import app.grok.homeandhistory.Config as ScreenConfig
import com.arkivanov.decompose.router.stack.StackNavigator
import com.arkivanov.decompose.router.stack.replaceCurrent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionAdapter

class EventFlowCollector : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Selects the branch in both emit and getFunctionDelegate: 0 scores events, anything else
     * navigates.
     */
    private val kind: Int
    /**
     * Must be a FeedbackController when kind is 0 and a StackNavigator otherwise; a mismatched
     * pair throws ClassCastException at the first cast.
     */
    private val target: Any?

    constructor(kind: Int, target: Any?) : super() {
        this.kind = kind
        this.target = target
    }

    // The function this collector stands for; equality and hashing are based on it.
    @Suppress("UNCHECKED_CAST")
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> (target as FeedbackController)::addUserSatisfactionPoints
        else -> (target as StackNavigator<Any>)::replaceCurrent
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 requires String values; for example "chat_message_error" scores -3, and
                // an unlisted name scores 0.
                val eventName = value as String
                val c = target as FeedbackController
                // Satisfaction points awarded per tracked event
                val points = when (eventName) {
                    "chat_message_complete",
                    "chat_image_generated",
                    "voice_mode_user_spoke",
                    "image_feed_video_generated" -> 1
                    "voice_mode_error",
                    "chat_regenerate_pressed",
                    "chat_regenerate_failed_message_pressed" -> -2
                    "chat_message_error" -> -3
                    else -> 0
                }
                // Zero-score events launch nothing, so unrelated event names cost no coroutine.
                if (points != 0) {
                    c.lifecycleScope.launch { PointsIncrementFlow(c, points).run() }
                }
            }
            else -> {
                // A non-config value reaching a navigation collector throws here.
                val config = value as ScreenConfig
                @Suppress("UNCHECKED_CAST")
                (target as StackNavigator<Any>).replaceCurrent(config)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any FlowCollector that is also a FunctionAdapter can compare equal, not only this class,
        // because the comparison rests entirely on the delegate.
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            return if (getFunctionDelegate() == other.functionDelegate) true else false
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
