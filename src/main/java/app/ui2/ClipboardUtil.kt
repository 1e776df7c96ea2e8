/*
 * Copies plain text to the system clipboard, choosing a clip label when the caller gives none, and
 * sends a SecurityException from the clipboard to each log sink whose minimum level admits errors.
 */
package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry as Loggers

object ClipboardUtil {
    @JvmStatic
    fun copyToClipboard(context: Context, label: String?, content: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // Without a label, the app's label resource is used; a resource id of 0 means there is
        // none, so the non-localized label text is used instead.
        val resolvedLabel = label ?: context.applicationInfo.labelRes.let { res ->
            if (res == 0) context.applicationInfo.nonLocalizedLabel.toString()
            else context.getString(res)
        }
        val clip = ClipData.newPlainText(resolvedLabel, content)
        try {
            // If the service lookup gave no ClipboardManager, nothing is copied and nothing is
            // logged.
            clipboard?.setPrimaryClip(clip)
        } catch (e: SecurityException) {
            val message = Loggers.message(null, null)
            val entry = LogEntry(message, e)
            Loggers.sinks.values
                .filter { it.minLevel <= LogLevel.Error }
                .forEach { it.log(null, entry, null) }
        }
    }
}
