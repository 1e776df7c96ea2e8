/*
 * Returns a suspend handler that turns each ConversationEvent into a side effect on the given
 * Context: a plain-text share chooser, a view intent for a URL, or a short toast for each error
 * kind.
 */
package app.chat2

import ai.x.grok.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/** Handles one conversation event: opens the share sheet or a link, or shows an error toast. */
internal fun conversationEventHandler(context: Context): suspend (ConversationEvent) -> Unit = { event ->
    when (event) {
        is OpenShareSheet -> {
            val text = event.text
            // A null title falls back to the new_conversation string.
            val title = event.title ?: context.getString(R.string.new_conversation)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.putExtra(Intent.EXTRA_TITLE, title)
            // The chooser lets the user pick a target app under the sharing title; the options
            // bundle is null.
            context.startActivity(
                Intent.createChooser(intent, context.getString(R.string.grok_share_sheet_sharing_title)),
                null
            )
        }
        is ShareSheetError ->
            Toast.makeText(context, R.string.grok_share_sheet_error_toast, Toast.LENGTH_SHORT).show()
        // These error events are matched by equality rather than by a type check.
        ConversationLoadError ->
            Toast.makeText(context, R.string.grok_conversation_load_error_toast, Toast.LENGTH_SHORT).show()
        ConversationUpdateError ->
            Toast.makeText(context, R.string.grok_conversation_update_error_toast, Toast.LENGTH_SHORT).show()
        ConversationNotFoundError ->
            Toast.makeText(context, R.string.grok_conversation_update_error_not_found_toast, Toast.LENGTH_SHORT).show()
        is OpenLink -> {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(event.url)
            // Android requires this flag when an activity is started from a Context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
