package app.viewfinder

import android.content.Context
import android.widget.FrameLayout

/** The view that a camera viewfinder's surface view is placed in. */
class ViewfinderContainer(context: Context) : FrameLayout(context)
