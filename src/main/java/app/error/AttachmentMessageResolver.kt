package app.error

import android.content.Context
import ai.x.grok.R

/** The text sent for a message that carries attachments but no typed query. */
class AttachmentMessageResolver(private val context: Context) {
  fun defaultMessage(): String = context.getString(R.string.attachment_default_message)
}
