/*
 * Dispatches a click chosen by selector, using the captured target and argument. Selector 0 opens
 * the conversation behind a TaskResult through the root navigation. Selectors 1 to 4, and every
 * other value, pass the argument, cast to the type that branch expects, to the target callback;
 * selector 2 first wraps the media id in a MediaClicked event.
 */
package app.task.ui

import app.chat.OpenConversation
import app.grok.tasks.CardContent
import app.grok.tasks.TaskResult
import app.list.GroupItem
import app.list.RowItem
import app.media.MediaClicked
import app.media.MediaEntry
import app.menu.MenuOption
import app.navigation.TaskCallbacks
import app.root.RootComponent
import app.root.RootTransitionCallback
import app.root.RootTransitions

/** Click handlers; [selector] picks the body, [target] and [argument] are its captured values. */
class ClickLambda(
    val selector: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch casts target and argument, so a mismatched pair throws ClassCastException at
        // click time. Any selector above 4 falls to the last branch and is treated as a menu
        // option.
        when (selector) {
            0 -> {
                val component = target as TaskComponent
                val result = argument as TaskResult
                val conversationId = result.conversationId
                // A result without a conversation id makes the click do nothing.
                if (conversationId != null) {
                    val root = (component.node.callbacks as TaskCallbacks).root as RootComponent
                    // Navigation to the conversation screen runs before the OpenConversation
                    // output is sent to the host.
                    root.navigation.navigate(RootTransitions.toConversation, RootTransitionCallback(1))
                    (root.host.onOutput as (Any?) -> Unit).invoke(OpenConversation(conversationId))
                }
                return Unit
            }
            1 -> {
                (target as (Any?) -> Unit).invoke(argument as CardContent)
                return Unit
            }
            2 -> {
                val event = MediaClicked((argument as MediaEntry).media.id)
                (target as (Any?) -> Unit).invoke(event)
                return Unit
            }
            3 -> {
                (target as (Any?) -> Unit).invoke(argument as RowItem)
                return Unit
            }
            4 -> {
                (target as (Any?) -> Unit).invoke(argument as GroupItem)
                return Unit
            }
            else -> {
                (target as (Any?) -> Unit).invoke(argument as MenuOption)
                return Unit
            }
        }
    }
}
