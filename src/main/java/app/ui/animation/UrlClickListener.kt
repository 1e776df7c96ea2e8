/*
 * Opens a clicked link in an external viewer. Both kinds cast the event to LinkAnnotation.Url,
 * build an ACTION_VIEW intent from its URL, and start it from the context given at construction.
 */
package app.ui.animation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.LinkAnnotation as LinkEvent
import androidx.compose.ui.text.LinkInteractionListener as LinkListener
import androidx.compose.ui.text.LinkAnnotation.Url as UrlLink

class UrlClickListener(private val context: Context, private val kind: Int) : LinkListener {
    override fun onClick(event: LinkEvent) {
        when (kind) {
            0 -> {
                val intent = Intent("android.intent.action.VIEW", Uri.parse((event as UrlLink).url))
                context.startActivity(intent)
            }
            else -> {
                val intent = Intent("android.intent.action.VIEW", Uri.parse((event as UrlLink).url))
                context.startActivity(intent)
            }
        }
    }
}
