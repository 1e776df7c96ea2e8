/*
 * Lets a one-argument callback be passed where a two-argument function is expected. The kind value
 * picks how the pair of arguments is cast and wrapped before it is forwarded.
 */
package imagegen

import app.chat2.MediaClicked
import app.chat2.MediaClickedAction
import app.image.feed.DisplayMode
import app.grok.Credentials as SessionResult
import session.SessionState

/**
 * Adapts a two-argument call to [callback]; [kind] selects how the arguments are turned into its argument.
 */
class CallbackAdapter(
    val callback: (Any?) -> Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 and 2 check that the second argument is an Int and then drop it. Kinds 1 and 3
        // combine it with the list, and the two wrappers take their arguments in opposite order.
        when (kind) {
            0 -> {
                val tab = p1 as DisplayMode
                p2 as Int
                callback.invoke(tab)
                return Unit
            }

            1 -> {
                val action = p1 as List<*>
                val index = p2 as Int
                val clicked = MediaClicked(action as List<Any>, index)
                callback.invoke(clicked)
                return Unit
            }

            2 -> {
                val state = p1 as SessionState
                p2 as Int
                // This is the one branch that returns the callback's own result, cast to
                // SessionResult. The other kinds return Unit.
                return callback.invoke(state) as SessionResult
            }

            else -> {
                val items = p1 as List<*>
                val index = p2 as Int
                val clickedAction = MediaClickedAction(index, items)
                callback.invoke(clickedAction)
                return Unit
            }
        }
    }
}
