// Stands in for Compose UI's AndroidComposeView (the Android view that hosts a composition; Compose's
// Android artifact, Google's Maven only): only used as the View that a drag starts from.
package app.platform

import android.content.Context
import android.view.View

open class HostView(context: Context) : View(context)
