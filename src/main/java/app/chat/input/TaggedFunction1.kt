/*
 * Serves as a one-argument function whose behavior is picked by tag. Tag 0 turns a Prompt into a
 * sequence of events and actions, and tag 1 adds a header and login items to the t2.t_2 scope it
 * receives. Any other tag hands each child of an array to r2.r_2.b in turn. The six fields are
 * untyped slots that each branch casts back to what it needs, so callers must fill them in the
 * layout the tag expects.
 */
package app.chat.input

import F3.e0_2
import F3.h0_2
import F3.u0_2
import F3.v0_2
import app.login.LoginComposableSingletons
import app.login.LoginItem
import app.login.LoginScreenState
import app.callbacks.ComposeContentFunction3
import conversation.AlternatePromptEvent
import conversation.BooleanConsumer
import conversation.ConversationState
import conversation.DefaultPromptEvent
import conversation.PromptEvent
import conversation.PromptOption
import conversation.PromptOptionEvent
import conversation.PromptTextEvent
import lists.contentItems
import app.imagefeed.Prompt

class TaggedFunction1(
    val field0: Any?,
    val field1: Any?,
    val field2: Any?,
    val field3: Any?,
    val field4: Any?,
    val field5: Any?,
    val tag: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes tag 1 and maps arguments to fields out of order. onBackClick goes to field5, while
     * onManageClick, onSettingsClick, upgradeCallback and onTaskClick fill field1 to field4.
     */
    constructor(
        imageProvider: LoginScreenState,
        onBackClick: Function0<*>,
        onManageClick: Function0<*>,
        onSettingsClick: Function0<*>,
        upgradeCallback: Function1<*, *>,
        onTaskClick: Function2<*, *, *>,
    ) : this(
        field0 = imageProvider,
        field1 = onManageClick,
        field2 = onSettingsClick,
        field3 = upgradeCallback,
        field4 = onTaskClick,
        field5 = onBackClick,
        tag = 1,
    )

    override fun invoke(scope: Any?): Any? {
        when (this.tag) {
            0 -> {
                val screen = scope as Prompt
                val takePhotoResult = LauncherAction(this.field2 as i1.m_2, 0)
                val pickContentResult = LauncherAction(this.field3 as i1.m_2, 1)
                val handler = this.field0 as BooleanConsumer
                val conversationState = this.field4 as ConversationState
                val onFallback = this.field5 as Function0<*>
                // Built with the target-first constructor. TaggedAction's tag 0 then runs
                // onFallback when the conversation settings are enabled and otherwise sends
                // UnavailableEvent to handler.
                val action = TaggedAction(conversationState, onFallback, handler, 0)
                // PromptEvent is always sent first. A PromptTextEvent follows only when the prompt
                // has text, and then the type-specific step runs.
                handler.onEvent(PromptEvent(screen))

                val text = screen.text()
                if (text != null) {
                    handler.onEvent(PromptTextEvent(text))
                }

                // Ordinals 3 and 4 invoke the LauncherAction over field2 and 5 the one over
                // field3. Ordinals 6 and 7 do nothing, 9 runs the fallback action, and any ordinal
                // above 9 throws.
                when (screen.type().ordinal) {
                    0 -> handler.onEvent(DefaultPromptEvent)
                    1, 2 -> {
                        val pickMediaUri = this.field1 as PromptOption
                        handler.onEvent(PromptOptionEvent(pickMediaUri))
                    }
                    3, 4 -> takePhotoResult.invoke()
                    5 -> pickContentResult.invoke()
                    6, 7 -> {}
                    8 -> handler.onEvent(AlternatePromptEvent)
                    9 -> action.invoke()
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            1 -> {
                val layout = scope as t2.t_2
                val screenState = this.field0 as LoginScreenState
                val getChildren = ComposeContentFunction3(7, screenState)
                t2.t_2.b(layout, "grok_header", e3.d_2(857871985, getChildren, true), 2)

                val onItemAction = screenState.content
                // A non-null content replaces the fixed items, and contentItems receives it with
                // field3 and field4 as its callbacks.
                if (onItemAction != null) {
                    layout.contentItems(
                        onItemAction,
                        onSelect = this.field3 as Function1<*, *>,
                        onAction = this.field4 as Function2<*, *, *>,
                    )
                } else {
                    val itemData = screenState.options
                    val primaryEnabled = itemData.primaryEnabled
                    val hasSelection = itemData.selection != null
                    val onAction = this.field5 as Function0<*>
                    // The first fixed item runs field5 and is enabled by primaryEnabled. The
                    // secondary item is added only when showSecondary is set, and the third is
                    // enabled only when a selection exists.
                    val contentHost = LoginItem(0, onAction, primaryEnabled)
                    t2.t_2.b(layout, null, e3.d_2(1163178719, contentHost, true), 3)

                    if (screenState.showSecondary) {
                        val secondaryEnabled = itemData.secondaryEnabled
                        val addOnState = this.field2 as Function0<*>
                        val contentHost2 = LoginItem(1, addOnState, secondaryEnabled)
                        t2.t_2.b(layout, null, e3.d_2(1676437860, contentHost2, true), 3)
                    }

                    val primaryHost = this.field1 as Function0<*>
                    val host = LoginItem(2, primaryHost, hasSelection)
                    t2.t_2.b(layout, null, e3.d_2(648198408, host, true), 3)
                    // The footer always comes last in the fixed-item path.
                    t2.t_2.b(layout, null, LoginComposableSingletons.footerItem, 3)
                }
                return Unit
            }
            else -> {
                val prefix = scope as u0_2
                val placeables = this.field0 as Array<v0_2?>
                var childIndex = 0
                // field1 is indexed in step with the array, so it must have at least as many
                // elements as placeables. The direction, the two x values and field5's a are the
                // same for every child.
                for (placeable in placeables) {
                    r2.r_2.b(
                        prefix,
                        placeable as v0_2,
                        (this.field1 as List<*>)[childIndex] as e0_2,
                        (this.field2 as h0_2).layoutDirection,
                        (this.field3 as kotlin.jvm.internal.u_2).x,
                        (this.field4 as kotlin.jvm.internal.u_2).x,
                        (this.field5 as r2.t_2).a,
                    )
                    childIndex++
                }
                return Unit
            }
        }
    }
}
