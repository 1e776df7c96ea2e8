/*
 * Each instance handles one callback, chosen by actionType. Cases 1 to 5 turn a query string, a
 * focus flag, a removed image URI, a URI list or a single URI into an event, pass it to context as
 * a BooleanConsumer and return Unit. Case 6 returns context itself. Case 0 and any other value
 * build an AnimationWrapper from the ChildStackHolder's w(), with different callbacks and third
 * arguments.
 */
package conversation

import android.net.Uri
import app.childstack.ChildStackHolder
import app.childstack.transition.PredictiveBackAnimatableFunction
import app.cursor.CursorUtils
import app.image.ImageAsset
import app.image.UriUtils
import app.dorvotra.FunctionReferenceAdapter
import animation.AnimationWrapper
import settings.stack.SettingsCallbackReference

class ActionHandler(
    private val actionType: Int,
    private val context: Any?
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (actionType) {
            0 -> {
                return AnimationWrapper(
                    (context as ChildStackHolder).w(),
                    FunctionReferenceAdapter(7, context),
                    MainMedia
                )
            }
            1 -> {
                val handler = OnQueryChanged(param as String)
                (context as BooleanConsumer).accept(handler)
            }
            2 -> {
                val handler = OnFocusChanged(param as Boolean)
                (context as BooleanConsumer).accept(handler)
            }
            3 -> {
                // An ImageAsset whose uri is null sends nothing.
                val action = (param as ImageAsset).uri
                if (action != null) {
                    val handler = OnRemoveAttachment(action)
                    (context as BooleanConsumer).accept(handler)
                }
            }
            4 -> {
                // Each Uri passes through its string form into UriUtils; an empty list still sends
                // a ChatAction.
                val uriStrings = (param as List<Uri>).map { 
                    UriUtils(it.toString())
                }
                val action = ChatAction(De.r_2.V0(uriStrings))
                (context as BooleanConsumer).accept(action)
            }
            5 -> {
                // A null param sends nothing; otherwise exactly one parsed URI is sent in a
                // one-element list.
                val uri = param as Uri?
                if (uri != null) {
                    val parsedUri = UriUtils(uri.toString())
                    val action = ChatAction(CursorUtils.singletonList(parsedUri))
                    (context as BooleanConsumer).accept(action)
                }
            }
            6 -> {
                return context
            }
            else -> {
                return AnimationWrapper(
                    (context as ChildStackHolder).w(),
                    SettingsCallbackReference(16, context),
                    PredictiveBackAnimatableFunction
                )
            }
        }
        // Branches that do not return earlier fall through to Unit.
        return Unit
    }
}
