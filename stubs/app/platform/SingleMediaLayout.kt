// Stands in for Compose UI's AndroidComposeViewStartDragAndDropN (Compose's Android artifact, Google's
// Maven only): starts a platform drag and drop from the view with the given shadow.
package app.platform

import android.content.ClipData
import android.view.View

object SingleMediaLayout {
    @JvmStatic
    fun startDrag(view: View, clipData: ClipData?, shadowBuilder: View.DragShadowBuilder): Boolean =
        view.startDragAndDrop(clipData, shadowBuilder, null, 0)
}
