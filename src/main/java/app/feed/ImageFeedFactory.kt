package app.feed

import android.content.Context
import android.content.Intent
import app.analytics2.ShareLauncher
import app.analytics2.ShareRequest

/** Builds image feed pieces that need the application context; as the share chooser, opens the share sheet. */
class ImageFeedFactory(val context: Context) : ShareLauncher {
    override fun launch(request: ShareRequest) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, request.text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
